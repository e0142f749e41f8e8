/*
 * Declares the chaining methods for an Epoxy model typed ItemOnboardingNativeModel: id overloads,
 * four listener setters, styleWith and layout. It has no setters for bound values, so through this
 * interface a caller sets only ids, listeners, span size and layout.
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
public interface OnboardingNativeModelBuilder {
  /**
   * The numeric, string and prefixed ids all share the name id. Only idStringVarargs and idPair
   * have their own names.
   */
  OnboardingNativeModelBuilder id(@Nullable Number... ids);

  OnboardingNativeModelBuilder setBoundListener(
      OnModelBoundListener<ItemOnboardingNativeModel, DataBindingHolder> listener);

  OnboardingNativeModelBuilder id(@Nullable CharSequence key);

  OnboardingNativeModelBuilder idStringVarargs(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  OnboardingNativeModelBuilder id(@Nullable CharSequence keyPrefix, long id);

  /**
   * Here setVisibilityStateChangedListener takes the state listener type and
   * setVisibilityChangedListener takes the percentage type. ItemOnboardingBindingModelBuilder
   * pairs these names the other way round.
   */
  OnboardingNativeModelBuilder setVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<ItemOnboardingNativeModel, DataBindingHolder> listener);

  OnboardingNativeModelBuilder setVisibilityChangedListener(
      OnModelVisibilityChangedListener<ItemOnboardingNativeModel, DataBindingHolder> listener);

  OnboardingNativeModelBuilder setUnboundListener(
      OnModelUnboundListener<ItemOnboardingNativeModel, DataBindingHolder> listener);

  OnboardingNativeModelBuilder id(long id);

  OnboardingNativeModelBuilder idPair(long id1, long id2);

  OnboardingNativeModelBuilder styleWith(@Nullable EpoxyModel.SpanSizeOverrideCallback styleBuilder);

  OnboardingNativeModelBuilder layout(@LayoutRes int layoutRes);
}
