/*
 * Builds an Epoxy data-binding row for the item_onboarding_native layout; the row has no data
 * variables of its own, and its only state is the optional bound, unbound and visibility
 * listeners. Callers set the id, layout, span size and listeners through chainable builder methods
 * that return this model, then add it to an EpoxyController, where addTo records its hash code.
 * Epoxy calls handlePreBind, binds the layout and then calls handlePostBind; unbind and the
 * visibility callbacks forward to whichever listeners are set. equals and hashCode look only at
 * which listeners are present, and that hash is what the bind-time checks compare against.
 */
package com.ralretia.vn.b1_project;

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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemOnboardingNativeModel extends DataBindingEpoxyModel
        implements OnboardingNativeModelBuilder, GeneratedModel<DataBindingHolder> {
    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // The field is read once into a local and null-checked, so a bind with no bound listener
        // only runs the validation below.
        OnModelBoundListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelHandler = boundListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.onModelBound(this, holder, position);
        }
        // validateStateHasNotChangedSinceAdded runs only after the bound listener has returned.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemOnboardingNativeModel)) {
            setDataBindingVariables(binding);
            return;
        }

        ItemOnboardingNativeModel that = (ItemOnboardingNativeModel) previousModel;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used as the layout unless layout(res) has set a different resource.
        return R.layout.item_onboarding_native;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // When Epoxy's debug validation is on, this throws if the hash code differs from the one
        // recorded in addTo, which means a setter ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The listener runs only after super.unbind has returned, and it receives the same holder.
        super.unbind(holder);
        OnModelUnboundListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelHandler = unboundListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.onModelUnbound(this, holder);
        }
    }

    /**
     * Each id overload passes its arguments to the matching EpoxyModel.id and returns this typed
     * model, so chained calls keep the concrete type.
     */
    @Override
    public ItemOnboardingNativeModel id(long id) {
        super.id(id);
        return this;
    }

    // The superclass variants delegate to the builder methods so both return this model.

    @Override
    public ItemOnboardingNativeModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemOnboardingNativeModel idPair(long firstId, long secondId) {
        // Both longs go to the base id(long, long), which folds them into the one id the model
        // keeps.
        super.id(firstId, secondId);
        return this;
    }

    @Override
    public EpoxyModel id(long firstId, long secondId) {
        return idPair(firstId, secondId);
    }

    @Override
    public ItemOnboardingNativeModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemOnboardingNativeModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Models are equal when their base fields match and the same listeners are present or absent.
     * Listener identity is ignored, so two models holding different non-null bound listeners are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemOnboardingNativeModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemOnboardingNativeModel that = (ItemOnboardingNativeModel) o;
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints a fixed name with an empty brace pair, since there are no own fields, followed by
        // the base class's toString.
        return "ItemOnboardingNativeBindingModel_{}" + super.toString();
    }

    @Override
    public ItemOnboardingNativeModel idStringVarargs(@Nullable CharSequence id, @Nullable CharSequence... resolverArgs) {
        super.id(id, resolverArgs);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id, @Nullable CharSequence... resolverArgs) {
        return idStringVarargs(id, resolverArgs);
    }

    @Override
    public ItemOnboardingNativeModel layout(@LayoutRes int res) {
        super.layout(res);
        return this;
    }

    @Override
    public ItemOnboardingNativeModel show() {
        super.show();
        return this;
    }

    @Override
    public ItemOnboardingNativeModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ItemOnboardingNativeModel hide() {
        super.hide();
        return this;
    }

    @Override
    public OnboardingNativeModelBuilder styleWith(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Returns the builder interface type, and spanSizeOverride does the work.
        return spanSizeOverride(spanSizeOverride);
    }

    @Override
    public ItemOnboardingNativeModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Called after each bind with this model, the holder and the position; when it is null,
     * nothing is called.
     */
    private OnModelBoundListener<ItemOnboardingNativeModel, DataBindingHolder> boundListener;

    @Override
    public ItemOnboardingNativeModel setBoundListener(OnModelBoundListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelBoundListener) {
        // Every setter calls onMutation() before storing the value. Keep that order in any new setter.
        onMutation();
        this.boundListener = epoxyModelBoundListener;
        return this;
    }

    private OnModelUnboundListener<ItemOnboardingNativeModel, DataBindingHolder> unboundListener;

    @Override
    public ItemOnboardingNativeModel setUnboundListener(OnModelUnboundListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelUnboundListener) {
        onMutation();
        this.unboundListener = epoxyModelUnboundListener;
        return this;
    }

    /**
     * Like the other listeners, this is compared only by presence in equals and hashCode, so
     * replacing it with another non-null listener does not change the hash.
     */
    private OnModelVisibilityStateChangedListener<ItemOnboardingNativeModel, DataBindingHolder> visibilityStateChangedListener;

    @Override
    public ItemOnboardingNativeModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelVisibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = epoxyModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int state, DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelHandler = visibilityStateChangedListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.onVisibilityStateChanged(this, holder, state);
        }
        super.onVisibilityStateChanged(state, holder);

    }

    private OnModelVisibilityChangedListener<ItemOnboardingNativeModel, DataBindingHolder> visibilityChangedListener;

    @Override
    public ItemOnboardingNativeModel setVisibilityChangedListener(OnModelVisibilityChangedListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelVisibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = epoxyModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        OnModelVisibilityChangedListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelHandler = visibilityChangedListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public ItemOnboardingNativeModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        super.reset();
        return this;
    }

}
