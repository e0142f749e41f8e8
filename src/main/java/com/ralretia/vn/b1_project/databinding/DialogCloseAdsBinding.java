/*
 * Holds the two text views of R.layout.dialog_close_ads and the static factories that create the
 * binding. Each factory hands this layout id to ViewDataBinding, and the short forms supply
 * DataBindingUtil's default component. The generated DialogCloseAdsBindingImpl finds the views and
 * fills the fields through the protected constructor.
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
 * Binding for dialog_close_ads: retry or cancel after an ad failed to show.
 */
public abstract class DialogCloseAdsBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the mapped view array by DialogCloseAdsBindingImpl.
   */
  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * Filled from slot 1, so the slot order differs from the field order.
   */
  @NonNull
  public final android.widget.TextView tvRetry;

  /**
   * The parameters take cancel before retry, and the subclass must pass the views in exactly that
   * order.
   */
  protected DialogCloseAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvCancel
      , android.widget.TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static DialogCloseAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized by it.
    return ViewDataBinding.<DialogCloseAdsBinding>inflateInternal(inflater, R.layout.dialog_close_ads, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloseAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree; the caller adds getRoot() to a container itself.
    return ViewDataBinding.<DialogCloseAdsBinding>inflateInternal(inflater, R.layout.dialog_close_ads, null, false, component);
  }

  public static DialogCloseAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloseAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated dialog_close_ads root instead of inflating a new one.
    return (DialogCloseAdsBinding)bind(component, view, R.layout.dialog_close_ads);
  }
}
