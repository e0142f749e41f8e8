/*
 * Base binding type for dialog_loading_inter, exposing its progress indicator, content text and
 * title text as fields that the subclass constructor sets once. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding.bind,
 * whose result is cast to this type. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.admob.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.admob.ads.R;

public abstract class DialogLoadingInterBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters come in the order progress indicator, content text, title text, which is not
   * the order of their slots in the subclass's bindings array.
   */
  protected DialogLoadingInterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressCircular, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCircular = progressCircular;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogLoadingInterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_inter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLoadingInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_inter, null, false, component);
  }

  public static DialogLoadingInterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingInterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building a DialogLoadingInterBindingImpl for this layout id.
    // The mapper throws if the view's tag names another layout.
    return (DialogLoadingInterBinding)ViewDataBinding.bind(component, view, R.layout.dialog_loading_inter);
  }
}
