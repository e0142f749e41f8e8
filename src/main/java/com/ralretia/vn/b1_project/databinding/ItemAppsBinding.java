/*
 * Declares the binding contract for one row of the apps list: a logo value and a row click
 * listener. Each has a getter here and an abstract setter that the subclass fills in. No view is
 * exposed as a field, so callers work only through these two variables. The inflate and bind
 * helpers target R.layout.item_apps, and the overloads without a component fall back to
 * DataBindingUtil's default.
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
 * Binding for item_apps: one app of the TV, shown by its logo.
 */
public abstract class ItemAppsBinding extends ViewDataBinding {
  /**
   * Boxed so it can be null before setLogoApp is called. The subclass passes it to the
   * image-loading adapter as it is.
   */
  @Nullable
  protected java.lang.Integer mLogoApp;

  /**
   * Null until set. The subclass places it on the row's root view.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickItem;

  protected ItemAppsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mLogoApp, because getLogoApp reads that field.
   */
  public abstract void setLogoApp(@Nullable java.lang.Integer logoApp);

  @Nullable
  public java.lang.Integer getLogoApp() {
    return mLogoApp;
  }

  public abstract void setOnClickItem(@Nullable android.view.View.OnClickListener onClickItem);

  @Nullable
  public android.view.View.OnClickListener getOnClickItem() {
    return mOnClickItem;
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and pass it straight to
    // inflateInternal.
    return ViewDataBinding.<ItemAppsBinding>inflateInternal(inflater, R.layout.item_apps, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAppsBinding>inflateInternal(inflater, R.layout.item_apps, null, false, component);
  }

  public static ItemAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_apps.
    return (ItemAppsBinding)bind(component, view, R.layout.item_apps);
  }
}
