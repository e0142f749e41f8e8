/*
 * Exposes the views of the fragment_controller_tclfragment layout as public final fields: sixteen
 * ImageView buttons, the ConstraintLayout clController, and the LinearLayouts llVolume and
 * llChannel. The static factories inflate that layout or bind a view already inflated from it,
 * each ending in ViewDataBinding.inflateInternal or bind with the same layout id. The variants
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the
 * views by id and passes them to the protected constructor, which stores them once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class FragmentControllerTclBinding extends ViewDataBinding {

  /**
   * Every button field is non-null and fixed after construction, so callers can keep a reference
   * for the binding's lifetime.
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
  public final ImageView btnPrev;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView btnTV;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llVolume;

  /**
   * Parameters follow alphabetical field order. Sixteen of them share the ImageView type, so a
   * subclass must line each view up with its name; a swap still compiles but binds the wrong
   * button.
   */
  protected FragmentControllerTclBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnChDown, ImageView btnChUp, ImageView btnDown,
      ImageView btnFast, ImageView btnHome, ImageView btnInput, ImageView btnLeft,
      ImageView btnMic, ImageView btnMute, ImageView btnOK, ImageView btnPausePlay,
      ImageView btnPrev, ImageView btnRight, ImageView btnSetting, ImageView btnTV,
      ConstraintLayout clController, LinearLayout llChannel, LinearLayout llVolume) {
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
    this.btnPrev = btnPrev;
    this.btnRight = btnRight;
    this.btnSetting = btnSetting;
    this.btnTV = btnTV;
    this.clController = clController;
    this.llChannel = llChannel;
    this.llVolume = llVolume;
  }

  @NonNull
  public static FragmentControllerTclBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved
    // against a container.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControllerTclBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentControllerTclBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_controller_tclfragment, null, false, component);
  }

  @NonNull
  public static FragmentControllerTclBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params; attachToParent decides whether the root
    // is also added to it.
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControllerTclBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentControllerTclBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_controller_tclfragment, parent, attachToParent, component);
  }

  public static FragmentControllerTclBinding bindFromView(@NonNull View view) {
    // Meant for a view already inflated from fragment_controller_tclfragment; the result of bind
    // is cast to this type.
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControllerTclBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentControllerTclBinding)bind(component, view, R.layout.fragment_controller_tclfragment);
  }
}
