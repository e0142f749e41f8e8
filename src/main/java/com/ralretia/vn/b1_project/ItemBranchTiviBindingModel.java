/*
 * Describes one list row for an Epoxy controller that inflates R.layout.item_branch_tivi and
 * pushes an Integer logo and a click listener into that layout's data binding. Callers configure
 * it through chained setters, each of which calls onMutation() before writing its field, and then
 * the controller calls addTo. Binding runs handlePreBind, then one of the setDataBindingVariables
 * overloads (a full push, or a push diffed against the previous model), then handlePostBind.
 * equals and hashCode count logoTv by value and every listener only by whether it is null, and the
 * diffed bind uses the same rule to decide what to re-send.
 */
package com.ralretia.vn.b1_project;

import android.view.View;

import androidx.databinding.ViewDataBinding;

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
 * Chained setters return this model type, so configuration can be written as one expression before
 * the model is added to a controller.
 */
public class ItemBranchTiviBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, ItemBindingModelBuilder {

    /**
     * The four optional lifecycle callbacks stay null until set; each hook below checks for null
     * before calling one, so leaving them unset is allowed.
     */
    private OnModelBoundListener<ItemBranchTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemBranchTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemBranchTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ItemBranchTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Null means unset. equals, hashCode and setDataBindingVariables(binding, previousModel) compare this by value, so two models with equal
     * Integer logos count as the same.
     */
    private Integer logoTv;
    /**
     * Sent to the layout's onClickItem variable; it is either a plain View.OnClickListener or a
     * WrappedEpoxyModelClickListener built by setOnClickItemListener.
     */
    private View.OnClickListener onClickItem;


