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
 * Data-binding Epoxy model for R.layout.item_language. Its five values go into binding variables
 * 7, 8, 14, 13 and 21. The listeners stay on the model and are never bound.
 */
public class SettingsItemModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, SettingsItemModelBuilder {
  /**
   * The four listeners count in equals and hashCode by presence only. Two models holding different
   * non-null listeners still compare equal.
   */
  private OnModelBoundListener<SettingsItemModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<SettingsItemModel, DataBindingHolder> detachListener;

  private OnModelVisibilityStateChangedListener<SettingsItemModel, DataBindingHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<SettingsItemModel, DataBindingHolder> visibilityListener;

  /**
   * Boxed types, so an unset value stays null. Null is passed to the binding as is, and two nulls
   * compare equal.
   */
  private Integer nameRes;

  private Integer logoRes;

  private Boolean selected;

  private Boolean connected;

  private View.OnClickListener onClickItem;

  @Override
  public void y0(int visibilityState, DataBindingHolder holder) {
    // The listener is read once into a local and runs before super.y0.
    OnModelVisibilityStateChangedListener<SettingsItemModel, DataBindingHolder> listener = visibilityStateListener;
    if (listener != null)  {
      listener.a(this, holder, visibilityState);
    }
    super.y0(visibilityState, holder);
  }

  @Override
  public SettingsItemModel A0() {
    // Clears every field, listeners included, before super.A0, so the returned model keeps none of
    // the earlier values in these fields.
    boundListener = null;
    detachListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    this.nameRes = null;
    this.logoRes = null;
    this.selected = null;
    this.connected = null;
    onClickItem = null;
    super.A0();
    return this;
  }

  @Override
  public SettingsItemModel C0() {
    super.C0();
    return this;
  }

  @Override
  public SettingsItemModel D0(boolean show) {
    super.D0(show);
    return this;
  }

  @Override
  public SettingsItemModel F0(@Nullable EpoxyModel.SpanSizeOverrideCallback style) {
    super.F0(style);
    return this;
  }

  @Override
  public void W(EpoxyController controller) {
    super.W(controller);
    X(controller);
  }

