/*
 * Connects a data-binding fragment to Hilt's fragment component for the splash screen. The first
 * attach builds a wrapper around the host context. Injection then casts the lazily created
 * component to SplashFragmentInjector and injects SplashFragment once. getContext and
 * onGetLayoutInflater expose that wrapper so inflated views reach the component, and view models
 * are created through Hilt's default factory.
 */
package com.ralretia.vn.b1_project.ui.splash;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base that wraps the fragment's context with its component and injects SplashFragment once.
public abstract class HiltSplashFragment<
        V extends ViewDataBinding, N extends BaseNavigation>
        extends BaseFragment<V,N>
        implements GeneratedComponentManagerHolder
{
  /**
   * Created on the first attach and never replaced; onAttach(Activity) uses it to reject attaching
   * to a second activity.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the host context when the wrapper is built; when true, getContext returns the
   * wrapper even after detach.
   */
  private boolean disableGetContextFix;

  /**
   * volatile is required for the double-checked locking in componentManager to publish a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The host must be set by super.onAttach before super.getContext() is wrapped.
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet; otherwise the wrapper's activity must be the one passed
    // in, or an IllegalStateException is thrown.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    ensureComponentContext();
    injectOnce();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Wraps the current host context, so this is only meaningful after super.onAttach.
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Unlocked fast path once set; the repeated test inside the lock keeps concurrent callers from
    // creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook invoked at most once, from componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Flipped before inject so that a re-entrant call during injection does nothing.
      injected = true;
      ((SplashFragmentInjector) generatedComponent()).inject((SplashFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns null once detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when attached or when the fix is disabled; after detach with the fix disabled, the
    // stored wrapper is still returned.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the default factory, using its own map for Hilt view models and the default
    // factory for anything else.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper of its own context so that inflated views can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
