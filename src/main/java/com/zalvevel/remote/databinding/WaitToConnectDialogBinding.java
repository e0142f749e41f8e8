/*
 * Holds the single imageView handle of the wait-to-connect dialog and the static ways to inflate
 * or bind that layout. Every overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.wait_to_connect_dialog. Those without a component pass DataBindingUtil's default one.
 * DataBinderMapperImpl chooses the concrete binding from the root view's layout tag.
 */
package com.zalvevel.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.b1.remote.R;

public abstract class WaitToConnectDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected WaitToConnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static WaitToConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaitToConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaitToConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaitToConnectDialogBinding>inflateInternal(inflater, R.layout.wait_to_connect_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WaitToConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the inflated root detached.
    return ViewDataBinding.<WaitToConnectDialogBinding>inflateInternal(inflater, R.layout.wait_to_connect_dialog, null, false, component);
  }

  public static WaitToConnectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaitToConnectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a subclass of this type for
    // R.layout.wait_to_connect_dialog, which requires the root tag
    // "layout/wait_to_connect_dialog_0".
    return (WaitToConnectDialogBinding)bind(component, view, R.layout.wait_to_connect_dialog);
  }
}
