/*
 * Wraps the layout_feedback_menu layout, whose only exposed view is an EpoxyRecyclerView, and
 * provides inflate and bind entry points for it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass the layout
 * id to ViewDataBinding.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.b1_project.R;

public abstract class LayoutFeedbackMenuBinding extends ViewDataBinding {
  /**
   * The sole view field; nothing in this class configures the recycler view or its models.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  protected LayoutFeedbackMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutFeedbackMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFeedbackMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot decides whether the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutFeedbackMenuBinding>inflateInternal(inflater, R.layout.layout_feedback_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutFeedbackMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the inflated root detached.
    return ViewDataBinding.<LayoutFeedbackMenuBinding>inflateInternal(inflater, R.layout.layout_feedback_menu, null, false, bindingComponent);
  }

  public static LayoutFeedbackMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFeedbackMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view should be the root of a layout_feedback_menu hierarchy, as the binding is looked up
    // by that layout id.
    return (LayoutFeedbackMenuBinding)bind(bindingComponent, view, R.layout.layout_feedback_menu);
  }
}
