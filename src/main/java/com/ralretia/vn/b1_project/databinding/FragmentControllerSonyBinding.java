/*
 * Exposes every view of the fragment_controller_sony_fragment layout as a public final field:
 * twenty ImageView buttons, the ConstraintLayout clController, the LinearLayouts llVolume and
 * llChannel, and the root NestedScrollView. Instances come from inflating that layout or from
 * binding a view already inflated from it. Both paths end in ViewDataBinding.inflateInternal or
 * bind with the same layout id, and the variants without a component pass
 * DataBindingUtil.getDefaultComponent(). FragmentControllerSonyBindingImpl resolves the views and
 * hands them to the protected constructor, and the fields never change after that.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class FragmentControllerSonyBinding extends ViewDataBinding {

  /**
   * Each button field below holds a non-null view found by id when the binding was created, so
   * callers reach it without findViewById.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnChDown;

  @NonNull
  public final ImageView btnChUp;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnFast;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnInput;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final ImageView btnOK;

  @NonNull
  public final ImageView btnPausePlay;

  @NonNull
  public final ImageView btnPowerOff;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView btnTV;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final ImageView btnVlDown;

  @NonNull
  public final ImageView btnVlUp;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llVolume;

  /**
   * Holds the layout's root, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Parameters run in alphabetical order of the field names, not in layout order. All twenty
   * buttons share the ImageView type, so a caller that passes two of them in swapped positions
   * still compiles but wires the wrong fields.
   */
  protected FragmentControllerSonyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnChDown, ImageView btnChUp, ImageView btnDown,
      ImageView btnFast, ImageView btnHome, ImageView btnInput, ImageView btnLeft,
      ImageView btnMic, ImageView btnMute, ImageView btnOK, ImageView btnPausePlay,
      ImageView btnPowerOff, ImageView btnPrev, ImageView btnRight, ImageView btnSetting,
      ImageView btnTV, ImageView btnUp, ImageView btnVlDown, ImageView btnVlUp,
      ConstraintLayout clController, LinearLayout llChannel, LinearLayout llVolume,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChDown = btnChDown;
    this.btnChUp = btnChUp;
    this.btnDown = btnDown;
    this.btnFast = btnFast;
    this.btnHome = btnHome;
    this.btnInput = btnInput;
    this.btnLeft = btnLeft;
    this.btnMic = btnMic;
    this.btnMute = btnMute;
    this.btnOK = btnOK;
    this.btnPausePlay = btnPausePlay;
    this.btnPowerOff = btnPowerOff;
    this.btnPrev = btnPrev;
    this.btnRight = btnRight;
    this.btnSetting = btnSetting;
    this.btnTV = btnTV;
    this.btnUp = btnUp;
    this.btnVlDown = btnVlDown;
    this.btnVlUp = btnVlUp;
    this.clController = clController;
    this.llChannel = llChannel;
    this.llVolume = llVolume;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Creates a detached tree with no parent; the caller adds binding.getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentControllerSonyBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControllerSonyBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentControllerSonyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_controller_sony_fragment, null, false, component);
  }

  @NonNull
  public static FragmentControllerSonyBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater build layout params for the root from it, even when
    // attachToParent is false.
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControllerSonyBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentControllerSonyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_controller_sony_fragment, parent, attachToParent, component);
  }

  public static FragmentControllerSonyBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControllerSonyBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view that is the root of this layout and casts it to this type.
    return (FragmentControllerSonyBinding)bind(component, view, R.layout.fragment_controller_sony_fragment);
  }
}
