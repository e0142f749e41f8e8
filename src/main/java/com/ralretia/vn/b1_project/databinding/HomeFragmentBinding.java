/*
 * Holds the home screen's typed views and a HomeViewModel slot. The views are the ivIap and
 * ivSetting icons, the state text and icon, the tab strip, the LockableViewPager, three click
 * areas and the ad container. The subclass maps the inflated views into the constructor and
 * implements setViewModel. The static helpers inflate R.layout.fragment_home or bind an existing
 * view; the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

/**
 * Binding for fragment_home: the top bar, the tab strip over the pager and the banner slot.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIap;

  @NonNull
  public final android.widget.ImageView ivSetting;

  @NonNull
  public final android.widget.ImageView ivState2;

  @NonNull
  public final android.widget.FrameLayout layoutAds;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tlHome;

  @NonNull
  public final android.widget.TextView tvRemoteState;

  @NonNull
  public final android.view.View viewClickApps;

  @NonNull
  public final android.view.View viewClickRemote;

  @NonNull
  public final android.view.View viewClickTouchPad;

  @NonNull
  public final com.ralretia.vn.b1_project.ui.home.LockableViewPager viewPager;

  /**
   * The subclass's setViewModel sets this field and getViewModel reads it back. It is null until a
   * model is set.
   */
  @Nullable
  protected com.ralretia.vn.b1_project.ui.home.HomeViewModel mViewModel;

  /**
   * Parameters arrive already cast. Their order here, not the order of view ids in the layout,
   * decides which field each view lands in.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivIap
      , android.widget.ImageView ivSetting
      , android.widget.ImageView ivState2
      , android.widget.FrameLayout layoutAds
      , com.google.android.material.tabs.TabLayout tlHome
      , android.widget.TextView tvRemoteState
      , android.view.View viewClickApps
      , android.view.View viewClickRemote
      , android.view.View viewClickTouchPad
      , com.ralretia.vn.b1_project.ui.home.LockableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIap = ivIap;
    this.ivSetting = ivSetting;
    this.ivState2 = ivState2;
    this.layoutAds = layoutAds;
    this.tlHome = tlHome;
    this.tvRemoteState = tvRemoteState;
    this.viewClickApps = viewClickApps;
    this.viewClickRemote = viewClickRemote;
    this.viewClickTouchPad = viewClickTouchPad;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable com.ralretia.vn.b1_project.ui.home.HomeViewModel viewModel);

  @Nullable
  public com.ralretia.vn.b1_project.ui.home.HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. In that case the tree stays detached and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object and passes it to inflateInternal, together with the
    // fragment_home layout id.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for fragment_home on this view.
    return (HomeFragmentBinding)bind(component, view, R.layout.fragment_home);
  }
}
