package com.ralretia.vn.b1_project;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.k1_2;
import com.airbnb.epoxy.p0_2;
import com.airbnb.epoxy.p1_2;
import com.airbnb.epoxy.q1_2;
import com.airbnb.epoxy.r1_2;
import com.airbnb.epoxy.t0_2;

/**
 * Model for layout item_searching_tivi. It has no data fields of its own, so its only state is
 * four optional listeners, and those decide equals and hashCode.
 */
public class ItemModel
    extends com.airbnb.epoxy.n_2
    implements t0_2<com.airbnb.epoxy.n_2.a_2>,
        ItemModelBuilder  {
  private k1_2<ItemModel, com.airbnb.epoxy.n_2.a_2> boundListener_EpoxyGeneratedModel;

  private p1_2<ItemModel, com.airbnb.epoxy.n_2.a_2> unboundListener_EpoxyGeneratedModel;

  private q1_2<ItemModel, com.airbnb.epoxy.n_2.a_2> visibilityStateChangedListener_EpoxyGeneratedModel;

  private r1_2<ItemModel, com.airbnb.epoxy.n_2.a_2> visibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void W(com.airbnb.epoxy.v_2 modelCache) {
    super.W(modelCache);
    X(modelCache);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Only whether each listener is set counts, not which listener it is. Swapping one non-null
    // listener for another leaves the hash unchanged.
    result = 31 * result + (boundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  protected void W0(androidx.databinding.c0_2 dataBinding) {
  }

  @Override
  protected void X0(androidx.databinding.c0_2 dataBinding,
      com.airbnb.epoxy.d0_2 previousModel) {
    // Without an ItemModel as the previous model, it falls back to W0, whose body here is empty.
    if (!(previousModel instanceof ItemModel)) {
      W0(dataBinding);
      return;
    }
    // There are no fields to compare against the previous model, so nothing further happens after
    // the cast.
    ItemModel that = (ItemModel) previousModel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemModel)) return false;
    if (!super.equals(o)) return false;
    ItemModel that = (ItemModel) o;
    // Kept in step with hashCode: listeners compare by null-ness only, never by identity.
    if ((boundListener_EpoxyGeneratedModel == null) != (that.boundListener_EpoxyGeneratedModel == null)) return false;
    if ((unboundListener_EpoxyGeneratedModel == null) != (that.unboundListener_EpoxyGeneratedModel == null)) return false;
    if ((visibilityChangedListener_EpoxyGeneratedModel == null) != (that.visibilityChangedListener_EpoxyGeneratedModel == null)) return false;
    if ((visibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.visibilityStateChangedListener_EpoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public void E(p0_2 holder,
      com.airbnb.epoxy.n_2.a_2 dataBindingHolder, int position) {
    H0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void G0(com.airbnb.epoxy.n_2.a_2 holder) {
    super.G0(holder);
    if (unboundListener_EpoxyGeneratedModel != null) {
      unboundListener_EpoxyGeneratedModel.a(this, holder);
    }
  }

  @Override
  public void q(com.airbnb.epoxy.n_2.a_2 holder,
      int position) {
    // The bound listener, if set, runs before H0 is called with the bind-time message.
    if (boundListener_EpoxyGeneratedModel != null) {
      boundListener_EpoxyGeneratedModel.a(this, holder, position);
    }
    H0("The model was changed during the bind call.", position);
  }

  @Override
  public void x0(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, com.airbnb.epoxy.n_2.a_2 holder) {
    // The listener fires before the superclass handler gets the same values.
    if (visibilityStateChangedListener_EpoxyGeneratedModel != null) {
      visibilityStateChangedListener_EpoxyGeneratedModel.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.x0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  @androidx.annotation.f0_2
  protected int c0() {
    // This resource is also what layout(int) would replace through s0.
    return R.layout.item_searching_tivi;
  }

  @Override
  public ItemModel id(long id) {
    super.k0(id);
    return this;
  }

  @Override
  public ItemModel idPair(long id1, long id2) {
    super.l0(id1, id2);
    return this;
  }

  @Override
  public ItemModel idString(@Nullable CharSequence key) {
    super.m0(key);
    return this;
  }

  @Override
  public ItemModel idStringWithId(@Nullable CharSequence key, long style) {
    super.n0(key, style);
    return this;
  }

  @Override
  public ItemModel idStringVarargs(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.o0(key, otherKeys);
    return this;
  }

  @Override
  public ItemModel idNumbers(@Nullable Number... numbers) {
    super.p0(numbers);
    return this;
  }

  @Override
  public ItemModel layout(@androidx.annotation.f0_2 int layoutRes) {
    super.s0(layoutRes);
    return this;
  }

  @Override
  public ItemModelBuilder styleWith(@Nullable com.airbnb.epoxy.d0_2.c_2 styleBuilderCallback) {
    return F0(styleBuilderCallback);
  }

  // Base model setters are routed through the builder methods above.
  @Override
  public com.airbnb.epoxy.d0_2 k0(long id) {
    return id(id);
  }

  @Override
  public com.airbnb.epoxy.d0_2 l0(long id1, long id2) {
    return idPair(id1, id2);
  }

  @Override
  public com.airbnb.epoxy.d0_2 m0(@Nullable CharSequence key) {
    return idString(key);
  }

  @Override
  public com.airbnb.epoxy.d0_2 n0(@Nullable CharSequence key, long style) {
    return idStringWithId(key, style);
  }

  @Override
  public com.airbnb.epoxy.d0_2 o0(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
    return idStringVarargs(key, otherKeys);
  }

  @Override
  public com.airbnb.epoxy.d0_2 p0(@Nullable Number[] numbers) {
    return idNumbers(numbers);
  }

  @Override
  public com.airbnb.epoxy.d0_2 s0(@androidx.annotation.f0_2 int layoutRes) {
    return layout(layoutRes);
  }

  @Override
  public ItemModel setBoundListener(k1_2<ItemModel, com.airbnb.epoxy.n_2.a_2> listener) {
    // u0() is called before each listener assignment in all four setters. Keep that order in any
    // new setter.
    u0();
    this.boundListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemModel setUnboundListener(p1_2<ItemModel, com.airbnb.epoxy.n_2.a_2> listener) {
    u0();
    this.unboundListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemModel setVisibilityChangedListener(
      r1_2<ItemModel, com.airbnb.epoxy.n_2.a_2> listener) {
    u0();
    this.visibilityChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemModel setVisibilityStateChangedListener(
      q1_2<ItemModel, com.airbnb.epoxy.n_2.a_2> listener) {
    u0();
    this.visibilityStateChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void y0(int visibilityState, com.airbnb.epoxy.n_2.a_2 holder) {
    if (visibilityChangedListener_EpoxyGeneratedModel != null) {
      visibilityChangedListener_EpoxyGeneratedModel.a(this, holder, visibilityState);
    }
    super.y0(visibilityState, holder);
  }

  @Override
  public ItemModel i0() {
    super.i0();
    return this;
  }

  @Override
  public ItemModel A0() {
    // All four listeners are cleared before the superclass reset. A reset model then matches a
    // fresh one on listener presence in equals.
    boundListener_EpoxyGeneratedModel = null;
    unboundListener_EpoxyGeneratedModel = null;
    visibilityChangedListener_EpoxyGeneratedModel = null;
    visibilityStateChangedListener_EpoxyGeneratedModel = null;
    super.A0();
    return this;
  }

  @Override
  public ItemModel C0() {
    super.C0();
    return this;
  }

  @Override
  public ItemModel D0(boolean show) {
    super.D0(show);
    return this;
  }

  @Override
  public ItemModel F0(@Nullable com.airbnb.epoxy.d0_2.c_2 styleBuilderCallback) {
    super.F0(styleBuilderCallback);
    return this;
  }

  @Override
  public String toString() {
    // The printed name is ItemSearchingTiviBindingModel_, not ItemModel, and no listener state is
    // printed.
    return "ItemSearchingTiviBindingModel_{"
        + "}" + super.toString();
  }
}
