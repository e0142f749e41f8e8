/*
 * Exposes an EpoxyRecyclerView and a LinearLayout from the fragment_test_lg layout and provides
 * inflate and bind entry points for it. Entry points without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass the layout
 * id to ViewDataBinding.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.b1_project.R;

public abstract class FragmentTestLgBinding extends ViewDataBinding {
  /**
   * Only the view is held here; no Epoxy models or controller are set on it in this class.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The two views have different types, so passing them in swapped order would not compile.
   */
  protected FragmentTestLgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.llContent = llContent;
  }

  @NonNull
  public static FragmentTestLgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestLgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; whether the result is attached to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestLgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTestLgBinding>inflateInternal(inflater, R.layout.fragment_test_lg, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentTestLgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false returns the inflated root detached.
    return ViewDataBinding.<FragmentTestLgBinding>inflateInternal(inflater, R.layout.fragment_test_lg, null, false, bindingComponent);
  }

  public static FragmentTestLgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestLgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view should be the root of a fragment_test_lg hierarchy, since the binding is looked up
    // by that layout id.
    return (FragmentTestLgBinding)bind(bindingComponent, view, R.layout.fragment_test_lg);
  }
}
