/*
 * Base binding type for dialog_background_open_resume, exposing its progress indicator and title
 * text as fields that the subclass constructor sets once. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind ends in ViewDataBinding.bind,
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

public abstract class DialogBackgroundOpenResumeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views come from the subclass's mapped bindings array in this parameter order and are
   * stored as final fields.
   */
  protected DialogBackgroundOpenResumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressCircular, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCircular = progressCircular;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBackgroundOpenResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBackgroundOpenResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and passes the other arguments unchanged to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBackgroundOpenResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_background_open_resume, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBackgroundOpenResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_background_open_resume, null, false, component);
  }

  public static DialogBackgroundOpenResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackgroundOpenResumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogBackgroundOpenResumeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_background_open_resume);
  }
}
