/*
 * Gives typed access to the close image and two text views of the dialog_close_iap layout, and
 * creates or attaches bindings for that layout. Each inflate and bind overload that takes no
 * component fills in DataBindingUtil.getDefaultComponent(). It then forwards to the deprecated
 * overload that takes one, which hands R.layout.dialog_close_iap to ViewDataBinding. A concrete
 * subclass supplies the three views through the protected constructor.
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

public abstract class DialogCloseIapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvUseFreeAds;

  /**
   * Both TextView parameters share a type, so passing tvContinue and tvUseFreeAds in swapped order
   * still compiles and silently exchanges the two fields.
   */
  protected DialogCloseIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, TextView tvContinue, TextView tvUseFreeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvContinue = tvContinue;
    this.tvUseFreeAds = tvUseFreeAds;
  }

  @NonNull
  public static DialogCloseIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCloseIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the view comes back detached.
    return ViewDataBinding.<DialogCloseIapBinding>inflateInternal(inflater, R.layout.dialog_close_iap, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogCloseIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the inflated root detached, with no parent to
    // resolve its layout parameters against.
    return ViewDataBinding.<DialogCloseIapBinding>inflateInternal(inflater, R.layout.dialog_close_iap, null, false, bindingComponent);
  }

  public static DialogCloseIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloseIapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view should be the root of a dialog_close_iap hierarchy, since the binding lookup is
    // keyed on that layout id.
    return (DialogCloseIapBinding)bind(bindingComponent, view, R.layout.dialog_close_iap);
  }
}
