/*
 * Chainable setter interface for models that use ItemBranchTiviBindingModel listeners. Most of its
 * setters share the name set and differ only in parameter type, so the argument's static type
 * decides which one Java calls.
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
public interface ItemBindingModelBuilder {
  /**
   * A bare null argument matches several set overloads and is ambiguous, so a null has to be cast
   * to the intended type.
   */
  ItemBindingModelBuilder set(@Nullable Number... ids);

  ItemBindingModelBuilder set(
      OnModelBoundListener<ItemBranchTiviBindingModel, DataBindingHolder> onModelBoundListener);

  ItemBindingModelBuilder set(@Nullable CharSequence key);

  /**
   * A call such as set("a") with one argument resolves to the single CharSequence overload, not
   * this one, because varargs overloads are chosen last.
   */
  ItemBindingModelBuilder set(@Nullable CharSequence key,
      @Nullable CharSequence... suffixes);

  ItemBindingModelBuilder set(@Nullable CharSequence key, long id);

  ItemBindingModelBuilder set(
      OnModelVisibilityStateChangedListener<ItemBranchTiviBindingModel, DataBindingHolder> onVisibilityStateChangedListener);

  ItemBindingModelBuilder set(
      OnModelVisibilityChangedListener<ItemBranchTiviBindingModel, DataBindingHolder> onModelVisibilityChangedListener);

  ItemBindingModelBuilder set(
      OnModelUnboundListener<ItemBranchTiviBindingModel, DataBindingHolder> onModelUnboundListener);

  /**
   * An int literal such as set(5) resolves to set(int), the layout setter, instead of this one;
   * pass 5L to set an id.
   */
  ItemBindingModelBuilder set(long id);

  ItemBindingModelBuilder set(long id1, long id2);

  ItemBindingModelBuilder set(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Chosen for any int argument, so an id held in an int variable lands here as a layout resource
   * unless it is widened to long first.
   */
  ItemBindingModelBuilder set(@LayoutRes int layoutResId);

  ItemBindingModelBuilder setOnClickItemListener(
      OnModelClickListener<ItemBranchTiviBindingModel, DataBindingHolder> onClickItemListener);

  /**
   * Shares its target with setOnClickItemListener; the setter called last decides the click
   * handler.
   */
  ItemBindingModelBuilder setOnClickItem(View.OnClickListener onClickItem);

  ItemBindingModelBuilder setLogoTv(Integer logoTv);
}
