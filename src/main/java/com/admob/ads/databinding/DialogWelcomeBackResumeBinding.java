/*
 * Base binding type for dialog_welcome_back_resume, exposing its go-to-app text view as a field
 * that the subclass constructor sets once. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding.bind,
 * whose result is cast to this type. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.admob.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.admob.ads.R;

public abstract class DialogWelcomeBackResumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGotoApp;

  /**
   * btnGotoApp arrives from slot 1 of the subclass's mapped bindings array.
   */
  protected DialogWelcomeBackResumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGotoApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoApp = btnGotoApp;
  }

  @NonNull
  public static DialogWelcomeBackResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWelcomeBackResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and passes the other arguments unchanged to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWelcomeBackResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_welcome_back_resume, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWelcomeBackResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_welcome_back_resume, null, false, component);
  }

  public static DialogWelcomeBackResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWelcomeBackResumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper building a DialogWelcomeBackResumeBindingImpl for this layout
    // id. A mismatched tag makes the mapper throw instead.
    return (DialogWelcomeBackResumeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_welcome_back_resume);
  }
}
