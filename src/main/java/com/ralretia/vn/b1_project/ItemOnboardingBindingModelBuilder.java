/*
 * Declares the chaining methods that ItemOnboardingBindingModel implements: setters for the three
 * strings and the four listeners, the id variants, styleWith and layout. Each method returns the
 * builder, so calls can be strung together.
 */
package com.ralretia.vn.b1_project;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ItemOnboardingBindingModelBuilder {
  ItemOnboardingBindingModelBuilder setPathImage(String pathImage);

  ItemOnboardingBindingModelBuilder setDescription(String description);

  /**
   * In the model, the numbers go straight to super.id(Number...).
   */
  ItemOnboardingBindingModelBuilder idNumbers(@Nullable Number... ids);

  ItemOnboardingBindingModelBuilder setBoundListener(
      OnModelBoundListener<ItemOnboardingBindingModel, DataBindingHolder> listener);

  /**
   * In the model, the key goes to super.id(CharSequence). idStringVarargs and idStringWithId below
   * use the matching multi-key and prefix overloads.
   */
  ItemOnboardingBindingModelBuilder idString(@Nullable CharSequence key);

  ItemOnboardingBindingModelBuilder idStringVarargs(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  ItemOnboardingBindingModelBuilder idStringWithId(@Nullable CharSequence keyPrefix, long id);

  /**
   * Takes an OnModelVisibilityStateChangedListener, which onVisibilityStateChanged invokes with the visibility state.
   */
  ItemOnboardingBindingModelBuilder setVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<ItemOnboardingBindingModel, DataBindingHolder> listener);

  /**
   * Takes an OnModelVisibilityChangedListener, which onVisibilityChanged invokes with visible percentages and pixel
   * sizes.
   */
  ItemOnboardingBindingModelBuilder setVisibilityStateChangedListener(
      OnModelVisibilityChangedListener<ItemOnboardingBindingModel, DataBindingHolder> listener);

  ItemOnboardingBindingModelBuilder setUnboundListener(
      OnModelUnboundListener<ItemOnboardingBindingModel, DataBindingHolder> listener);

  ItemOnboardingBindingModelBuilder id(long id);

  /**
   * In the model, the two longs go to super.id(long, long).
   */
  ItemOnboardingBindingModelBuilder idPair(long id1, long id2);

  /**
   * Takes a span size callback, which the model hands to spanSizeOverride.
   */
  ItemOnboardingBindingModelBuilder styleWith(@Nullable EpoxyModel.SpanSizeOverrideCallback styleBuilder);

  /**
   * Overrides the model's default layout resource.
   */
  ItemOnboardingBindingModelBuilder layout(@LayoutRes int layoutRes);

  ItemOnboardingBindingModelBuilder setContent(String content);
}