    /**
     * super.addTo registers the model with the controller first, and only then does
     * addWithDebugValidation record the debug state that the later validate calls compare against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    /**
     * Full push used on a first bind or when the previous model is another type; both variables
     * are sent even when null, so a null logoTv clears the bound value.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBindingBinding) {
        // setVariable returns false when the layout declares no variable with that id, and the
        // throw turns a layout/model mismatch into an immediate IllegalStateException instead of a
        // row that silently shows nothing.
        if (!dataBindingBinding.setVariable(com.ralretia.vn.b1_project.BR.logoTv, logoTv)) {
            throw new IllegalStateException("The attribute logoTv was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBindingBinding.setVariable(BR.onClickItem, onClickItem)) {
            throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Diffed push used when a recycled view was last bound to another model; only values that
     * differ from previousModel are re-sent, and unlike the full push the setVariable results are
     * not checked.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBindingBinding, EpoxyModel previousModel) {
        // Any other model type, including null, falls back to the full push, because nothing can
        // be safely skipped.
        if (!(previousModel instanceof ItemBranchTiviBindingModel)) {
            setDataBindingVariables(dataBindingBinding);
            return;
        }
        ItemBranchTiviBindingModel that = (ItemBranchTiviBindingModel) previousModel;

        // Null-safe value comparison: null vs null sends nothing, while null vs 3 or 3 vs 4 sends
        // the new logoTv.
        if (logoTv != null ? !logoTv.equals(that.logoTv) : that.logoTv != null) {
            dataBindingBinding.setVariable(BR.logoTv, logoTv);
        }
        // Listeners are only compared by whether they are set.
        if ((onClickItem == null) != (that.onClickItem == null)) {
            dataBindingBinding.setVariable(BR.onClickItem, onClickItem);
        }
    }


    /**
     * super.unbind runs before the user callback, so the callback sees the holder after the base
     * class has finished unbinding it.
     */
    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * The user bind callback runs before the validation, so a callback that calls a setter on this
     * model is reported by the check that follows.
     */
    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Fails if any field counted in hashCode changed between addTo and the end of binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks before any variable is pushed, so a setter called after addTo is caught before it can
     * reach the view.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int positionDifference) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", positionDifference);
    }

    /**
     * Layout used unless set(int layoutRes) chose another one through super.layout.
     */
    @Override
    @androidx.annotation.LayoutRes
    protected int getDefaultLayout() {
        return R.layout.item_branch_tivi;
    }


    /**
     * hide, show and the id overloads only call super and return this with the narrower type, so
     * call chains keep access to this class's setters.
     */
    @Override
    public ItemBranchTiviBindingModel hide() {
        super.hide();
        return this;
    }


    @Override
    public ItemBranchTiviBindingModel set(long id) {
        super.id(id);
        return this;
    }


    @Override
    public ItemBranchTiviBindingModel set(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    /**
     * Listener fields are compared by null-ness only, so two models holding different non-null
     * lambdas are equal; for the same reason the diffed bind makes no setVariable call when one
     * non-null listener replaces another.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemBranchTiviBindingModel)) {
            return false;
        }
        // super.equals compares the base model state, such as id and layout, before the subclass
        // fields.
        if (!super.equals(o)) {
            return false;
        }
        ItemBranchTiviBindingModel that = (ItemBranchTiviBindingModel) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Same null-safe rule as the diffed bind, which keeps equals and setDataBindingVariables
        // in agreement about when logoTv changed.
        if (logoTv != null ? !logoTv.equals(that.logoTv) : that.logoTv != null) {
            return false;
        }
        if ((onClickItem == null) != (that.onClickItem == null)) {
            return false;
        }

        return true;
    }


    @Override
    public ItemBranchTiviBindingModel set(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }


    @Override
    public ItemBranchTiviBindingModel set(@androidx.annotation.Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }


    @Override
    public ItemBranchTiviBindingModel set(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }


    /**
     * Mirrors equals field by field, so equal models always hash equally. Example with
     * super.hashCode() as 0, logoTv 7 and no listeners: the four listener steps keep 0, logoTv
     * gives 31*0+7 = 7, onClickItem gives 31*7+0 = 217, or 218 once onClickItem is set.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (logoTv != null ? logoTv.hashCode() : 0);
        result = 31 * result + (onClickItem != null ? 1 : 0);
        return result;
    }


    @Override
    public ItemBranchTiviBindingModel set(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }


    @Override
    public ItemBranchTiviBindingModel set(@androidx.annotation.LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Returns the builder type instead of this class, unlike the other set overloads.
     */
    @Override
    public ItemBindingModelBuilder set(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        return spanSizeOverride(spanSizeCallback);
    }

    /**
     * The id overloads and layout(int) route into the matching set overload, which calls super's
     * method of the same name.
     */
    @Override
    public EpoxyModel id(long id) {
        return set(id);
    }


    /**
     * Reachable through the builder interface as well as directly on this class.
     */
    @Override
    public ItemBranchTiviBindingModel setLogoTv(Integer logoTv) {
        // onMutation() runs before the write, so an illegal change after addTo is reported before
        // the field is altered.
        onMutation();
        this.logoTv = logoTv;
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return set(id1, id2);
    }


    public Integer getLogoTv() {
        return logoTv;
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable CharSequence key) {
        return set(key);
    }


    /**
     * Stores the bind callback that handlePostBind invokes; passing null removes it.
     */
    @Override
    public ItemBranchTiviBindingModel set(OnModelBoundListener<ItemBranchTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable CharSequence key1, long key2) {
        return set(key1, key2);
    }


    public View.OnClickListener getOnClickItem() {
        return onClickItem;
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence[] otherKeys) {
        return set(key1, otherKeys);
    }


    /**
     * Takes a plain View listener, which the layout receives unchanged on the next full bind.
     */
    @Override
    public ItemBranchTiviBindingModel setOnClickItem(View.OnClickListener onClickItem) {
        onMutation();
        this.onClickItem = onClickItem;
        return this;
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] ids) {
        return set(ids);
    }


    /**
     * Adapts a model-aware click listener into a View.OnClickListener by wrapping it, so the
     * layout variable keeps a single type whichever setter is used.
     */
    @Override
    public ItemBranchTiviBindingModel setOnClickItemListener(OnModelClickListener<ItemBranchTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onClickItem) {
        onMutation();
        // A null argument clears the field instead of wrapping null, which keeps the null check
        // used by equals and hashCode meaningful.
        if (onClickItem == null) {
            this.onClickItem = null;
        } else {
            this.onClickItem = new WrappedEpoxyModelClickListener<>(onClickItem);
        }
        return this;
    }

    @Override
    public EpoxyModel layout(@androidx.annotation.LayoutRes int layoutRes) {
        return set(layoutRes);
    }


    @Override
    public ItemBranchTiviBindingModel set(OnModelUnboundListener<ItemBranchTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }


    @Override
    public ItemBranchTiviBindingModel set(OnModelVisibilityChangedListener<ItemBranchTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }


    @Override
    public ItemBranchTiviBindingModel set(OnModelVisibilityStateChangedListener<ItemBranchTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The user callback sees each visibility update before super handles it; with no callback set,
     * only super runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    /**
     * Same order as onVisibilityChanged: the optional callback first, then super.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Clears every subclass field, then lets super.reset clear the base state, so a reused model
     * starts from the same state as a new one.
     */
    @Override
    public ItemBranchTiviBindingModel reset() {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        logoTv = null;
        onClickItem = null;
        // Unlike the setters, reset calls no onMutation() here.
        super.reset();
        return this;
    }


    @Override
    public ItemBranchTiviBindingModel show() {
        super.show();
        return this;
    }


    @Override
    public ItemBranchTiviBindingModel show(boolean shown) {
        super.show(shown);
        return this;
    }


    /**
     * Delegates to super and narrows the return type; set(SpanSizeOverrideCallback) routes here.
     */
    @Override
    public ItemBranchTiviBindingModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    /**
     * Prints only logoTv and onClickItem, followed by super.toString(); the lifecycle callbacks
     * are left out.
     */
    @Override
    public String toString() {
        return "ItemBranchTiviBindingModel_{"
                + "logoTv=" + logoTv
                + ", onClickItem=" + onClickItem
                + "}" + super.toString();
    }
}
