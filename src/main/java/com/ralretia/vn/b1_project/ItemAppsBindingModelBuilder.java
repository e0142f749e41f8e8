/*
 * Chainable setter interface that ItemAppsBindingModel implements; every method returns a builder
 * so calls can be chained, and the model narrows most return types to itself. It lets callers
 * configure an item_apps row without seeing the model's other members.
 */
package com.ralretia.vn.b1_project;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ItemAppsBindingModelBuilder {
  ItemAppsBindingModelBuilder setIds(@Nullable Number... ids);

  ItemAppsBindingModelBuilder setOnBoundListener(
      OnModelBoundListener<ItemAppsBindingModel, DataBindingHolder> onModelBoundListener);

  ItemAppsBindingModelBuilder setKey(@Nullable CharSequence id);

  ItemAppsBindingModelBuilder setKeyWithSuffixes(@Nullable CharSequence key,
      @Nullable CharSequence... suffixes);

  ItemAppsBindingModelBuilder setKeyWithLong(@Nullable CharSequence key, long id);

  /**
   * Takes a visibility-state listener; the model stores it in its onVisibilityChangedListener
   * field.
   */
  ItemAppsBindingModelBuilder setOnVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<ItemAppsBindingModel, DataBindingHolder> onVisibilityStateChangedListener);

  /**
   * Takes the visibility-changed listener, which receives percentages and pixel sizes; the model
   * stores it in onVisibilityStateChangedListener.
   */
  ItemAppsBindingModelBuilder setOnModelVisibilityChangedListener(
      OnModelVisibilityChangedListener<ItemAppsBindingModel, DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * Despite its name, this takes an unbound listener, which the model calls from unbind.
   */
  ItemAppsBindingModelBuilder setOnVisibilityStateChangedListener(
      OnModelUnboundListener<ItemAppsBindingModel, DataBindingHolder> onModelUnboundListener);

  ItemAppsBindingModelBuilder setIdLong(long id);

  ItemAppsBindingModelBuilder setIdLongs(long id1, long id2);

  ItemAppsBindingModelBuilder setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  ItemAppsBindingModelBuilder setLayoutResId(@LayoutRes int layoutResId);

  /**
   * Both click setters write the same field, so only the one called last takes effect.
   */
  ItemAppsBindingModelBuilder setOnClickItemListener(
      OnModelClickListener<ItemAppsBindingModel, DataBindingHolder> onClickItem);

  ItemAppsBindingModelBuilder setOnClickItem(View.OnClickListener onClickItem);

  /**
   * Equality and partial rebinding compare this value with equals, so a new Integer with the same
   * value does not trigger a rebind.
   */
  ItemAppsBindingModelBuilder setLogoApp(Integer logoApp);
}
