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

/**
 * Data binding Epoxy model for R.layout.item_problem, with two attributes, title and clickItem. It
 * also carries the four optional listeners.
 */
public class ItemProblemModel extends DataBindingEpoxyModel
        implements ItemProblemModelBuilder, GeneratedModel<DataBindingHolder> {
    @Override
    public void W(EpoxyController modelCollector) {
        super.W(modelCollector);
        X(modelCollector);
    }

    @Override
    public void q(DataBindingHolder holder, int position) {
        OnModelBoundListener<ItemProblemModel, DataBindingHolder> epoxyModelHandler = boundListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.a(this, holder, position);
        }
        H0("The model was changed during the bind call.", position);
    }

    // 24 and 2 are the data binding variable ids of title and clickItem.
    @Override
    protected void W0(ViewDataBinding binding) {
        // A false result from R0 is treated as a missing layout variable and throws. item_problem
        // must declare both variables.
        if (!binding.R0(24, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.R0(2, clickItem)) {
            throw new IllegalStateException("The attribute clickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void X0(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemProblemModel)) {
            // A model of another class is not diffed, and every variable is bound in full.
            W0(binding);
            return;
        }

        ItemProblemModel that = (ItemProblemModel) previousModel;
        // Title is rebound only when its value differs, null-safe. Null against null never
        // triggers a rebind.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            binding.R0(24, title);
        }
        // Only a change between null and non-null rebinds clickItem. Swapping one non-null
        // listener for another takes no rebind here.
        if ((clickItem == null) != (that.clickItem == null)) {
            binding.R0(2, clickItem);
        }
    }

    @Override
    @LayoutRes
    protected int c0() {
        return R.layout.item_problem;
    }

    @Override
    public void E(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        H0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void G0(DataBindingHolder holder) {
        // The superclass step runs first, and the unbound listener is called after it.
        super.G0(holder);
        OnModelUnboundListener<ItemProblemModel, DataBindingHolder> epoxyModelHandler = unboundListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.a(this, holder);
        }
    }

    @Override
    public ItemProblemModel id(long id) {
        super.k0(id);
        return this;
    }

    // The superclass variants delegate to the builder methods so both return this model.
    @Override
    public EpoxyModel k0(long id) {
        return id(id);
    }

    @Override
    public ItemProblemModel id(@Nullable Number... ids) {
        super.p0(ids);
        return this;
    }

    @Override
    public EpoxyModel p0(@Nullable Number... ids) {
        return id(ids);
    }

    @Override
    public ItemProblemModel id(long firstId, long secondId) {
        super.l0(firstId, secondId);
        return this;
    }

    @Override
    public EpoxyModel l0(long firstId, long secondId) {
        return id(firstId, secondId);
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
        // presence. This matches what X0 rebinds.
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
        // Title adds its String hash, or 0 when null. clickItem adds 1 or 0, the same as equals.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (clickItem != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output lists title and clickItem, then appends the superclass text.
        return "ItemProblemBindingModel_{" +
                "title=" + title +
                ", clickItem=" + clickItem +
                "}" + super.toString();
    }

    @Override
    public ItemProblemModel id(@Nullable CharSequence key) {
        super.m0(key);
        return this;
    }

    @Override
    public EpoxyModel m0(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public ItemProblemModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.o0(key, keys);
        return this;
    }

    @Override
    public EpoxyModel o0(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        return id(key, keys);
    }

    @Override
    public ItemProblemModel layout(@LayoutRes int res) {
        super.s0(res);
        return this;
    }

    @Override
    public EpoxyModel s0(@LayoutRes int res) {
        return layout(res);
    }

    @Override
    public ItemProblemModel C0() {
        super.C0();
        return this;
    }

    @Override
    public ItemProblemModel D0(boolean show) {
        super.D0(show);
        return this;
    }

    @Override
    public ItemProblemModel i0() {
        super.i0();
        return this;
    }

    @Override
    public ItemProblemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return F0(spanSizeOverride);
    }

    @Override
    public ItemProblemModel F0(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.F0(spanSizeOverride);
        return this;
    }

    @Override
    public ItemProblemModel id(@Nullable CharSequence key, long id) {
        super.n0(key, id);
        return this;
    }

    @Override
    public EpoxyModel n0(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    private OnModelBoundListener<ItemProblemModel, DataBindingHolder> boundListener;

    @Override
    public ItemProblemModel setBoundListener(OnModelBoundListener<ItemProblemModel, DataBindingHolder> epoxyModelBoundListener) {
        // Like every setter here, this calls u0() before assigning.
        u0();
        this.boundListener = epoxyModelBoundListener;
        return this;
    }

    private OnModelUnboundListener<ItemProblemModel, DataBindingHolder> unboundListener;

    @Override
    public ItemProblemModel setUnboundListener(OnModelUnboundListener<ItemProblemModel, DataBindingHolder> epoxyModelUnboundListener) {
        u0();
        this.unboundListener = epoxyModelUnboundListener;
        return this;
    }

    private OnModelVisibilityStateChangedListener<ItemProblemModel, DataBindingHolder> visibilityStateChangedListener;

    @Override
    public ItemProblemModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ItemProblemModel, DataBindingHolder> epoxyModelVisibilityStateChangedListener) {
        u0();
        this.visibilityStateChangedListener = epoxyModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void y0(int state, DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener<ItemProblemModel, DataBindingHolder> epoxyModelHandler = visibilityStateChangedListener;
        if (epoxyModelHandler != null) {
            // The visibility-state listener is notified before the superclass call.
            epoxyModelHandler.a(this, holder, state);
        }
        super.y0(state, holder);

    }

    private OnModelVisibilityChangedListener<ItemProblemModel, DataBindingHolder> visibilityChangedListener;

    @Override
    public ItemProblemModel setVisibilityChangedListener(OnModelVisibilityChangedListener<ItemProblemModel, DataBindingHolder> epoxyModelVisibilityChangedListener) {
        u0();
        this.visibilityChangedListener = epoxyModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void x0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        OnModelVisibilityChangedListener<ItemProblemModel, DataBindingHolder> epoxyModelHandler = visibilityChangedListener;
        if (epoxyModelHandler != null) {
            // The visibility listener gets the percentages and pixel sizes before the superclass
            // call.
            epoxyModelHandler.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.x0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public ItemProblemModel A0() {
        // Listeners and both attributes are cleared before the superclass step, so the model comes
        // back with no title and no click.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        title = null;
        clickItem = null;
        super.A0();
        return this;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    @Override
    public ItemProblemModel title(String title) {
        // u0() runs before the assignment, the same as in the other setters.
        this.u0();
        this.title = title;
        return this;
    }


    private View.OnClickListener clickItem;

    public View.OnClickListener getClickItem() {
        return clickItem;
    }

    @Override
    public ItemProblemModel clickItem(View.OnClickListener clickItem) {
        u0();
        this.clickItem = clickItem;
        return this;
    }

    @Override
    public ItemProblemModel clickItem(OnModelClickListener<ItemProblemModel, DataBindingHolder> clickListener) {
        u0();
        // Null clears the click. Otherwise the model listener is wrapped so it can be stored as a
        // View.OnClickListener. Each call makes a new wrapper, but equals only checks presence, so
        // setting it again does not change equality.
        if (clickListener == null) {
            this.clickItem = null;
        } else {
            this.clickItem = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

}
