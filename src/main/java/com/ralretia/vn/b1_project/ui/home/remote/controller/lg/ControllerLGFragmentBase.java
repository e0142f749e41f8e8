/*
 * Connects a data-binding fragment to Hilt injection. On attach it wraps the host context in a
 * fragment-bound wrapper and then asks the fragment component to inject the concrete
 * ControllerLGFragment. A lazily built component manager backs generatedComponent(). getContext()
 * returns the wrapper, inflation is rebound to this fragment, and the default view-model factory
 * is routed through Hilt. The wrapper must exist before inject() runs, and the injected flag stops
 * repeated injection.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.lg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralretia.vn.b1_project.base.BaseNavigation;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ControllerLGFragmentBase<V extends ViewDataBinding, N extends BaseNavigation> extends com.ralretia.vn.b1_project.base.BaseFragment<V, N> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach; then initContextWrapper builds it once, and getContext()
   * hands it out.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set when the wrapper is built; when true, getContext() keeps returning the wrapper after the
   * base context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked locking in componentManager() never exposes a partly
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject(), so this flag keeps one attach from injecting twice.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when the wrapper is still null; it throws only if a wrapper
    // already exists and belongs to another activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() since the overridden getContext() would return null or the wrapper
      // itself.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer read keeps later calls lock-free, and the inner read makes sure only one thread
    // creates the manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so a failed injection is never retried. The cast below works only
      // if this instance is a ControllerLGFragment.
      injected = true;
      ((ControllerLGFragmentInjector) generatedComponent()).injectControllerLGFragment((ControllerLGFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a base context, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached only with a live base context or an existing wrapper, because the flag turns true
    // only after a wrapper exists.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view-model creation through Hilt's factory, which wraps the default factory passed
    // in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rebinds the inflater to a fragment-bound wrapper, so views inflated for this fragment get
    // its wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
