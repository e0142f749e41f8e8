/*
 * Holds the loading image and two text views of the dialog_loading_ads layout and exposes the
 * inflate and bind entry points for it. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass the layout
 * id to ViewDataBinding.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class DialogLoadingAdsBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor from whatever the subclass
   * passes in.
   */
  @NonNull
  public final ImageView imvLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvAds;

  /**
   * Order is imvLoading, tvLoading, tvAds. The two TextViews can be swapped by a subclass without
   * a compile error.
   */
  protected DialogLoadingAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvLoading, TextView tvLoading, TextView tvAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvLoading = imvLoading;
    this.tvLoading = tvLoading;
    this.tvAds = tvAds;
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, so the returned view has no parent and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true the inflated tree becomes a child of root; if false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogLoadingAdsBinding>inflateInternal(inflater, R.layout.dialog_loading_ads, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogLoadingAdsBinding>inflateInternal(inflater, R.layout.dialog_loading_ads, null, false, bindingComponent);
  }

  public static DialogLoadingAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingAdsBinding bind(@NonNull View view, @Nullable Object bindingComponent
      ) {
    // The cast relies on the binding found for dialog_loading_ads being of this type, so the view
    // should be the root of that layout.
    return (DialogLoadingAdsBinding)bind(bindingComponent, view, R.layout.dialog_loading_ads);
  }
}
