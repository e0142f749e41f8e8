/*
 * Declares the two variables of the item_problem layout, a text string and a click listener. The
 * getters return the stored values, and ItemProblemBindingImpl implements the abstract setters to
 * mark the matching dirty flag and request a rebind. The static factories inflate item_problem, or
 * bind a view already inflated from it, through ViewDataBinding.inflateInternal or bind. No view
 * fields are exposed, because the subclass handles the layout's only bound view itself.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class ItemProblemBinding extends ViewDataBinding {

  /**
   * Written only through setText, which also schedules the view update; assigning the field
   * directly would not refresh the view.
   */
  @Bindable
  protected String text;

  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * Takes no view arguments; the subclass keeps the root TextView itself.
   */
  protected ItemProblemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    // Returns the last value passed to setText, or null if none was set.
    return text;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @NonNull
  public static ItemProblemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProblemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProblemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_problem, null, false, component);
  }

  @NonNull
  public static ItemProblemBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProblemBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemProblemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_problem, parent, attachToParent, component);
  }

  public static ItemProblemBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemProblemBinding)bind(component, view, R.layout.item_problem);
  }
}
