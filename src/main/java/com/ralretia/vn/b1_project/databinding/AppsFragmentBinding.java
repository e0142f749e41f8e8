/*
 * Gives typed access to the views of R.layout.apps_fragment. Every inflate and bind factory ends
 * in ViewDataBinding with this layout id, which returns the generated subclass holding the views.
 * The overloads that take no component pass DataBindingUtil's default component.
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
 * Binding for apps_fragment: the list of the TV's apps.
 */
public abstract class AppsFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the generated subclass found by id.
   */
  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView ervApps;

  protected AppsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.airbnb.epoxy.EpoxyRecyclerView ervApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ervApps = ervApps;
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<AppsFragmentBinding>inflateInternal(inflater, R.layout.apps_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the tree comes back detached and the caller must add getRoot() to its
    // own container.
    return ViewDataBinding.<AppsFragmentBinding>inflateInternal(inflater, R.layout.apps_fragment, null, false, component);
  }

  public static AppsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an apps_fragment tree for this cast to hold.
    return (AppsFragmentBinding)bind(component, view, R.layout.apps_fragment);
  }
}
