/*
 * Declares the view handles and the isAdb variable for the grant-permission dialog layout, plus
 * the static entry points that inflate or bind that layout. Every inflate and bind overload
 * funnels to ViewDataBinding's inflateInternal or bind with
 * R.layout.grant_permission_on_your_tv_dialog. Overloads without a component fill in
 * DataBindingUtil's default component. The concrete subclass locates tvCancel and tvTime and
 * implements setIsAdb.
 */
package com.zalvevel.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.b1.remote.R;

public abstract class GrantPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until set, and the subclass treats null the same as false when it binds.
   */
  @Bindable
  protected Boolean mIsAdb;

  protected GrantPermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the value in mIsAdb and schedule a rebind, so getIsAdb returns whatever
   * was last passed.
   */
  public abstract void setIsAdb(@Nullable Boolean isAdb);

  @Nullable
  public Boolean getIsAdb() {
    return mIsAdb;
  }

  @NonNull
  public static GrantPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrantPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrantPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrantPermissionDialogBinding>inflateInternal(inflater, R.layout.grant_permission_on_your_tv_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GrantPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return ViewDataBinding.<GrantPermissionDialogBinding>inflateInternal(inflater, R.layout.grant_permission_on_your_tv_dialog, null, false, component);
  }

  public static GrantPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrantPermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (GrantPermissionDialogBinding)bind(component, view, R.layout.grant_permission_on_your_tv_dialog);
  }
}
