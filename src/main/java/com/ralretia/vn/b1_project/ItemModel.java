/*
 * Epoxy list model for the R.layout.item_searching_tivi row that sets no data binding variables,
 * so its only state beyond the base model is four optional listeners. A controller configures it
 * with chained id, layout and listener setters that return this, then adds it with addTo. Epoxy
 * then calls handlePreBind, handlePostBind, unbind and the two visibility callbacks, and each one
 * forwards to its listener when that listener is set. equals and hashCode look only at whether
 * each listener is set plus the base state, and that is what the add-time and bind-time checks
 * compare.
 */
package com.ralretia.vn.b1_project;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;

public class ItemModel
    extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>,
        ItemModelBuilder  {
  /**
   * Called with this model, the holder and the position after each bind; only whether it is set
   * affects equals and hashCode.
   */
  private OnModelBoundListener<ItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener_EpoxyGeneratedModel;

  private OnModelUnboundListener<ItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener_EpoxyGeneratedModel;

  /**
   * Holds the OnModelVisibilityChangedListener, which setVisibilityChangedListener writes and
   * onVisibilityChanged calls.
   */
  private OnModelVisibilityChangedListener<ItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener_EpoxyGeneratedModel;

  /**
   * Holds the OnModelVisibilityStateChangedListener, which setVisibilityStateChangedListener
   * writes and onVisibilityStateChanged calls.
   */
  private OnModelVisibilityStateChangedListener<ItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCache) {
    super.addTo(modelCache);
    // Runs after the base addTo. When Epoxy validation is on, this records the model's hashCode,
    // and validateStateHasNotChangedSinceAdded later compares against it, so setting a listener
    // after adding changes the hash and is reported.
    addWithDebugValidation(modelCache);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0. Example: base hash h with only the bound listener set gives
    // 31*(31*(31*(31*h+1)+0)+0)+0 = 923521*h + 29791, wrapping on int overflow.
    result = 31 * result + (boundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding) {
  }

  @Override
  protected void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // Without an ItemModel as the previous model, it falls back to setDataBindingVariables(dataBinding), whose body here is empty.
    if (!(previousModel instanceof ItemModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemModel that = (ItemModel) previousModel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemModel)) return false;
    if (!super.equals(o)) return false;
    ItemModel that = (ItemModel) o;
    // Two models whose listeners are different non-null objects still compare equal, because only
    // nullness is checked; this matches hashCode.
    if ((boundListener_EpoxyGeneratedModel == null) != (that.boundListener_EpoxyGeneratedModel == null)) return false;
    if ((unboundListener_EpoxyGeneratedModel == null) != (that.unboundListener_EpoxyGeneratedModel == null)) return false;
    if ((visibilityChangedListener_EpoxyGeneratedModel == null) != (that.visibilityChangedListener_EpoxyGeneratedModel == null)) return false;
    if ((visibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.visibilityStateChangedListener_EpoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    // Runs before the view is bound and reports any change made between addTo and binding,
    // measured against the state recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener_EpoxyGeneratedModel != null) {
      // The listener is told only after the base unbind has run.
      unboundListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // The bound listener, if set, runs before validateStateHasNotChangedSinceAdded is called with the bind-time message.
    if (boundListener_EpoxyGeneratedModel != null) {
      boundListener_EpoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityStateChangedListener_EpoxyGeneratedModel != null) {
      // The listener runs before the base visibility handling and receives the same four
      // measurements.
      visibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  @androidx.annotation.LayoutRes
  protected int getDefaultLayout() {
    // Used when no layout(...) value has been set on the model.
    return R.layout.item_searching_tivi;
  }

  @Override
  public ItemModel id(long id) {
    // Each id variant calls the base id and returns this, so chained calls keep the ItemModel
    // type.
    super.id(id);
    return this;
  }

  public ItemModel idPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public ItemModel idString(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public ItemModel idStringWithId(@Nullable CharSequence key, long style) {
    super.id(key, style);
    return this;
  }

  public ItemModel idStringVarargs(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public ItemModel idNumbers(@Nullable Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public ItemModel layout(@androidx.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public ItemModelBuilder styleWith(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback styleBuilderCallback) {
    // Returns the builder type, but the object is the same one, because spanSizeOverride returns
    // this.
    return spanSizeOverride(styleBuilderCallback);
  }

  // Base model setters are routed through the builder methods above.

  @Override
  public ItemModel id(long id1, long id2) {
    // These overrides narrow the base return type to ItemModel, so chains that start from a base
    // id signature stay on this class.
    return idPair(id1, id2);
  }

  @Override
  public ItemModel id(@Nullable CharSequence key) {
    return idString(key);
  }

  @Override
  public ItemModel id(@Nullable CharSequence key, long style) {
    return idStringWithId(key, style);
  }

  @Override
  public ItemModel id(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
    return idStringVarargs(key, otherKeys);
  }

  @Override
  public ItemModel id(@Nullable Number[] numbers) {
    return idNumbers(numbers);
  }

  @Override
  public ItemModel setBoundListener(OnModelBoundListener<ItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation() is called before each listener assignment in all four setters. Keep that order in any
    // new setter.
    onMutation();
    this.boundListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemModel setUnboundListener(OnModelUnboundListener<ItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.unboundListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemModel setVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<ItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Fills visibilityChangedListener_EpoxyGeneratedModel, the field that onVisibilityStateChanged
    // calls.
    this.visibilityChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemModel setVisibilityChangedListener(
      OnModelVisibilityChangedListener<ItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Fills visibilityStateChangedListener_EpoxyGeneratedModel, the field that onVisibilityChanged
    // calls.
    this.visibilityStateChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityChangedListener_EpoxyGeneratedModel != null) {
      visibilityChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemModel reset() {
    // Clears the listeners directly without calling onMutation, then lets the base reset its own
    // state; afterwards equals and hashCode see all four as unset.
    boundListener_EpoxyGeneratedModel = null;
    unboundListener_EpoxyGeneratedModel = null;
    visibilityChangedListener_EpoxyGeneratedModel = null;
    visibilityStateChangedListener_EpoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public ItemModel show() {
    super.show();
    return this;
  }

  @Override
  public ItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback styleBuilderCallback) {
    super.spanSizeOverride(styleBuilderCallback);
    return this;
  }

  @Override
  public String toString() {
    // The braces stay empty because this class prints none of its own fields; the base toString
    // follows.
    return "ItemSearchingTiviBindingModel_{"
        + "}" + super.toString();
  }
}
