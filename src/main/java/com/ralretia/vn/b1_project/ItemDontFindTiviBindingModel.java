/*
 * Describes one list row for an Epoxy controller that inflates R.layout.item_dont_find_tivi and
 * binds two click listeners, onClickDonFind and onClickSkip, into that layout's data binding.
 * Callers set it up with chained setters that call onMutation() before writing, and the controller
 * then adds it with addTo. On bind the controller runs handlePreBind, a full or diffed
 * setDataBindingVariables, and handlePostBind, the pre and post calls checking that nothing
 * changed since the model was added. Because the row holds no data values, equals, hashCode and
 * the diffed bind track only which listeners are null.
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
 * Implements ItemDontFindTiviBindingModelBuilder, so every setter there returns this class and
 * chains.
 */
public class ItemDontFindTiviBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, ItemDontFindTiviBindingModelBuilder {

    /**
     * Optional lifecycle callbacks; each one stays null until its set overload is called, and
     * every hook skips a null one.
     */
    private OnModelBoundListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Both listeners count in equals, hashCode and setDataBindingVariables(binding, previousModel) only by whether they are null.
     */
    private View.OnClickListener onClickDonFind;
    private View.OnClickListener onClickSkip;


    /**
     * The controller holds the model after this call; later setter calls are what onMutation() and
     * the bind validations report.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The super call runs before addWithDebugValidation(controller); keep that order.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    /**
     * Full push on a first bind or after a model of another type: both listeners are sent, null
     * included, so an unset listener clears the one a recycled view carried.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBindingBinding) {
        // setVariable returns false when the layout has no variable with this id, and the
        // exception reports the missing variable at once.
        if (!dataBindingBinding.setVariable(BR.onClickDonFind, onClickDonFind)) {
            throw new IllegalStateException("The attribute onClickDonFind was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // Checked separately from onClickDonFind, so the message names the exact variable the
        // layout lacks.
        if (!dataBindingBinding.setVariable(BR.onClickSkip, onClickSkip)) {
            throw new IllegalStateException("The attribute onClickSkip was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Diffed push for a recycled view; it re-sends only the listeners whose null-ness differs from
     * previousModel.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBindingBinding, EpoxyModel previousModel) {
        // A previous model of another class, or null, cannot be compared field by field, so the
        // full push runs instead.
        if (!(previousModel instanceof ItemDontFindTiviBindingModel)) {
            setDataBindingVariables(dataBindingBinding);
            return;
        }
        ItemDontFindTiviBindingModel that = (ItemDontFindTiviBindingModel) previousModel;

        // Listeners are only compared by whether they are set.
        if ((onClickDonFind == null) != (that.onClickDonFind == null)) {
            dataBindingBinding.setVariable(BR.onClickDonFind, onClickDonFind);
        }
        // Example: previous skip listener null and the new one set means the pair (true, false)
        // differs, so it is sent; both set means (false, false), so no call is made.
        if ((onClickSkip == null) != (that.onClickSkip == null)) {
            dataBindingBinding.setVariable(BR.onClickSkip, onClickSkip);
        }
    }


    /**
     * Base unbinding first, then the optional callback with the same holder.
     */
    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * The bind callback runs before validation, so a setter called from inside it is reported as a
     * change during bind.
     */
    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * positionDifference is passed through to the validation, which fails if the model was changed
     * after addTo and before this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int positionDifference) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", positionDifference);
    }

    /**
     * Default layout; set(int layoutRes) can replace it through super.layout.
     */
    @Override
    @androidx.annotation.LayoutRes
    protected int getDefaultLayout() {
        return R.layout.item_dont_find_tivi;
    }


    /**
     * Pass-through overrides that call super and return this with the narrower type so call chains
     * stay on this class.
     */
    @Override
    public ItemDontFindTiviBindingModel hide() {
        super.hide();
        return this;
    }


    @Override
    public ItemDontFindTiviBindingModel set(long id) {
        super.id(id);
        return this;
    }


    @Override
    public ItemDontFindTiviBindingModel set(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }


    /**
     * Identity short-circuits; another class or a super.equals mismatch returns false; then each
     * listener is compared only by whether it is null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemDontFindTiviBindingModel)) {
            return false;
        }
        // Base state, including id and layout, must match before the listener checks count.
        if (!super.equals(o)) {
            return false;
        }
        ItemDontFindTiviBindingModel that = (ItemDontFindTiviBindingModel) o;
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
        // Two different non-null click listeners pass this check, which matches the diffed bind
        // skipping them.
        if ((onClickDonFind == null) != (that.onClickDonFind == null)) {
            return false;
        }
        if ((onClickSkip == null) != (that.onClickSkip == null)) {
            return false;
        }

        return true;
    }


    @Override
    public ItemDontFindTiviBindingModel set(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }


    @Override
    public ItemDontFindTiviBindingModel set(@androidx.annotation.Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }


    @Override
    public ItemDontFindTiviBindingModel set(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }


    /**
     * Each term multiplies by 31 and adds 1 for a set listener or 0 for a null one. With
     * super.hashCode() as 0 and only onClickSkip set: five zero steps, then 31*0+1 = 1; with only
     * onClickDonFind set: 31*(31*0+1)+0 = 31.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onClickDonFind != null ? 1 : 0);
        result = 31 * result + (onClickSkip != null ? 1 : 0);
        return result;
    }


    @Override
    public ItemDontFindTiviBindingModel set(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }


    @Override
    public ItemDontFindTiviBindingModel set(@androidx.annotation.LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    /**
     * Forwards to spanSizeOverride and returns the builder type rather than this class.
     */
    @Override
    public ItemDontFindTiviBindingModelBuilder set(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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


    @Override
    public ItemDontFindTiviBindingModel set(OnModelBoundListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
        // Every setter calls onMutation() before writing its field; new setters should keep that order.
        onMutation();
        onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return set(id1, id2);
    }


    public View.OnClickListener getOnClickDonFind() {
        return onClickDonFind;
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable CharSequence key) {
        return set(key);
    }


    /**
     * Stores a plain View listener as given; a null argument removes it.
     */
    @Override
    public ItemDontFindTiviBindingModel onClickDonFind(View.OnClickListener onClickDonFind) {
        onMutation();
        this.onClickDonFind = onClickDonFind;
        return this;
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable CharSequence key1, long key2) {
        return set(key1, key2);
    }


    /**
     * Wraps a model-aware click listener so the layout always receives a View.OnClickListener.
     */
    @Override
    public ItemDontFindTiviBindingModel setOnClickDonFindListener(OnModelClickListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onClickDonFind) {
        onMutation();
        // Null clears the field rather than wrapping null.
        if (onClickDonFind == null) {
            this.onClickDonFind = null;
        } else {
            this.onClickDonFind = new WrappedEpoxyModelClickListener<>(onClickDonFind);
        }
        return this;
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence[] otherKeys) {
        return set(key1, otherKeys);
    }


    public View.OnClickListener getOnClickSkip() {
        return onClickSkip;
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] ids) {
        return set(ids);
    }


    /**
     * Same as onClickDonFind(View.OnClickListener) for the skip listener.
     */
    @Override
    public ItemDontFindTiviBindingModel onClickSkip(View.OnClickListener onClickSkip) {
        onMutation();
        this.onClickSkip = onClickSkip;
        return this;
    }


    /**
     * The skip counterpart of setOnClickDonFindListener: null clears, anything else is wrapped.
     */
    @Override
    public ItemDontFindTiviBindingModel setOnClickSkipListener(OnModelClickListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onClickSkip) {
        onMutation();
        if (onClickSkip == null) {
            this.onClickSkip = null;
        } else {
            this.onClickSkip = new WrappedEpoxyModelClickListener<>(onClickSkip);
        }
        return this;
    }

    @Override
    public EpoxyModel layout(@androidx.annotation.LayoutRes int layoutRes) {
        return set(layoutRes);
    }


    /**
     * Stores the callback that unbind invokes after super.unbind.
     */
    @Override
    public ItemDontFindTiviBindingModel set(OnModelUnboundListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }


    /**
     * Stores the callback that onVisibilityChanged invokes before super.
     */
    @Override
    public ItemDontFindTiviBindingModel set(OnModelVisibilityChangedListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }


    /**
     * Stores the callback that onVisibilityStateChanged invokes before super.
     */
    @Override
    public ItemDontFindTiviBindingModel set(OnModelVisibilityStateChangedListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The optional callback receives this model, the holder and the four measurements, then super
     * handles the same event.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    /**
     * The optional callback gets this model, the holder and visibilityState before super sees the
     * change.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Nulls both click listeners and all four callbacks, then super.reset clears the base state,
     * leaving the model as a new one.
     */
    @Override
    public ItemDontFindTiviBindingModel reset() {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        onClickDonFind = null;
        onClickSkip = null;
        super.reset();
        return this;
    }


    /**
     * show, show(boolean) and spanSizeOverride delegate to super and return this so chaining
     * continues on this class.
     */
    @Override
    public ItemDontFindTiviBindingModel show() {
        super.show();
        return this;
    }


    @Override
    public ItemDontFindTiviBindingModel show(boolean shown) {
        super.show(shown);
        return this;
    }


    @Override
    public ItemDontFindTiviBindingModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    /**
     * Prints both click listeners, then super.toString(); the lifecycle callbacks are not
     * included.
     */
    @Override
    public String toString() {
        return "ItemDontFindTiviBindingModel_{"
                + "onClickDonFind=" + onClickDonFind
                + ", onClickSkip=" + onClickSkip
                + "}" + super.toString();
    }
}
