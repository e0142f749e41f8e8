/*
 * Builds an Epoxy data-binding row for the item_problem layout that shows a title string and
 * reacts to taps through clickItem. Callers set the title, clickItem and the optional lifecycle
 * listeners through chainable setters, then add the model to an EpoxyController, where addTo
 * records its hash code. When a holder is bound, the full path sets both layout variables and
 * throws if either one is missing. The diff path against a previous ItemProblemModel sets only the
 * variables that changed. The hash code, which folds in the title, is what handlePreBind and
 * handlePostBind compare against the recorded value to detect changes made after the add.
 */
package com.ralretia.vn.b1_project;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ItemProblemModel extends DataBindingEpoxyModel
        implements ItemProblemModelBuilder, GeneratedModel<DataBindingHolder> {
    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // The listener runs before the check, so the check also covers any change made from inside
        // the listener.
        OnModelBoundListener<ItemProblemModel, DataBindingHolder> epoxyModelHandler = boundListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // BR.title and BR.clickItem are the data binding variable ids of title and clickItem.
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A false result from setVariable is treated as a missing layout variable and throws. item_problem
        // must declare both variables.
        if (!binding.setVariable(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.clickItem, clickItem)) {
            throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemProblemModel)) {
            setDataBindingVariables(binding);
            return;
        }

        ItemProblemModel that = (ItemProblemModel) previousModel;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            binding.setVariable(BR.title, title);
        }
        if ((clickItem == null) != (that.clickItem == null)) {
            binding.setVariable(BR.clickItem, clickItem);
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used as the layout unless layout(res) has set a different resource.
        return R.layout.item_problem;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // When debug validation is on, this throws if the hash code no longer matches the value
        // recorded in addTo, which happens after a title, clickItem or listener change following
        // the add.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The unbound listener runs only after super.unbind has returned.
        super.unbind(holder);
        OnModelUnboundListener<ItemProblemModel, DataBindingHolder> epoxyModelHandler = unboundListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.onModelUnbound(this, holder);
        }
    }

    @Override
    public ItemProblemModel id(long id) {
        super.id(id);
        return this;
    }

    // The superclass variants delegate to the builder methods so both return this model.

    @Override
    public ItemProblemModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemProblemModel id(long firstId, long secondId) {
        // Both longs go to the base id(long, long), which folds them into the one id the model
        // keeps.
        super.id(firstId, secondId);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemProblemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemProblemModel that = (ItemProblemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Title is compared by value, while clickItem, like the listeners, is compared only by
        // presence. This matches what setDataBindingVariables(binding, previousModel) rebinds.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if ((clickItem == null) != (that.clickItem == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (clickItem != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the title and the clickItem object's own toString inside braces, followed by the
        // base class's toString.
        return "ItemProblemBindingModel_{" +
                "title=" + title +
                ", clickItem=" + clickItem +
                "}" + super.toString();
    }

    @Override
    public ItemProblemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemProblemModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public ItemProblemModel layout(@LayoutRes int res) {
        super.layout(res);
        return this;
    }

    @Override
    public ItemProblemModel show() {
        super.show();
        return this;
    }

    @Override
    public ItemProblemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ItemProblemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ItemProblemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ItemProblemModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Called after each bind with this model, the holder and the position; when it is null,
     * nothing is called.
     */
    private OnModelBoundListener<ItemProblemModel, DataBindingHolder> boundListener;

    @Override
    public ItemProblemModel setBoundListener(OnModelBoundListener<ItemProblemModel, DataBindingHolder> epoxyModelBoundListener) {
        // Like every setter here, this calls onMutation() before assigning.
        onMutation();
        this.boundListener = epoxyModelBoundListener;
        return this;
    }

    private OnModelUnboundListener<ItemProblemModel, DataBindingHolder> unboundListener;

    @Override
    public ItemProblemModel setUnboundListener(OnModelUnboundListener<ItemProblemModel, DataBindingHolder> epoxyModelUnboundListener) {
        onMutation();
        this.unboundListener = epoxyModelUnboundListener;
        return this;
    }

    /**
     * Compared only by presence in equals and hashCode, as the other listeners are.
     */
    private OnModelVisibilityStateChangedListener<ItemProblemModel, DataBindingHolder> visibilityStateChangedListener;

    @Override
    public ItemProblemModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ItemProblemModel, DataBindingHolder> epoxyModelVisibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = epoxyModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int state, DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener<ItemProblemModel, DataBindingHolder> epoxyModelHandler = visibilityStateChangedListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.onVisibilityStateChanged(this, holder, state);
        }
        super.onVisibilityStateChanged(state, holder);

    }

    private OnModelVisibilityChangedListener<ItemProblemModel, DataBindingHolder> visibilityChangedListener;

    @Override
    public ItemProblemModel setVisibilityChangedListener(OnModelVisibilityChangedListener<ItemProblemModel, DataBindingHolder> epoxyModelVisibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = epoxyModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        OnModelVisibilityChangedListener<ItemProblemModel, DataBindingHolder> epoxyModelHandler = visibilityChangedListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public ItemProblemModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        title = null;
        clickItem = null;
        super.reset();
        return this;
    }

    /**
     * Bound to the layout's title variable; null is allowed and is passed through to the binding.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    @Override
    public ItemProblemModel title(String title) {
        // onMutation() runs before the assignment, the same as in the other setters.
        this.onMutation();
        this.title = title;
        return this;
    }


    /**
     * Both clickItem overloads write this one field, so the later call wins: a plain
     * View.OnClickListener replaces a wrapped model listener, and the reverse also holds.
     */
    private View.OnClickListener clickItem;

    public View.OnClickListener getClickItem() {
        return clickItem;
    }

    @Override
    public ItemProblemModel clickItem(View.OnClickListener clickItem) {
        // The listener is stored unwrapped, so it receives only the clicked View.
        onMutation();
        this.clickItem = clickItem;
        return this;
    }

    @Override
    public ItemProblemModel clickItem(OnModelClickListener<ItemProblemModel, DataBindingHolder> clickListener) {
        onMutation();
        // A null clears the field. Otherwise the listener is wrapped in
        // WrappedEpoxyModelClickListener, a View.OnClickListener, so the layout's clickItem
        // variable can take it while the callback stays typed on ItemProblemModel and
        // DataBindingHolder.
        if (clickListener == null) {
            this.clickItem = null;
        } else {
            this.clickItem = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

}
