/*
 * Base binding type for dialog_loading_form_consent, exposing its progress indicator as a field
 * that the subclass constructor sets once. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding.bind with
 * a cast to this type. The forms without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.admob.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.admob.ads.R;

public abstract class DialogLoadingFormConsentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressCircular;

  protected DialogLoadingFormConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressCircular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCircular = progressCircular;
  }

  @NonNull
  public static DialogLoadingFormConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingFormConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingFormConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the binding is returned
    // either way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_form_consent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLoadingFormConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_form_consent, null, false, component);
  }

  public static DialogLoadingFormConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingFormConsentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper building a DialogLoadingFormConsentBindingImpl for this layout
    // id. A view with a different tag makes the mapper throw instead.
    return (DialogLoadingFormConsentBinding)ViewDataBinding.bind(component, view, R.layout.dialog_loading_form_consent);
  }
}
