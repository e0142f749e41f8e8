/*
 * Gives typed access to the item_seletc_device layout. inflate builds the layout, optionally under
 * a parent, and bind wraps a view already inflated from R.layout.item_seletc_device; both return
 * the data binding library's binding for it. The deprecated overloads take an explicit component,
 * and the others fill it in with DataBindingUtil.getDefaultComponent().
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
 * Binding for item_seletc_device: the header above the found TVs; it maps no views.
 */
public abstract class ItemSeletcDeviceBinding extends ViewDataBinding {
  protected ItemSeletcDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSeletcDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root at once; when it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeletcDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSeletcDeviceBinding>inflateInternal(inflater, R.layout.item_seletc_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeletcDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeletcDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSeletcDeviceBinding>inflateInternal(inflater, R.layout.item_seletc_device, null, false, component);
  }

  public static ItemSeletcDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeletcDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the object returned
    // is whatever binding the library registered for this layout.
    return (ItemSeletcDeviceBinding)bind(component, view, R.layout.item_seletc_device);
  }
}
