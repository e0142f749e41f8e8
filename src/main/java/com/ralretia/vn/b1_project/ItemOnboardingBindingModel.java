/*
 * Holds three nullable strings for one item and writes them into the binding variables of a
 * data-bound layout that an Epoxy controller shows. Setters call onMutation and return the model
 * for chaining. addTo records the model's state, and handlePreBind and handlePostBind later check
 * through validateStateHasNotChangedSinceAdded that it has not changed. A bind against a previous
 * model of this class writes only the strings that differ, while any other bind writes all three.
 * equals and hashCode compare the strings by value but the four listeners only by whether they are
 * set.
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

/**
 * Data-binding Epoxy model for R.layout.item_onboarding. Three String values are bound to
 * variables pathImage, content and description. It has no click listener.
 */
public class ItemOnboardingBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, ItemOnboardingBindingModelBuilder {
  /**
   * Called by handlePostBind with the adapter position after each bind; null means no callback.
   */
  private OnModelBoundListener<ItemOnboardingBindingModel, DataBindingHolder> boundListener;

  /**
   * Set through setUnboundListener and called by unbind after super.unbind has run.
   */
  private OnModelUnboundListener<ItemOnboardingBindingModel, DataBindingHolder> unboundListener;

  /**
   * Written by setVisibilityChangedListener and read by onVisibilityStateChanged, which passes it
   * the visibility state.
   */
  private OnModelVisibilityStateChangedListener<ItemOnboardingBindingModel, DataBindingHolder> visibilityChangedListener;

  /**
   * Written by setVisibilityStateChangedListener and read by onVisibilityChanged, which passes it
   * visible percentages and pixel sizes.
   */
  private OnModelVisibilityChangedListener<ItemOnboardingBindingModel, DataBindingHolder> visibilityStateChangedListener;

  /**
   * Bound as pathImage; null is allowed and counts as equal only to another null.
   */
  private String pathImage;

  private String content;

  private String description;

