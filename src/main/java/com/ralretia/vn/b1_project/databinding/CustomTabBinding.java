/*
 * Gives typed access to the icon ImageView and the TextView of the custome_tab layout, and creates
 * instances in two ways: by inflating that layout, or by binding a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.custome_tab. Each
 * variant without a component argument passes DataBindingUtil.getDefaultComponent().
 * CustomTabBindingImpl fills the view references once through the protected constructor, and they
 * never change after that.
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

public abstract class CustomTabBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView tvTab;

  /**
   * Receives views that the subclass has already looked up; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected CustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvIcon, TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvIcon = imvIcon;
    this.tvTab = tvTab;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is detached, so the caller
    // must add it to a hierarchy.
    return (CustomTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custome_tab, null, false, component);
  }

  @NonNull
  public static CustomTabBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (CustomTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custome_tab, parent, attachToParent, component);
  }

  public static CustomTabBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id, so view must come from custome_tab; the result is cast to
    // this type.
    return (CustomTabBinding)bind(component, view, R.layout.custome_tab);
  }
}
