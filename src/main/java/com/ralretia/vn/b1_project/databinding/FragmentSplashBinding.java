/*
 * Declares typed handles for the splash screen's card, loading view and notice text, plus a slot
 * for its SplashViewModel. A subclass supplies the cast views through the constructor and
 * implements setViewModel. Every inflate and bind overload without a component argument forwards
 * to the deprecated overload, passing DataBindingUtil.getDefaultComponent(). The deprecated
 * overloads call ViewDataBinding's inflateInternal or bind with R.layout.fragment_splash.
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
 * Binding for fragment_splash: app icon, loading animation and the notice under it.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView imvApp;

  @NonNull
  public final com.ralretia.vn.common.view.LoadingView loadingView;

  @NonNull
  public final android.widget.TextView tvThisAction;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns it as it is, which is
   * null until a model is set.
   */
  @Nullable
  protected com.ralretia.vn.b1_project.ui.splash.SplashViewModel viewModel;

  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView imvApp
      , com.ralretia.vn.common.view.LoadingView loadingView
      , android.widget.TextView tvThisAction) {
    // _localFieldCount sizes the base class's table of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvApp = imvApp;
    this.loadingView = loadingView;
    this.tvThisAction = tvThisAction;
  }

  public abstract void setViewModel(@Nullable com.ralretia.vn.b1_project.ui.splash.SplashViewModel viewModel);

  @Nullable
  public com.ralretia.vn.b1_project.ui.splash.SplashViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this equals the deprecated overload with
    // DataBindingUtil.getDefaultComponent() as its last argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated with no parent and stays detached. The caller must attach it to a
    // parent.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to a fragment_splash tree.
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