  /**
   * After the superclass puts the model in the controller, addWithDebugValidation keeps its
   * add-time state. The later validateStateHasNotChangedSinceAdded calls compare hashCode against
   * that state, so hashCode has to cover every value that is bound.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // The BR fields are the layout's data binding variable ids.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Order is pathImage, content, description. A variable the layout lacks throws at that point, and later ones stay
    // unset.
    if (!binding.setVariable(BR.pathImage, this.pathImage)) {
      throw new IllegalStateException("The attribute pathImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.content, this.content)) {
      throw new IllegalStateException("The attribute content was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.description, this.description)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Epoxy uses this overload when the view was last bound to previousModel, so only changed
   * variables need writing. Each string is compared null-safely: previous content A and new
   * content A writes nothing, while previous null and new A writes content. Here the result of
   * setVariable is not checked, unlike in the full bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of any other type, or null, gets the full setDataBindingVariables(binding) bind.
    if (!(previousModel instanceof ItemOnboardingBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemOnboardingBindingModel that = (ItemOnboardingBindingModel) previousModel;
    if (this.pathImage != null ? !this.pathImage.equals(that.pathImage) : that.pathImage != null) {
      binding.setVariable(BR.pathImage, this.pathImage);
    }
    if (this.content != null ? !this.content.equals(that.content) : that.content != null) {
      binding.setVariable(BR.content, this.content);
    }
    if (this.description != null ? !this.description.equals(that.description) : that.description != null) {
      binding.setVariable(BR.description, this.description);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // super.unbind runs before the unbound listener, the reverse of onVisibilityChanged and onVisibilityStateChanged.
    super.unbind(holder);
    // Read once into a local, so the null check and the call use the same reference.
    OnModelUnboundListener<ItemOnboardingBindingModel, DataBindingHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemOnboardingBindingModel setContent(String content) {
    // Each setter calls onMutation() before writing its field.
    onMutation();
    this.content = content;
    return this;
  }

  public String getContent() {
    return this.content;
  }

  /**
   * Used when no layout has been set through layout(int).
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.item_onboarding;
  }

  @Override
  public ItemOnboardingBindingModel setDescription(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public String getDescription() {
    return this.description;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The bound listener runs before validateStateHasNotChangedSinceAdded is called with the position.
    OnModelBoundListener<ItemOnboardingBindingModel, DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // Catches any change to hashCode-covered state made by the bound listener or by the bind
    // itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Because listeners are compared only by presence, two models with the same three strings and
   * different non-null bound listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemOnboardingBindingModel)) return false;
    if (!super.equals(o)) return false;
    ItemOnboardingBindingModel that = (ItemOnboardingBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (pathImage != null ? !pathImage.equals(that.pathImage) : that.pathImage != null) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    return true;
  }

  @Override
  public ItemOnboardingBindingModel hide() {
    super.hide();
    return this;
  }

  /**
   * Reports a change to hashCode-covered state made after addTo and before this bind, and passes
   * the adapter position with the message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder modelCache, DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each named id method calls the matching super.id overload directly. The EpoxyModel-typed id
   * overrides forward to these methods, so the two never call each other in a circle.
   */
  @Override
  public ItemOnboardingBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Each step multiplies by 31 and adds the next field, and int overflow wraps around. With no
   * listeners and all strings null, the result is super.hashCode() times 31 to the 7th. Setting
   * only the bound listener adds 31 to the 6th, 887503681, on top of that.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (pathImage != null ? pathImage.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public ItemOnboardingBindingModel idPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Gives callers that hold the base EpoxyModel type the same path as idPair.
   */
  @Override
  public EpoxyModel id(long id1, long id2) {
    return idPair(id1, id2);
  }

  @Override
  public ItemOnboardingBindingModel idString(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    return idString(key);
  }

  @Override
  public ItemOnboardingBindingModel idStringWithId(@Nullable CharSequence keyPrefix, long id) {
    super.id(keyPrefix, id);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence keyPrefix, long id) {
    return idStringWithId(keyPrefix, id);
  }

  @Override
  public ItemOnboardingBindingModel idStringVarargs(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * The array arrives as the varargs otherKeys, so this call and idStringVarargs(key, ...) do the
   * same thing.
   */
  @Override
  public EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
    return idStringVarargs(key, otherKeys);
  }

  @Override
  public ItemOnboardingBindingModel idNumbers(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable Number[] ids) {
    return idNumbers(ids);
  }

  /**
   * Chooses a layout for this model in place of getDefaultLayout.
   */
  @Override
  public ItemOnboardingBindingModel layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Counts as a mutation because equals and hashCode track whether this listener is null.
   */
  @Override
  public ItemOnboardingBindingModel setBoundListener(
      OnModelBoundListener<ItemOnboardingBindingModel, DataBindingHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ItemOnboardingBindingModel setUnboundListener(
      OnModelUnboundListener<ItemOnboardingBindingModel, DataBindingHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    // The field typed OnModelVisibilityChangedListener gets the visibility numbers before
    // super.onVisibilityChanged.
    OnModelVisibilityChangedListener<ItemOnboardingBindingModel, DataBindingHolder> listener = visibilityStateChangedListener;
    if (listener != null)  {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ItemOnboardingBindingModel setVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<ItemOnboardingBindingModel, DataBindingHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    // The field typed OnModelVisibilityStateChangedListener gets the state before super.onVisibilityStateChanged.
    OnModelVisibilityStateChangedListener<ItemOnboardingBindingModel, DataBindingHolder> listener = visibilityChangedListener;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Prints the three strings and then the base class text. Listeners are left out.
   */
  @Override
  public String toString() {
    return "ItemOnboardingBindingModel_{"
        + "pathImage=" + pathImage
        + ", content=" + content
        + ", description=" + description
        + "}"
        + super.toString();
  }

  @Override
  public ItemOnboardingBindingModel setPathImage(String pathImage) {
    onMutation();
    this.pathImage = pathImage;
    return this;
  }

  public String getPathImage() {
    return this.pathImage;
  }

  @Override
  public ItemOnboardingBindingModel reset() {
    // Clears all listeners and strings, then calls super.reset.
    boundListener = null;
    unboundListener = null;
    visibilityChangedListener = null;
    visibilityStateChangedListener = null;
    this.pathImage = null;
    this.content = null;
    this.description = null;
    super.reset();
    return this;
  }

  @Override
  public ItemOnboardingBindingModel show() {
    super.show();
    return this;
  }

  @Override
  public ItemOnboardingBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemOnboardingBindingModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback style) {
    super.spanSizeOverride(style);
    return this;
  }

  @Override
  public ItemOnboardingBindingModelBuilder styleWith(@Nullable EpoxyModel.SpanSizeOverrideCallback config) {
    // Forwards to spanSizeOverride and returns this instance.
    return spanSizeOverride(config);
  }

  /**
   * Stores into visibilityStateChangedListener, the field that onVisibilityChanged reads.
   */
  @Override
  public ItemOnboardingBindingModel setVisibilityStateChangedListener(
      OnModelVisibilityChangedListener<ItemOnboardingBindingModel, DataBindingHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }
}
