/*
 * Base binding type for the ad_loading_view layout, with no named child views and only static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.ad_loading_view, and bind ends in ViewDataBinding.bind, whose result is cast to this
 * type. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.admob.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.admob.ads.R;

public abstract class AdLoadingViewBinding extends ViewDataBinding {
  protected AdLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ad_loading_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ad_loading_view, null, false, component);
  }

  public static AdLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns an AdLoadingViewBindingImpl for this layout id.
    // The mapper throws instead if the view's tag is not the one for ad_loading_view.
    return (AdLoadingViewBinding)ViewDataBinding.bind(component, view, R.layout.ad_loading_view);
  }
}
