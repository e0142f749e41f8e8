/*
 * Epoxy list model for the R.layout.item_seletc_device row that sets no binding variables and
 * holds only four optional listeners. A controller configures it with chained setters, and Epoxy
 * drives it through addTo, handlePreBind, handlePostBind, unbind and the two visibility callbacks.
 * It implements ItemSelectDeviceModelBuilder, so the builder methods return this class, while the
 * base id overloads are declared to return the base EpoxyModel type. equals and hashCode use only
 * whether each listener is set plus the base state, and that is what the add-time and bind-time
 * checks compare.
 */
package com.ralretia.vn.b1_project;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;

public class ItemSelectDeviceModel
    extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>,
        ItemSelectDeviceModelBuilder  {
  /**
   * Called after each bind with this model, the holder and the position; only whether it is set
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener_EpoxyGeneratedModel;

  private OnModelUnboundListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> unboundListener_EpoxyGeneratedModel;

  /**
   * Holds the OnModelVisibilityChangedListener, which setVisibilityStateChangedListener writes and
   * onVisibilityChanged calls.
   */
  private OnModelVisibilityChangedListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener_EpoxyGeneratedModel;

  /**
   * Holds the OnModelVisibilityStateChangedListener, which setVisibilityChangedListener writes and
   * onVisibilityStateChanged calls.
   */
  private OnModelVisibilityStateChangedListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCache) {
    super.addTo(modelCache);
    // Runs after the base addTo. With Epoxy validation on, this records the current hashCode as
    // the added state, which the later pre-bind and post-bind checks compare against.
    addWithDebugValidation(modelCache);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not. Example: base hash h with all four set gives
    // 923521*h + 29791 + 961 + 31 + 1 = 923521*h + 30784, wrapping on int overflow.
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
    // When the previous model is not an ItemSelectDeviceModel, it falls back to setDataBindingVariables(dataBinding), whose body
    // here is empty.
    if (!(previousModel instanceof ItemSelectDeviceModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemSelectDeviceModel that = (ItemSelectDeviceModel) previousModel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemSelectDeviceModel)) return false;
    if (!super.equals(o)) return false;
    ItemSelectDeviceModel that = (ItemSelectDeviceModel) o;
    // Only nullness is compared, so models whose listeners are different objects still count as
    // equal, matching hashCode.
    if ((boundListener_EpoxyGeneratedModel == null) != (that.boundListener_EpoxyGeneratedModel == null)) return false;
    if ((unboundListener_EpoxyGeneratedModel == null) != (that.unboundListener_EpoxyGeneratedModel == null)) return false;
    if ((visibilityChangedListener_EpoxyGeneratedModel == null) != (that.visibilityChangedListener_EpoxyGeneratedModel == null)) return false;
    if ((visibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.visibilityStateChangedListener_EpoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    // Reports a change made after addTo but before binding, using the hash recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener_EpoxyGeneratedModel != null) {
      // The listener is told only after the base unbind has finished.
      unboundListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // The bound listener, if present, runs first; validateStateHasNotChangedSinceAdded is then called with the bind-time message and
    // position.
    if (boundListener_EpoxyGeneratedModel != null) {
      boundListener_EpoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityStateChangedListener_EpoxyGeneratedModel != null) {
      // Called before the base handling with both visible percentages and both visible pixel
      // sizes.
      visibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  @androidx.annotation.LayoutRes
  protected int getDefaultLayout() {
    // Used when no layout(...) value has been set.
    return R.layout.item_seletc_device;
  }

  @Override
  public ItemSelectDeviceModel id(long id) {
    // The id variants call the base id and return this, so chains keep the ItemSelectDeviceModel
    // type.
    super.id(id);
    return this;
  }

  @Override
  public ItemSelectDeviceModel idPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemSelectDeviceModel idString(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemSelectDeviceModel idStringWithId(@Nullable CharSequence key, long style) {
    super.id(key, style);
    return this;
  }

  @Override
  public ItemSelectDeviceModel idStringVarargs(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemSelectDeviceModel idNumbers(@Nullable Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public ItemSelectDeviceModel layout(@androidx.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemSelectDeviceModelBuilder styleWith(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback styleBuilderCallback) {
    // Delegates to spanSizeOverride and returns the same object under the builder type.
    return spanSizeOverride(styleBuilderCallback);
  }

  // Base model setters are routed through the builder methods above.

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id1, long id2) {
    // Declared to return the base EpoxyModel, but the object returned is this model, through
    // idPair. Use the idX forms when a chain needs ItemSelectDeviceModel methods.
    return idPair(id1, id2);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key) {
    return idString(key);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key, long style) {
    return idStringWithId(key, style);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
    return idStringVarargs(key, otherKeys);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(@Nullable Number[] numbers) {
    return idNumbers(numbers);
  }

  @Override
  public ItemSelectDeviceModel setBoundListener(OnModelBoundListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Every listener setter calls onMutation() before assigning the field. Keep that order when adding
    // setters.
    onMutation();
    this.boundListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemSelectDeviceModel setUnboundListener(OnModelUnboundListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.unboundListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemSelectDeviceModel setVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Stores an OnModelVisibilityStateChangedListener where onVisibilityStateChanged reads it.
    this.visibilityChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemSelectDeviceModel setVisibilityStateChangedListener(
      OnModelVisibilityChangedListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Stores an OnModelVisibilityChangedListener, which onVisibilityChanged calls with the four
    // size measurements.
    this.visibilityStateChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityChangedListener_EpoxyGeneratedModel != null) {
      // Called with the new visibility state before the base handling runs.
      visibilityChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemSelectDeviceModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemSelectDeviceModel reset() {
    // Clears all four listeners without onMutation, then resets the base state, so equals and
    // hashCode afterwards see every listener as unset.
    boundListener_EpoxyGeneratedModel = null;
    unboundListener_EpoxyGeneratedModel = null;
    visibilityChangedListener_EpoxyGeneratedModel = null;
    visibilityStateChangedListener_EpoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public ItemSelectDeviceModel show() {
    super.show();
    return this;
  }

  @Override
  public ItemSelectDeviceModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemSelectDeviceModel spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback styleBuilderCallback) {
    super.spanSizeOverride(styleBuilderCallback);
    return this;
  }

  @Override
  public String toString() {
    // The braces stay empty because no field of this class is printed; the base toString follows.
    return "ItemSeletcDeviceBindingModel_{"
        + "}" + super.toString();
  }
}
