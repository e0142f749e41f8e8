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

/**
 * Data binding Epoxy model for R.layout.item_onboarding_native. It has no attributes of its own,
 * so instances differ only by id, layout, span size and the four listeners.
 */
public class ItemOnboardingNativeModel extends DataBindingEpoxyModel
        implements OnboardingNativeModelBuilder, GeneratedModel<DataBindingHolder> {
    @Override
    public void W(EpoxyController modelCollector) {
        super.W(modelCollector);
        X(modelCollector);
    }

    @Override
    public void q(DataBindingHolder holder, int position) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        OnModelBoundListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelHandler = boundListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.a(this, holder, position);
        }
        // H0 runs only after the bound listener has returned.
        H0("The model was changed during the bind call.", position);
    }

    @Override
    protected void W0(ViewDataBinding binding) {
    }

    @Override
    protected void X0(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemOnboardingNativeModel)) {
            // A previous model of another class gives nothing to diff, so this falls back to the
            // full bind path. That path is empty here because this model sets no layout variables.
            W0(binding);
            return;
        }

        // This class has no attributes to compare, so nothing is rebound when the previous model
        // is of the same class.
        ItemOnboardingNativeModel that = (ItemOnboardingNativeModel) previousModel;
    }

    @Override
    @LayoutRes
    protected int c0() {
        return R.layout.item_onboarding_native;
    }

    @Override
    public void E(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        H0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void G0(DataBindingHolder holder) {
        // The superclass step runs first, and the unbound listener is called after it.
        super.G0(holder);
        OnModelUnboundListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelHandler = unboundListener;
        if (epoxyModelHandler != null) {
            epoxyModelHandler.a(this, holder);
        }
    }

    @Override
    public ItemOnboardingNativeModel id(long id) {
        // Each id setter calls the matching superclass setter, then returns this model for
        // chaining.
        super.k0(id);
        return this;
    }

    // The superclass variants delegate to the builder methods so both return this model.
    @Override
    public EpoxyModel k0(long id) {
        return id(id);
    }

    @Override
    public ItemOnboardingNativeModel id(@Nullable Number... ids) {
        super.p0(ids);
        return this;
    }

    @Override
    public EpoxyModel p0(@Nullable Number... ids) {
        return id(ids);
    }

    @Override
    public ItemOnboardingNativeModel idPair(long firstId, long secondId) {
        super.l0(firstId, secondId);
        return this;
    }

    @Override
    public EpoxyModel l0(long firstId, long secondId) {
        return idPair(firstId, secondId);
    }

    @Override
    public ItemOnboardingNativeModel id(@Nullable CharSequence key) {
        super.m0(key);
        return this;
    }

    @Override
    public EpoxyModel m0(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public ItemOnboardingNativeModel id(@Nullable CharSequence key, long id) {
        super.n0(key, id);
        return this;
    }

    @Override
    public EpoxyModel n0(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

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
        // Listeners are compared only by presence. Two models with different non-null listeners
        // are equal, so swapping one listener for another does not count as a change.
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
        // Each listener adds 1 when set and 0 when not. This mirrors equals, so equal models
        // always hash alike.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The braces are empty because this model has no attributes to print.
        return "ItemOnboardingNativeBindingModel_{}" + super.toString();
    }

    @Override
    public ItemOnboardingNativeModel idStringVarargs(@Nullable CharSequence id, @Nullable CharSequence... resolverArgs) {
        super.o0(id, resolverArgs);
        return this;
    }

    @Override
    public EpoxyModel o0(@Nullable CharSequence id, @Nullable CharSequence... resolverArgs) {
        return idStringVarargs(id, resolverArgs);
    }

    @Override
    public ItemOnboardingNativeModel layout(@LayoutRes int res) {
        super.s0(res);
        return this;
    }

    @Override
    public EpoxyModel s0(@LayoutRes int res) {
        return layout(res);
    }

    @Override
    public ItemOnboardingNativeModel C0() {
        super.C0();
        return this;
    }

    @Override
    public ItemOnboardingNativeModel D0(boolean show) {
        super.D0(show);
        return this;
    }

    @Override
    public ItemOnboardingNativeModel i0() {
        super.i0();
        return this;
    }

    @Override
    public OnboardingNativeModelBuilder styleWith(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Returns the builder interface type, and F0 does the work.
        return F0(spanSizeOverride);
    }

    @Override
    public ItemOnboardingNativeModel F0(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.F0(spanSizeOverride);
        return this;
    }

    private OnModelBoundListener<ItemOnboardingNativeModel, DataBindingHolder> boundListener;

    @Override
    public ItemOnboardingNativeModel setBoundListener(OnModelBoundListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelBoundListener) {
        // Every setter calls u0() before storing the value. Keep that order in any new setter.
        u0();
        this.boundListener = epoxyModelBoundListener;
        return this;
    }

    private OnModelUnboundListener<ItemOnboardingNativeModel, DataBindingHolder> unboundListener;

    @Override
    public ItemOnboardingNativeModel setUnboundListener(OnModelUnboundListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelUnboundListener) {
        u0();
        this.unboundListener = epoxyModelUnboundListener;
        return this;
    }

    private OnModelVisibilityStateChangedListener<ItemOnboardingNativeModel, DataBindingHolder> visibilityStateChangedListener;

    @Override
    public ItemOnboardingNativeModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelVisibilityStateChangedListener) {
        u0();
        this.visibilityStateChangedListener = epoxyModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void y0(int state, DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelHandler = visibilityStateChangedListener;
        if (epoxyModelHandler != null) {
            // The visibility-state listener is notified before the superclass handles the state.
            epoxyModelHandler.a(this, holder, state);
        }
        super.y0(state, holder);

    }

    private OnModelVisibilityChangedListener<ItemOnboardingNativeModel, DataBindingHolder> visibilityChangedListener;

    @Override
    public ItemOnboardingNativeModel setVisibilityChangedListener(OnModelVisibilityChangedListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelVisibilityChangedListener) {
        u0();
        this.visibilityChangedListener = epoxyModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void x0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        OnModelVisibilityChangedListener<ItemOnboardingNativeModel, DataBindingHolder> epoxyModelHandler = visibilityChangedListener;
        if (epoxyModelHandler != null) {
            // The listener gets the visible percentages and pixel sizes unchanged, before the
            // superclass call.
            epoxyModelHandler.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.x0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public ItemOnboardingNativeModel A0() {
        // All four listeners are cleared before the superclass step, and this model is returned
        // for chaining.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        super.A0();
        return this;
    }

}
