/*
 * Exposes the twenty views of R.layout.fragment_controller_vizio as public final fields. It
 * creates the binding through four inflate overloads and two bind overloads, all of which end in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * fill in DataBindingUtil's default one. A generated subclass looks up the views and passes them
 * to the protected constructor, whose parameter order it must follow exactly.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

/**
 * Binding for fragment_controller_vizio: the Vizio remote's keys.
 */
public abstract class FragmentControllerVizioBinding extends ViewDataBinding {
  /**
   * Like every field below, it is final and set once in the constructor, so it can be read as soon
   * as inflate returns.
   */
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView btnCC;

  @NonNull
  public final android.widget.ImageView btnChDown;

  @NonNull
  public final android.widget.ImageView btnChUp;

  @NonNull
  public final android.widget.ImageView btnDown;

  @NonNull
  public final android.widget.ImageView btnHome;

  @NonNull
  public final android.widget.ImageView btnLeft;

  @NonNull
  public final android.widget.ImageView btnMute;

  @NonNull
  public final android.widget.ImageView btnNumber;

  @NonNull
  public final android.widget.ImageView btnOK;

  @NonNull
  public final android.widget.ImageView btnPowerOff;

  @NonNull
  public final android.widget.ImageView btnRight;

  @NonNull
  public final android.widget.ImageView btnTv;

  @NonNull
  public final android.widget.ImageView btnUp;

  @NonNull
  public final android.widget.ImageView btnVlDown;

  @NonNull
  public final android.widget.ImageView btnVlUp;

  /**
   * Unlike the TCL layout, whose key panel is a ConstraintLayout, this panel is a CardView.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cvController;

  @NonNull
  public final android.widget.LinearLayout llChannel;

  @NonNull
  public final android.widget.LinearLayout llVolume;

  /**
   * The scroll container is a public field here, while the TCL binding only clears the tag on its
   * NestedScrollView root.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentControllerVizioBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView btnBack
      , android.widget.ImageView btnCC
      , android.widget.ImageView btnChDown
      , android.widget.ImageView btnChUp
      , android.widget.ImageView btnDown
      , android.widget.ImageView btnHome
      , android.widget.ImageView btnLeft
      , android.widget.ImageView btnMute
      , android.widget.ImageView btnNumber
      , android.widget.ImageView btnOK
      , android.widget.ImageView btnPowerOff
      , android.widget.ImageView btnRight
      , android.widget.ImageView btnTv
      , android.widget.ImageView btnUp
      , android.widget.ImageView btnVlDown
      , android.widget.ImageView btnVlUp
      , androidx.cardview.widget.CardView cvController
      , android.widget.LinearLayout llChannel
      , android.widget.LinearLayout llVolume
      , androidx.core.widget.NestedScrollView nestedScrollView) {
    // The parent is built first and keeps the root view and component before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCC = btnCC;
    this.btnChDown = btnChDown;
    this.btnChUp = btnChUp;
    this.btnDown = btnDown;
    this.btnHome = btnHome;
    this.btnLeft = btnLeft;
    this.btnMute = btnMute;
    this.btnNumber = btnNumber;
    this.btnOK = btnOK;
    this.btnPowerOff = btnPowerOff;
    this.btnRight = btnRight;
    this.btnTv = btnTv;
    this.btnUp = btnUp;
    this.btnVlDown = btnVlDown;
    this.btnVlUp = btnVlUp;
    this.cvController = cvController;
    this.llChannel = llChannel;
    this.llVolume = llVolume;
    this.nestedScrollView = nestedScrollView;
  }

  @NonNull
  public static FragmentControllerVizioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControllerVizioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<FragmentControllerVizioBinding>inflateInternal(inflater, R.layout.fragment_controller_vizio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControllerVizioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControllerVizioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false flag return a detached tree for the caller to place.
    return ViewDataBinding.<FragmentControllerVizioBinding>inflateInternal(inflater, R.layout.fragment_controller_vizio, null, false, component);
  }

  public static FragmentControllerVizioBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControllerVizioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of a fragment_controller_vizio tree.
    return (FragmentControllerVizioBinding)bind(component, view, R.layout.fragment_controller_vizio);
  }
}
