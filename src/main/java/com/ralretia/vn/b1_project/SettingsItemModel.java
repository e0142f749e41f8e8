/*
 * Holds two Integers, two Booleans and a View.OnClickListener for one row and writes them into
 * binding variables of a data-bound layout through Epoxy. Setters call onMutation and return the
 * model. addTo records its state, and handlePreBind and handlePostBind check that the state has
 * not changed since then. A bind against a previous model of this class writes only the values
 * that changed. equals and hashCode compare the four value fields by value, but compare the
 * listeners and the click handler only by whether they are set. Every EpoxyModel id, key and
 * layout override forwards to a named builder method.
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

/**
 * Data-binding Epoxy model for R.layout.item_language. Its five values go into binding variables
 * idResFlag, idResString, isSelect, isDefault and onClickItem. The listeners stay on the model and are never bound.
 */
public class SettingsItemModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, SettingsItemModelBuilder {
  /**
   * Called by handlePostBind with the adapter position after each bind.
   */
  private OnModelBoundListener<SettingsItemModel, DataBindingHolder> boundListener;

  /**
   * The unbound listener, set through setDetachListener and called by unbind after super.unbind.
   */
  private OnModelUnboundListener<SettingsItemModel, DataBindingHolder> detachListener;

  /**
   * Set through setVisibilityStateListener and given the visibility state by
   * onVisibilityStateChanged.
   */
  private OnModelVisibilityStateChangedListener<SettingsItemModel, DataBindingHolder> visibilityStateListener;

  /**
   * Set through setVisibilityListener and given visible percentages and pixel sizes by
   * onVisibilityChanged.
   */
  private OnModelVisibilityChangedListener<SettingsItemModel, DataBindingHolder> visibilityListener;

  /**
   * Written into the binding variable idResFlag; null is passed to setVariable unchanged.
   */
  private Integer nameRes;

  /**
   * Written into the binding variable idResString.
   */
  private Integer logoRes;

  /**
   * Written into the binding variable isSelect.
   */
  private Boolean selected;

  /**
   * Written into the binding variable isDefault.
   */
  private Boolean connected;

  /**
   * Bound as onClickItem. setOnClickItem stores a listener here directly and setClickListener
   * stores a wrapper, so whichever of the two runs last decides the value.
   */
  private View.OnClickListener onClickItem;

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // The listener is read once into a local and runs before super.onVisibilityStateChanged.
    OnModelVisibilityStateChangedListener<SettingsItemModel, DataBindingHolder> listener = visibilityStateListener;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SettingsItemModel reset() {
    // Clears every field, listeners included, before super.reset, so the returned model keeps none of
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
    super.reset();
    return this;
  }

  @Override
  public SettingsItemModel show() {
    super.show();
    return this;
  }

