/*
 * Holds one list row's values (a name, an ipName string, a logo resource Integer, a connected flag
 * and a click listener) and pushes them into the item_find_tivi data binding when Epoxy binds the
 * row. Setters call onMutation, store the value and return this so calls chain. The four listener
 * fields are called back from Epoxy's bind, unbind and visibility hooks. On a fresh bind every
 * value is set and a missing layout variable throws; on a rebind against an earlier
 * FindTiviItemModel only changed values are set. equals and hashCode cover these same fields, so
 * Epoxy can tell models apart and notice a change made after the model was added.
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
 * Epoxy data binding model for the item_find_tivi layout.
 */
public class FindTiviItemModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>,
        TiviItemBindingModelBuilder {
  /**
   * Called from handlePostBind with the holder and adapter position after each bind. Like the
   * other three listeners, only whether it is set counts in equals and hashCode, not which
   * listener it is.
   */
  private OnModelBoundListener<FindTiviItemModel, DataBindingHolder> boundListener;
  /**
   * Called from unbind once the superclass has finished unbinding the holder.
   */
  private OnModelUnboundListener<FindTiviItemModel, DataBindingHolder> detachListener;
  /**
   * Forwarded from onVisibilityChanged with the model, holder and previous visible size, before
   * the superclass handling runs.
   */
  private OnModelVisibilityChangedListener<FindTiviItemModel, DataBindingHolder> visibilityListener;
  private OnModelVisibilityStateChangedListener<FindTiviItemModel, DataBindingHolder> visibilityStateListener;
  /**
   * These four display values may each be null; a null is passed to the binding as is, both on a
   * full bind and when it differs from the previous model.
   */
  private String name;
  private String ipName;
  private Integer logoRes;
  private Boolean connected;
  /**
   * Holds either a plain listener from setOnClickListener or a WrappedEpoxyModelClickListener from
   * setOnModelClickListener. equals, hashCode and the partial rebind only check whether it is
   * null.
   */
  private View.OnClickListener onClickItem;

  @Override
  public void onVisibilityStateChanged(int viewVisibilityState_, DataBindingHolder object_) {
    if (visibilityStateListener != null) {
      // The registered listener hears of the new state before the superclass handles it.
      visibilityStateListener.onVisibilityStateChanged(this, object_, viewVisibilityState_);
    }
    super.onVisibilityStateChanged(viewVisibilityState_, object_);
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleDx_, float previouslyVisibleDy_, int previouslyVisibleWidth_, int previouslyVisibleHeight_, DataBindingHolder object_) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object_, previouslyVisibleDx_, previouslyVisibleDy_, previouslyVisibleWidth_, previouslyVisibleHeight_);
    }
    super.onVisibilityChanged(previouslyVisibleDx_, previouslyVisibleDy_, previouslyVisibleWidth_, previouslyVisibleHeight_, object_);
  }

  @Override
  public FindTiviItemModel reset() {
    // Every field and listener is cleared before the superclass reset, so a reused model starts
    // empty and a later full bind passes null to all five layout variables.
    boundListener = null;
    detachListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    name = null;
    ipName = null;
    logoRes = null;
    connected = null;
    onClickItem = null;
    super.reset();
    return this;
  }

  @Override
  public FindTiviItemModel show() {
    super.show();
    return this;
  }

  @Override
  public FindTiviItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FindTiviItemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback costomSpanSize) {
    super.spanSizeOverride(costomSpanSize);
    return this;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // After super.addTo puts the model in the controller, addWithDebugValidation lets Epoxy record
    // its state, which handlePreBind and handlePostBind later check through
    // validateStateHasNotChangedSinceAdded.
    addWithDebugValidation(holder);
  }

  /**
   * Sets every attribute on the binding and fails when the layout lacks a matching variable.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Variable ids are the data binding ids of the layout's variables.
    if (!binding.setVariable(BR.nameTv, name)) {
      // setVariable returns false when the layout has no variable with that id, so a layout that
      // drops nameTv fails on the first bind instead of showing nothing. Variables are set in the
      // order nameTv, ipName, logoTv, isConnected, onClickItem, so an earlier failure leaves the
      // later ones unset.
      throw new IllegalStateException("The attribute nameTv was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.ipName, ipName)) {
      throw new IllegalStateException("The attribute ipName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.logoTv, logoRes)) {
      throw new IllegalStateException("The attribute logoTv was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isConnected, connected)) {
      throw new IllegalStateException("The attribute isConnected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickItem, onClickItem)) {
      throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Updates only the attributes that differ from the previously bound model; a model of another
   * type gets all attributes set.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Any previous model that is not a FindTiviItemModel, null included, gives nothing to diff
    // against, so the one-argument overload sets every variable and may throw.
    if (!(previousModel instanceof FindTiviItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    FindTiviItemModel that = (FindTiviItemModel) previousModel;
    // A value is rebound only when its null-ness differs or both are non-null and unequal. For
    // example, previous and current name both "Hall" makes no call, while previous null and
    // current "Hall" sets BR.nameTv. Unlike the full bind, setVariable's return value is ignored
    // here.
    if ((this.name == null) != (that.name == null)) {
      binding.setVariable(BR.nameTv, this.name);
    } else if (this.name != null) {
      if (!this.name.equals(that.name)) {
        binding.setVariable(BR.nameTv, this.name);
      }
    }
    if ((this.ipName == null) != (that.ipName == null)) {
      binding.setVariable(BR.ipName, this.ipName);
    } else if (this.ipName != null) {
      if (!this.ipName.equals(that.ipName)) {
        binding.setVariable(BR.ipName, this.ipName);
      }
    }
    // Integer and Boolean are compared with equals, so two boxed logo values of 7 count as equal
    // even when they are different objects.
    if ((this.logoRes == null) != (that.logoRes == null)) {
      binding.setVariable(BR.logoTv, this.logoRes);
    } else if (this.logoRes != null) {
      if (!this.logoRes.equals(that.logoRes)) {
        binding.setVariable(BR.logoTv, this.logoRes);
      }
    }
    if ((this.connected == null) != (that.connected == null)) {
      binding.setVariable(BR.isConnected, this.connected);
    } else if (this.connected != null) {
      if (!this.connected.equals(that.connected)) {
        binding.setVariable(BR.isConnected, this.connected);
      }
    }
    // The click listener is compared only by null-ness, so going from one non-null listener to
    // another non-null listener sets nothing here.
    if ((this.onClickItem == null) != (that.onClickItem == null)) {
      binding.setVariable(BR.onClickItem, this.onClickItem);
    }
  }

  /**
   * Unbinds the holder, then notifies the unbind listener.
   *
   * @param holder The holder being detached from the window.
   */
  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (detachListener != null) {
      detachListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (boundListener != null) {
      // The bound listener runs before the check, so a listener that changes this model can make
      // validateStateHasNotChangedSinceAdded fail with the during-bind message.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel, DataBindingHolder holder, int position) {
    // Runs before any variable is set, so a change made between addTo and binding is reported with
    // the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless setLayoutId or layout chooses another layout, which must still declare all five
    // variables.
    return R.layout.item_find_tivi;
  }

  @Override
  public FindTiviItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public FindTiviItemModel idFromLong(long id) {
    // This and the other idFrom methods pass their keys to the matching superclass id overload and
    // return this; the id overrides further down call back into them.
    super.id(id);
    return this;
  }

  @Override
  public FindTiviItemModel idFromLongs(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FindTiviItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FindTiviItemModel that = (FindTiviItemModel) o;
    // The four lifecycle listeners and the click listener count only as present or absent, while
    // name, ipName, logoRes and connected are compared by value; two models that differ only in
    // which non-null click listener they hold are equal.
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
    if ((name == null) != (that.name == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if ((ipName == null) != (that.ipName == null)) {
      return false;
    }
    if (ipName != null ? !ipName.equals(that.ipName) : that.ipName != null) {
      return false;
    }
    if ((logoRes == null) != (that.logoRes == null)) {
      return false;
    }
    if (logoRes != null ? !logoRes.equals(that.logoRes) : that.logoRes != null) {
      return false;
    }
    if ((connected == null) != (that.connected == null)) {
      return false;
    }
    if (connected != null ? !connected.equals(that.connected) : that.connected != null) {
      return false;
    }
    if ((onClickItem == null) != (that.onClickItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  public FindTiviItemModel idFromCharSequence(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public FindTiviItemModel idFromCharSequenceAndLong(@Nullable CharSequence charSequence,
      long id) {
    super.id(charSequence, id);
    return this;
  }

  @Override
  public FindTiviItemModel idFromCharSequences(@Nullable CharSequence key1,
      @Nullable CharSequence... extraKeys) {
    super.id(key1, extraKeys);
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 when set and 0 otherwise, and each value adds its own
    // hashCode, each step being 31 * result + part with normal int overflow. With every field null
    // the result is super.hashCode() times 31 to the ninth power.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (ipName != null ? ipName.hashCode() : 0);
    result = 31 * result + (logoRes != null ? logoRes.hashCode() : 0);
    result = 31 * result + (connected != null ? connected.hashCode() : 0);
    result = 31 * result + (onClickItem != null ? 1 : 0);
    return result;
  }

  @Override
  public FindTiviItemModel idFromNumbers(@Nullable Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public FindTiviItemModel secondaryStringValue(String ipName) {
    // onMutation runs before the assignment in every setter. The value is stored as ipName and
    // bound under BR.ipName.
    onMutation();
    this.ipName = ipName;
    return this;
  }

  @Override
  public TiviItemBindingModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Returns the builder type, but runs the same spanSizeOverride as above.
    return spanSizeOverride(spanSizeOverride);
  }

  @Override
  public EpoxyModel id(long id) {
    return idFromLong(id);
  }

  /**
   * Returns null until secondaryStringValue stores a value, and again after reset.
   */
  public String getIpName() {
    return ipName;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return idFromLongs(id1, id2);
  }

  @Override
  public FindTiviItemModel booleanValue(Boolean connected) {
    // Stored as connected and bound under BR.isConnected.
    onMutation();
    this.connected = connected;
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence charSequence) {
    return idFromCharSequence(charSequence);
  }

  public Boolean getConnected() {
    return connected;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence charSequence, long id) {
    return idFromCharSequenceAndLong(charSequence, id);
  }

  @Override
  public FindTiviItemModel setLayoutId(@LayoutRes int layoutRes) {
    // Both this and layout end in super.layout, which replaces the default item_find_tivi layout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key1, @Nullable CharSequence[] otherKeys) {
    return idFromCharSequences(key1, otherKeys);
  }

  @Override
  public FindTiviItemModel integerValue(Integer logoRes) {
    // Stored as logoRes and bound under BR.logoTv.
    onMutation();
    this.logoRes = logoRes;
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable Number[] numbers) {
    return idFromNumbers(numbers);
  }

  public Integer getLogoRes() {
    return logoRes;
  }

  @Override
  public FindTiviItemModel stringValue(String name) {
    // Stored as name and bound under BR.nameTv.
    onMutation();
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  @Override
  public EpoxyModel layout(@LayoutRes int layoutRes) {
    return setLayoutId(layoutRes);
  }

  @Override
  public FindTiviItemModel setOnBindListener(OnModelBoundListener<FindTiviItemModel, DataBindingHolder> listener) {
    // Listener setters call onMutation as the value setters do, because whether a listener is set
    // is part of equals and hashCode.
    onMutation();
    boundListener = listener;
    return this;
  }

  public View.OnClickListener getOnClickItem() {
    return onClickItem;
  }

  @Override
  public String toString() {
    // Prints the layout variable names rather than the field names, followed by the superclass
    // text.
    return "ItemFindTiviBindingModel_{"
        + "nameTv=" + name
        + ", ipName=" + ipName
        + ", logoTv=" + logoRes
        + ", isConnected=" + connected
        + ", onClickItem=" + onClickItem
        + "}"
        + super.toString();
  }

  @Override
  public FindTiviItemModel setOnClickListener(
      View.OnClickListener onClickListener) {
    onMutation();
    this.onClickItem = onClickListener;
    return this;
  }

  @Override
  public FindTiviItemModel setOnModelClickListener(OnModelClickListener<FindTiviItemModel, DataBindingHolder> listener) {
    onMutation();
    // A null listener clears the click listener; any other is wrapped so it can be handed to the
    // layout as a View.OnClickListener, replacing any plain listener set before.
    if (listener == null) {
      onClickItem = null;
    } else {
      onClickItem = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public FindTiviItemModel setOnUnbindListener(OnModelUnboundListener<FindTiviItemModel, DataBindingHolder> listener) {
    onMutation();
    detachListener = listener;
    return this;
  }

  @Override
  public FindTiviItemModel setOnVisibilityChangedListener(
      OnModelVisibilityChangedListener<FindTiviItemModel, DataBindingHolder> listener) {
    onMutation();
    visibilityListener = listener;
    return this;
  }

  @Override
  public FindTiviItemModel setOnVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<FindTiviItemModel, DataBindingHolder> listener) {
    onMutation();
    visibilityStateListener = listener;
    return this;
  }
}
