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

/**
 * Builder whose listener types are tied to ItemBranchTiviBindingModel. All setters return the
 * builder for chaining.
 */
@EpoxyBuildScope
public interface ItemBindingModelBuilder {
  ItemBindingModelBuilder idFromNumbers(@Nullable Number... ids);

  ItemBindingModelBuilder setOnBindListener(
      OnModelBoundListener<ItemBranchTiviBindingModel, DataBindingHolder> onModelBoundListener);

  ItemBindingModelBuilder idFromCharSequence(@Nullable CharSequence key);

  ItemBindingModelBuilder idFromCharSequences(@Nullable CharSequence key,
      @Nullable CharSequence... suffixes);

  ItemBindingModelBuilder idFromCharSequenceAndLong(@Nullable CharSequence key, long id);

  ItemBindingModelBuilder setOnVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<ItemBranchTiviBindingModel, DataBindingHolder> onVisibilityStateChangedListener);

  ItemBindingModelBuilder setOnVisibilityChangedListener(
      OnModelVisibilityChangedListener<ItemBranchTiviBindingModel, DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * Takes the listener for when a bound view is unbound.
   */
  ItemBindingModelBuilder setOnUnbindListener(
      OnModelUnboundListener<ItemBranchTiviBindingModel, DataBindingHolder> onModelUnboundListener);

  ItemBindingModelBuilder idFromLong(long id);

  ItemBindingModelBuilder idFromLongs(long id1, long id2);

  ItemBindingModelBuilder setSpanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  ItemBindingModelBuilder setLayoutId(@LayoutRes int layoutResId);

  ItemBindingModelBuilder setOnClickItemListener(
      OnModelClickListener<ItemBranchTiviBindingModel, DataBindingHolder> onClickItemListener);

  /**
   * Takes a plain View.OnClickListener, whereas setOnClickItemListener takes the model-aware form.
   */
  ItemBindingModelBuilder setOnClickItem(View.OnClickListener onClickItem);

  /**
   * Takes a boxed Integer, so null can be passed.
   */
  ItemBindingModelBuilder setLogoTv(Integer logoTv);
}
