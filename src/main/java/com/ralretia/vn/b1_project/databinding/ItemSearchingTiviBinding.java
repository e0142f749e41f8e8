/*
 * Gives typed access to the item_searching_tivi layout. The static inflate methods build
 * R.layout.item_searching_tivi, and the bind methods wrap a view already inflated from it. Both
 * return the binding the data binding library makes for that layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so callers normally use those
 * rather than the deprecated ones.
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
 * Binding for item_searching_tivi: the placeholder shown while no TV has been found.
 */
public abstract class ItemSearchingTiviBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete binding listens to; it is
   * passed straight to ViewDataBinding.
   */
  protected ItemSearchingTiviBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchingTiviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchingTiviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchingTiviBinding>inflateInternal(inflater, R.layout.item_searching_tivi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchingTiviBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated unattached, so layout parameters that a parent would
    // supply are not applied until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchingTiviBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchingTiviBinding>inflateInternal(inflater, R.layout.item_searching_tivi, null, false, component);
  }

  public static ItemSearchingTiviBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchingTiviBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchingTiviBinding)bind(component, view, R.layout.item_searching_tivi);
  }
}