  @Override
  public SettingsItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsItemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback style) {
    super.spanSizeOverride(style);
    return this;
  }

  /**
   * After the superclass adds the model, addWithDebugValidation keeps its add-time state. A later
   * change to hashCode then makes the pre-bind and post-bind checks throw.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // The BR fields are the layout's data binding variable ids.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Bind order is fixed: idResFlag, idResString, isSelect, isDefault, then onClickItem. The first variable the layout does not declare
    // makes setVariable return false and throws, and the later ones stay unset.
    if (!binding.setVariable(BR.idResFlag, nameRes)) {
      throw new IllegalStateException("The attribute idResFlag was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.idResString, logoRes)) {
      throw new IllegalStateException("The attribute idResString was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isSelect, selected)) {
      throw new IllegalStateException("The attribute isSelect was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isDefault, connected)) {
      throw new IllegalStateException("The attribute isDefault was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickItem, onClickItem)) {
      throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Value fields are compared with null-safe equals. For example, previous selected true and new
   * selected false rewrites only isSelect. If the four values match and both click handlers are
   * null, or both are set, nothing is written.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of any other type, or null, gets the full setDataBindingVariables(binding) bind.
    if (!(previousModel instanceof SettingsItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SettingsItemModel that = (SettingsItemModel) previousModel;
    if (this.nameRes != null ? !this.nameRes.equals(that.nameRes) : that.nameRes != null) {
      binding.setVariable(BR.idResFlag, this.nameRes);
    }
    if (this.logoRes != null ? !this.logoRes.equals(that.logoRes) : that.logoRes != null) {
      binding.setVariable(BR.idResString, this.logoRes);
    }
    if (this.selected != null ? !this.selected.equals(that.selected) : that.selected != null) {
      binding.setVariable(BR.isSelect, this.selected);
    }
    if (this.connected != null ? !this.connected.equals(that.connected) : that.connected != null) {
      binding.setVariable(BR.isDefault, this.connected);
    }
    // The click listener is compared by presence only.
    if ((this.onClickItem == null) != (that.onClickItem == null)) {
      binding.setVariable(BR.onClickItem, this.onClickItem);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // super.unbind runs before the unbound listener. This is the reverse of onVisibilityStateChanged and onVisibilityChanged, where the
    // listener runs before super.
    super.unbind(holder);
    OnModelUnboundListener<SettingsItemModel, DataBindingHolder> listener = detachListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * Used when setLayoutRes has not chosen another layout.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.item_language;
  }

  @Override
  public SettingsItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The bound listener sees the model before validateStateHasNotChangedSinceAdded is called with the position.
    OnModelBoundListener<SettingsItemModel, DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Reports a change to hashCode-covered state made between addTo and this bind, and passes the
   * adapter position with the message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SettingsItemModel setItemId(long id) {
    // Calls super.id(long) directly. The id(long) override below routes back here, and going through super
    // keeps the two from looping.
    super.id(id);
    return this;
  }

  /**
   * Uses the same direct super.id call for the two-long id; id(long, long) forwards here.
   */
  @Override
  public SettingsItemModel setItemIds(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Presence-only checks mean that two rows with the same values and different non-null click
   * listeners are equal. The last line is true when both click handlers are null or both are set.
   */
  @Override
  public boolean equals(Object o) {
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

  /**
   * The key variants call the matching super.id overloads directly. The EpoxyModel
   * id(CharSequence...) overrides forward to them.
   */
  @Override
  public SettingsItemModel setKey(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsItemModel setKeyWithId(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsItemModel setKeys(@Nullable CharSequence key,
      @Nullable CharSequence... extraKeys) {
    super.id(key, extraKeys);
    return this;
  }

  /**
   * Nine fields feed the hash, with the listeners and onClickItem counted as 1 or 0. The
   * multiplier on the base value reaches 31 to the 9th power, so the int wraps, as Java defines.
   * Setting only onClickItem on an otherwise empty model raises the result by exactly 1, because
   * it is added at the last step.
   */
  @Override
  public int hashCode() {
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

  /**
   * The Number array goes to super.id(Number...).
   */
  @Override
  public SettingsItemModel setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsItemModel setNameRes(Integer nameRes) {
    // Every setter calls onMutation() before it writes its field.
    onMutation();
    this.nameRes = nameRes;
    return this;
  }

  @Override
  public SettingsItemModelBuilder setConfig(@Nullable EpoxyModel.SpanSizeOverrideCallback config) {
    // Returns this same instance, since spanSizeOverride returns SettingsItemModel.
    return spanSizeOverride(config);
  }

  /**
   * EpoxyModel's id overloads forward to the named builder methods, which return SettingsItemModel
   * so calls can be chained.
   */
  @Override
  public EpoxyModel id(long id) {
    return setItemId(id);
  }

  public Integer getNameRes() {
    return this.nameRes;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return setItemIds(id1, id2);
  }

  @Override
  public SettingsItemModel setLogoRes(Integer logoRes) {
    onMutation();
    this.logoRes = logoRes;
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    return setKey(key);
  }

  public Integer getLogoRes() {
    return this.logoRes;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key, long id) {
    return setKeyWithId(key, id);
  }

  /**
   * Stores into connected, which is bound as isDefault.
   */
  @Override
  public SettingsItemModel setConnected(Boolean connected) {
    onMutation();
    this.connected = connected;
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence[] extraKeys) {
    return setKeys(key, extraKeys);
  }

  public Boolean getConnected() {
    return this.connected;
  }

  @Override
  public EpoxyModel id(@Nullable Number[] ids) {
    return setIds(ids);
  }

  /**
   * Stores into selected, which is bound as isSelect.
   */
  @Override
  public SettingsItemModel setSelected(Boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public Boolean getSelected() {
    return this.selected;
  }

  /**
   * Calls super.layout directly; the layout(int) override below forwards here.
   */
  @Override
  public SettingsItemModel setLayoutRes(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel layout(@LayoutRes int layoutRes) {
    return setLayoutRes(layoutRes);
  }

  @Override
  public SettingsItemModel setBoundListener(
      OnModelBoundListener<SettingsItemModel, DataBindingHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  public View.OnClickListener getOnClickItem() {
    return this.onClickItem;
  }

  /**
   * Prints the binding variable names next to the fields they come from, then the base class text.
   * The four model listeners are left out.
   */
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

  /**
   * Replaces any listener set through setClickListener, since both setters write onClickItem.
   */
  @Override
  public SettingsItemModel setOnClickItem(View.OnClickListener onClickItem) {
    onMutation();
    this.onClickItem = onClickItem;
    return this;
  }

  /**
   * Null clears onClickItem. Otherwise the model click listener is wrapped in a
   * WrappedEpoxyModelClickListener so it can be bound as a View.OnClickListener. Each call makes a
   * new wrapper.
   */
  @Override
  public SettingsItemModel setClickListener(
      OnModelClickListener<SettingsItemModel, DataBindingHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.onClickItem = null;
    } else {
      this.onClickItem = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Counts as a mutation because equals and hashCode track whether this listener is null.
   */
  @Override
  public SettingsItemModel setDetachListener(
      OnModelUnboundListener<SettingsItemModel, DataBindingHolder> listener) {
    onMutation();
    this.detachListener = listener;
    return this;
  }

  /**
   * Stores the listener that onVisibilityChanged calls with the visibility numbers.
   */
  @Override
  public SettingsItemModel setVisibilityListener(
      OnModelVisibilityChangedListener<SettingsItemModel, DataBindingHolder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    // Same order as onVisibilityStateChanged: the listener first, then super.
    OnModelVisibilityChangedListener<SettingsItemModel, DataBindingHolder> listener = visibilityListener;
    if (listener != null)  {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Stores the listener that onVisibilityStateChanged calls with the state.
   */
  @Override
  public SettingsItemModel setVisibilityStateListener(
      OnModelVisibilityStateChangedListener<SettingsItemModel, DataBindingHolder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }
}
