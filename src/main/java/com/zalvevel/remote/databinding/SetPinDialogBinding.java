/*
 * Declares the view handles for the PIN entry dialog: clNumber, ten digit images imvNumber0 to
 * imvNumber9, delete and done images, and the PIN and OK text views. It binds no variables, so it
 * adds only these fields and the static inflate and bind entry points. Each inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.set_pin_dialog. When
 * the caller gives no component, DataBindingUtil's default one is used.
 */
package com.zalvevel.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.b1.remote.R;

public abstract class SetPinDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clNumber;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvDone;

  @NonNull
  public final ImageView imvNumber0;

  @NonNull
  public final ImageView imvNumber1;

  @NonNull
  public final ImageView imvNumber2;

  @NonNull
  public final ImageView imvNumber3;

  @NonNull
  public final ImageView imvNumber4;

  @NonNull
  public final ImageView imvNumber5;

  @NonNull
  public final ImageView imvNumber6;

  @NonNull
  public final ImageView imvNumber7;

  @NonNull
  public final ImageView imvNumber8;

  @NonNull
  public final ImageView imvNumber9;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPin;

  /**
   * Arguments come in alphabetical field order, not layout order. The subclass supplies slot 3 for
   * clNumber, slot 14 for imvNumber0 and slot 1 for tvPin, so reordering parameters here must be
   * matched there.
   */
  protected SetPinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clNumber, ImageView imvDelete, ImageView imvDone, ImageView imvNumber0,
      ImageView imvNumber1, ImageView imvNumber2, ImageView imvNumber3, ImageView imvNumber4,
      ImageView imvNumber5, ImageView imvNumber6, ImageView imvNumber7, ImageView imvNumber8,
      ImageView imvNumber9, TextView tvOk, TextView tvPin) {
    // The subclass passes 0 here, as it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clNumber = clNumber;
    this.imvDelete = imvDelete;
    this.imvDone = imvDone;
    this.imvNumber0 = imvNumber0;
    this.imvNumber1 = imvNumber1;
    this.imvNumber2 = imvNumber2;
    this.imvNumber3 = imvNumber3;
    this.imvNumber4 = imvNumber4;
    this.imvNumber5 = imvNumber5;
    this.imvNumber6 = imvNumber6;
    this.imvNumber7 = imvNumber7;
    this.imvNumber8 = imvNumber8;
    this.imvNumber9 = imvNumber9;
    this.tvOk = tvOk;
    this.tvPin = tvPin;
  }

  @NonNull
  public static SetPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated versions that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetPinDialogBinding>inflateInternal(inflater, R.layout.set_pin_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is returned detached.
    return ViewDataBinding.<SetPinDialogBinding>inflateInternal(inflater, R.layout.set_pin_dialog, null, false, component);
  }

  public static SetPinDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPinDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, for this layout id, DataBinderMapperImpl builds
    // SetPinDialogBindingImpl, a subclass of this type.
    return (SetPinDialogBinding)bind(component, view, R.layout.set_pin_dialog);
  }
}