  // The numbers are the layout's data binding variable ids.
  @Override
  protected void W0(ViewDataBinding binding) {
    // Bind order is fixed: 7, 8, 14, 13, then 21. The first variable the layout does not declare
    // makes setVariable return false and throws, and the later ones stay unset.
    if (!binding.setVariable(7, nameRes)) {
      throw new IllegalStateException("The attribute idResFlag was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(8, logoRes)) {
      throw new IllegalStateException("The attribute idResString was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(14, selected)) {
      throw new IllegalStateException("The attribute isSelect was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(13, connected)) {
      throw new IllegalStateException("The attribute isDefault was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(21, onClickItem)) {
      throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void X0(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of any other type, or null, gets the full W0 bind.
    if (!(previousModel instanceof SettingsItemModel)) {
      W0(binding);
      return;
    }
    SettingsItemModel that = (SettingsItemModel) previousModel;
    // Only values that differ are rebound. Null versus null is skipped, and a null replacing a
    // value is bound as null.
    if (this.nameRes != null ? !this.nameRes.equals(that.nameRes) : that.nameRes != null) {
      binding.setVariable(7, this.nameRes);
    }
    if (this.logoRes != null ? !this.logoRes.equals(that.logoRes) : that.logoRes != null) {
      binding.setVariable(8, this.logoRes);
    }
    if (this.selected != null ? !this.selected.equals(that.selected) : that.selected != null) {
      binding.setVariable(14, this.selected);
    }
    if (this.connected != null ? !this.connected.equals(that.connected) : that.connected != null) {
      binding.setVariable(13, this.connected);
    }
    // The click listener is compared by presence only.
    if ((this.onClickItem == null) != (that.onClickItem == null)) {
      // Reached only when exactly one side is null, so swapping one non-null listener for another
      // never calls setVariable here.
      binding.setVariable(21, this.onClickItem);
    }
  }

  @Override
  public void G0(DataBindingHolder holder) {
    // super.G0 runs before the unbound listener. This is the reverse of y0 and x0, where the
    // listener runs before super.
    super.G0(holder);
    OnModelUnboundListener<SettingsItemModel, DataBindingHolder> listener = detachListener;
    if (listener != null) {
      listener.a(this, holder);
    }
  }

  @Override
  @LayoutRes
  protected int c0() {
    return R.layout.item_language;
  }

  @Override
  public SettingsItemModel i0() {
    super.i0();
    return this;
  }

  @Override
  public void q(DataBindingHolder holder, int position) {
    // The bound listener sees the model before H0 is called with the position.
    OnModelBoundListener<SettingsItemModel, DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.a(this, holder, position);
    }
    H0("The model was changed during the bind call.", position);
  }

  @Override
  public void E(EpoxyViewHolder viewHolder, DataBindingHolder object, int position) {
    H0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SettingsItemModel setItemId(long id) {
    // Calls super.k0 directly. The k0 override below routes back here, and going through super
    // keeps the two from looping.
    super.k0(id);
    return this;
  }

  @Override
  public SettingsItemModel setItemIds(long id1, long id2) {
    super.l0(id1, id2);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners match by presence, data fields by value with null equal only to null, and
    // onClickItem by presence last.
    if (this == o) return true;
    if (!(o instanceof SettingsItemModel)) return false;
    if (!super.equals(o)) return false;
    SettingsItemModel that = (SettingsItemModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (nameRes != null ? !nameRes.equals(that.nameRes) : that.nameRes != null) {
      return false;
    }
    if (logoRes != null ? !logoRes.equals(that.logoRes) : that.logoRes != null) {
      return false;
    }
    if (selected != null ? !selected.equals(that.selected) : that.selected != null) {
      return false;
    }
    if (connected != null ? !connected.equals(that.connected) : that.connected != null) {
      return false;
    }
    return (onClickItem == null) == (that.onClickItem == null);
  }

  @Override
  public SettingsItemModel setKey(@Nullable CharSequence key) {
    super.m0(key);
    return this;
  }

  @Override
  public SettingsItemModel setKeyWithId(@Nullable CharSequence key, long id) {
    super.n0(key, id);
    return this;
  }

  @Override
  public SettingsItemModel setKeys(@Nullable CharSequence key,
      @Nullable CharSequence... extraKeys) {
    super.o0(key, extraKeys);
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: a present listener adds 1 and an absent one adds 0, so models equal under
    // equals hash alike. With result 2 and boundListener set, this step gives 31 * 2 + 1 = 63.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (nameRes != null ? nameRes.hashCode() : 0);
    result = 31 * result + (logoRes != null ? logoRes.hashCode() : 0);
    result = 31 * result + (selected != null ? selected.hashCode() : 0);
    result = 31 * result + (connected != null ? connected.hashCode() : 0);
    result = 31 * result + (onClickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public SettingsItemModel setIds(@Nullable Number... ids) {
    super.p0(ids);
    return this;
  }

  @Override
  public SettingsItemModel setNameRes(Integer nameRes) {
    // Every setter calls u0() before it writes its field.
    u0();
    this.nameRes = nameRes;
    return this;
  }

  @Override
  public SettingsItemModelBuilder setConfig(@Nullable EpoxyModel.SpanSizeOverrideCallback config) {
    // Returns this same instance, since F0 returns SettingsItemModel.
    return F0(config);
  }

  @Override
  public EpoxyModel k0(long id) {
    return setItemId(id);
  }

  public Integer getNameRes() {
    return this.nameRes;
  }

  @Override
  public EpoxyModel l0(long id1, long id2) {
    return setItemIds(id1, id2);
  }

  @Override
  public SettingsItemModel setLogoRes(Integer logoRes) {
    u0();
    this.logoRes = logoRes;
    return this;
  }

  @Override
  public EpoxyModel m0(@Nullable CharSequence key) {
    return setKey(key);
  }

  public Integer getLogoRes() {
    return this.logoRes;
  }

  @Override
  public EpoxyModel n0(@Nullable CharSequence key, long id) {
    return setKeyWithId(key, id);
  }

  @Override
  public SettingsItemModel setConnected(Boolean connected) {
    u0();
    this.connected = connected;
    return this;
  }

  @Override
  public EpoxyModel o0(@Nullable CharSequence key, @Nullable CharSequence[] extraKeys) {
    return setKeys(key, extraKeys);
  }

  public Boolean getConnected() {
    return this.connected;
  }

  @Override
  public EpoxyModel p0(@Nullable Number[] ids) {
    return setIds(ids);
  }

  @Override
  public SettingsItemModel setSelected(Boolean selected) {
    u0();
    this.selected = selected;
    return this;
  }

  public Boolean getSelected() {
    return this.selected;
  }

  @Override
  public SettingsItemModel setLayoutRes(@LayoutRes int layoutRes) {
    super.s0(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel s0(@LayoutRes int layoutRes) {
    return setLayoutRes(layoutRes);
  }

  @Override
  public SettingsItemModel setBoundListener(
      OnModelBoundListener<SettingsItemModel, DataBindingHolder> listener) {
    u0();
    this.boundListener = listener;
    return this;
  }

  public View.OnClickListener getOnClickItem() {
    return this.onClickItem;
  }

  @Override
  public String toString() {
    return "ItemLanguageBindingModel_{"
        + "idResFlag=" + nameRes
        + ", idResString=" + logoRes
        + ", isSelect=" + selected
        + ", isDefault=" + connected
        + ", onClickItem=" + onClickItem
        + "}"
        + super.toString();
  }

  @Override
  public SettingsItemModel setOnClickItem(View.OnClickListener onClickItem) {
    u0();
    this.onClickItem = onClickItem;
    return this;
  }

  @Override
  public SettingsItemModel setClickListener(
      OnModelClickListener<SettingsItemModel, DataBindingHolder> clickListener) {
    u0();
    // Null clears onClickItem. Otherwise the listener is wrapped to fit the View.OnClickListener
    // field. This method and setOnClickItem share that field, so the later call wins.
    if (clickListener == null) {
      this.onClickItem = null;
    } else {
      this.onClickItem = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SettingsItemModel setDetachListener(
      OnModelUnboundListener<SettingsItemModel, DataBindingHolder> listener) {
    u0();
    this.detachListener = listener;
    return this;
  }

  @Override
  public SettingsItemModel setVisibilityListener(
      OnModelVisibilityChangedListener<SettingsItemModel, DataBindingHolder> listener) {
    u0();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void x0(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    // Same order as y0: the listener first, then super.
    OnModelVisibilityChangedListener<SettingsItemModel, DataBindingHolder> listener = visibilityListener;
    if (listener != null)  {
      listener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.x0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SettingsItemModel setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<SettingsItemModel, DataBindingHolder> listener) {
    u0();
    this.visibilityStateListener = listener;
    return this;
  }
}
