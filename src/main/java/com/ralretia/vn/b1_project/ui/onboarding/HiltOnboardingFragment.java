/*
 * Base class for a data-binding fragment that obtains its dependencies from a Hilt fragment
 * component. Attaching wraps the host context once and then injects the fragment once through
 * OnboardingFragmentComponent. That component is reached through the lazily created
 * FragmentComponentManager from componentManager(). getContext and onGetLayoutInflater return
 * wrapped contexts so that views and lookups use the same component. The default ViewModel factory
 * goes through Hilt's fragment factory.
 */
package com.ralretia.vn.b1_project.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralretia.vn.b1_project.base.BaseFragment;
import com.ralretia.vn.b1_project.base.BaseNavigation;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOnboardingFragment<V extends ViewDataBinding, N extends BaseNavigation>
        extends BaseFragment<V, N>
        implements GeneratedComponentManagerHolder {
  /**
   * Built on the first setupContext call and kept for the life of the instance; returned by
   * getContext in place of the raw host context.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Volatile so the unsynchronized first read in componentManager() sees a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so injection happens once regardless of how many attach callbacks run.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContext();
    inject();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because no wrapper exists yet. A later attach fails when the
    // wrapper's activity is not the incoming one.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    setupContext();
    inject();
  }

  /**
   * Acts only while contextWrapper is null, so the wrapper and the flag are fixed at the first
   * call and stay tied to the first host.
   */
  private void setupContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix =
          dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
              super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: only one manager is created even when two threads pass the outer
    // null check together.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // Both onAttach overloads call inject, and onAttach(Context) can lead into onAttach(Activity),
    // so the flag stops a second injection.
    if (!injected) {
      injected = true;
      ((OnboardingFragmentComponent) generatedComponent())
          .injectOnboardingFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the flag disables this. Otherwise the wrapper is
    // returned, created if it is still missing.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    setupContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory takes the request first, with the superclass factory passed in as
    // its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Every call clones the inflater into a new wrapper bound to this fragment, so inflated views
    // see the fragment's component.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
