/*
 * Exposes the views of the fragment_select_tvbrand layout: an EpoxyRecyclerView, the back and
 * feedback ImageViews, the FrameLayout layoutAds and the top LinearLayout llTop. Instances come
 * from the inflate factories or from binding a view already inflated from that layout, all ending
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_select_tvbrand.
 * FragmentSelectTvbrandBindingImpl looks the views up and hands them to the protected constructor
 * once.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.b1_project.R;

public abstract class FragmentSelectTvbrandBinding extends ViewDataBinding {

  /**
   * The subclass fills this from the view whose id is R.id.ervBranchTV, so the field name and the
   * layout id differ.
   */
  @NonNull
  public final EpoxyRecyclerView branchTvRecyclerView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvFeedback;

  /**
   * Holds the view with id R.id.layout_ads.
   */
  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Arguments are in alphabetical order of field name; the subclass passes slots 4, 2, 3, 5 and 1
   * of its bindings array in that order.
   */
  protected FragmentSelectTvbrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView branchTvRecyclerView, ImageView imvBack, ImageView imvFeedback,
      FrameLayout layoutAds, LinearLayout llTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchTvRecyclerView = branchTvRecyclerView;
    this.imvBack = imvBack;
    this.imvFeedback = imvFeedback;
    this.layoutAds = layoutAds;
    this.llTop = llTop;
  }

  @NonNull
  public static FragmentSelectTvbrandBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller adds getRoot() to a hierarchy.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectTvbrandBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentSelectTvbrandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_tvbrand, null, false, component);
  }

  @NonNull
  public static FragmentSelectTvbrandBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectTvbrandBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentSelectTvbrandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_tvbrand, parent, attachToParent, component);
  }

  public static FragmentSelectTvbrandBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectTvbrandBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSelectTvbrandBinding)bind(component, view, R.layout.fragment_select_tvbrand);
  }
}
