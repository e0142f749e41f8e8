/*
 * Represents one row of the item_apps layout in an Epoxy list. The model holds an Integer logoApp
 * and a click listener and writes them into the layout's data-binding variables at bind time. It
 * also passes bind, unbind and visibility events on to optional listeners. Every setter calls
 * onMutation before writing, and handlePreBind and handlePostBind check that the state has not
 * changed since addTo, so fields must be set before the model is added. equals and hashCode
 * compare logoApp by value but listeners only by whether they are set.
 */
package com.ralretia.vn.b1_project;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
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

public class ItemAppsBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemAppsBindingModelBuilder {
  private OnModelBoundListener<ItemAppsBindingModel, DataBindingHolder> onBoundListener;

  private OnModelUnboundListener<ItemAppsBindingModel, DataBindingHolder> onUnboundListener;

  /**
   * Despite its name, this field holds the visibility-state listener; onVisibilityStateChanged is
   * what calls it.
   */
  private OnModelVisibilityStateChangedListener<ItemAppsBindingModel, DataBindingHolder> onVisibilityChangedListener;

  /**
   * Despite its name, this field holds the visibility-changed listener that onVisibilityChanged
   * calls with percentages and pixel sizes.
   */
  private OnModelVisibilityChangedListener<ItemAppsBindingModel, DataBindingHolder> onVisibilityStateChangedListener;

  private Integer logoApp;

  private View.OnClickListener onClickItem;

  /**
   * super.addTo adds the model, then addWithDebugValidation records its state for the
   * validateStateHasNotChangedSinceAdded checks at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Both names must exist as variables in the layout's data block. setVariable returns false for
   * an unknown name, and that false becomes an IllegalStateException.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.logoApp, logoApp)) {
      throw new IllegalStateException("The attribute logoApp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickItem, onClickItem)) {
      throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Used when this view last showed another model; only variables that differ are set again.
   * logoApp is compared by value and onClickItem only by null-ness, so replacing one non-null
   * listener with another does not rebind it here.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // If the previous model is of another type, nothing can be compared, so the full bind runs
    // instead.
    if (!(previousModel instanceof ItemAppsBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemAppsBindingModel that = (ItemAppsBindingModel) previousModel;
    if (logoApp != null ? !logoApp.equals(that.logoApp) : that.logoApp != null) {
      binding.setVariable(BR.logoApp, logoApp);
    }
    if ((onClickItem == null) != (that.onClickItem == null)) {
      binding.setVariable(BR.onClickItem, onClickItem);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The check runs after the bound listener, so a listener that changes the model during the bind
   * triggers it.
   */
  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This layout is used unless setLayoutResId or layout chooses another.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.item_apps;
  }

  @Override
  public ItemAppsBindingModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemAppsBindingModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemAppsBindingModel setIdLongs(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Example: two models with logoApp 5 and different non-null onClickItem listeners are equal,
   * while one with onClickItem null and one with a listener are not.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemAppsBindingModel)) return false;
    if (!super.equals(o)) return false;
    ItemAppsBindingModel that = (ItemAppsBindingModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (logoApp != null ? !logoApp.equals(that.logoApp) : that.logoApp != null) {
      return false;
    }
    if ((onClickItem == null) != (that.onClickItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  public ItemAppsBindingModel setKey(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemAppsBindingModel setKeyWithLong(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemAppsBindingModel setKeyWithSuffixes(@Nullable CharSequence key,
      @Nullable CharSequence... suffixes) {
    super.id(key, suffixes);
    return this;
  }

  /**
   * Kept consistent with equals: each listener adds 1 if set and 0 if not, logoApp adds its own
   * hash, and every step multiplies the running total by 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (logoApp != null ? logoApp.hashCode() : 0);
    result = 31 * result + (onClickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public ItemAppsBindingModel setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemAppsBindingModel setLayoutResId(@LayoutRes int layoutResId) {
    super.layout(layoutResId);
    return this;
  }

  @Override
  public ItemAppsBindingModelBuilder setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    return spanSizeOverride(spanSizeOverrideCallback);
  }

  /**
   * Each id overload forwards to a builder-named setter, and those call EpoxyModel's id through
   * super, so the calls do not loop back here.
   */
  @Override
  public EpoxyModel id(long id) {
    return setIdLong(id);
  }

  /**
   * onMutation runs before the write so that Epoxy can detect a change made after the model was
   * added.
   */
  @Override
  public ItemAppsBindingModel setLogoApp(Integer logoApp) {
    onMutation();
    this.logoApp = logoApp;
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return setIdLongs(id1, id2);
  }

  public Integer getLogoApp() {
    return logoApp;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    return setKey(key);
  }

  @Override
  public ItemAppsBindingModel setOnBoundListener(
      OnModelBoundListener<ItemAppsBindingModel, DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key, long id) {
    return setKeyWithLong(key, id);
  }

  public View.OnClickListener getOnClickItem() {
    return onClickItem;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence[] suffixes) {
    return setKeyWithSuffixes(key, suffixes);
  }

  @Override
  public ItemAppsBindingModel setOnClickItem(View.OnClickListener onClickItem) {
    onMutation();
    this.onClickItem = onClickItem;
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable Number[] ids) {
    return setIds(ids);
  }

  /**
   * Wraps the Epoxy-style listener as a View.OnClickListener, so it shares the onClickItem field
   * with setOnClickItem; whichever setter is called last wins, and null clears the field.
   */
  @Override
  public ItemAppsBindingModel setOnClickItemListener(
      OnModelClickListener<ItemAppsBindingModel, DataBindingHolder> onClickItem) {
    onMutation();
    if (onClickItem == null) {
      this.onClickItem = null;
    } else {
      this.onClickItem = new WrappedEpoxyModelClickListener<>(onClickItem);
    }
    return this;
  }

  /**
   * Despite its name, this takes an unbound listener and stores it in onUnboundListener, which
   * unbind calls.
   */
  @Override
  public ItemAppsBindingModel setOnVisibilityStateChangedListener(
      OnModelUnboundListener<ItemAppsBindingModel, DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onUnboundListener = onModelUnboundListener;
    return this;
  }

  /**
   * Stores into onVisibilityStateChangedListener, the field that onVisibilityChanged reads.
   */
  @Override
  public ItemAppsBindingModel setOnModelVisibilityChangedListener(
      OnModelVisibilityChangedListener<ItemAppsBindingModel, DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public EpoxyModel layout(@LayoutRes int layoutRes) {
    return setLayoutResId(layoutRes);
  }

  /**
   * The caller's listener runs before the base class handles the event.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Stores into onVisibilityChangedListener, the field that onVisibilityStateChanged reads.
   */
  @Override
  public ItemAppsBindingModel setOnVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<ItemAppsBindingModel, DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public String toString() {
    return "ItemAppsBindingModel_{"
        + "logoApp=" + logoApp
        + ", onClickItem=" + onClickItem
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Clears every field this class adds before super.reset clears the base state. A reset model
   * that is bound again sets both data variables to null.
   */
  @Override
  public ItemAppsBindingModel reset() {
    onBoundListener = null;
    onUnboundListener = null;
    onVisibilityChangedListener = null;
    onVisibilityStateChangedListener = null;
    logoApp = null;
    onClickItem = null;
    super.reset();
    return this;
  }

  @Override
  public ItemAppsBindingModel show() {
    super.show();
    return this;
  }

  @Override
  public ItemAppsBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemAppsBindingModel spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }
}
