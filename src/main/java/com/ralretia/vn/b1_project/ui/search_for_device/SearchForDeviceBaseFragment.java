/*
 * Hooks the search-for-device fragment into Hilt: the first attach wraps the host context with
 * this fragment and injects it through its entry point, using a component manager built once under
 * a lock. getContext and the layout inflater return that wrapper, so inflated views resolve
 * bindings from the fragment component. The default view-model factory is wrapped so view models
 * listed in this package's key set come from Hilt.
 */
package com.ralretia.vn.b1_project.ui.search_for_device;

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

public abstract class SearchForDeviceBaseFragment<V extends ViewDataBinding, N extends BaseNavigation>
    extends BaseFragment<V, N>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so the two onAttach overloads inject only once between them, and an
   * injection that throws is not retried.
   */
  private boolean injected = false;

  private boolean hiltContextFlag;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // This class never resets the wrapper, so reattaching to another activity would hand out a
    // stale context; this check throws IllegalStateException instead.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the host disabled the get-context fix; getContext reads it when the
      // fragment is detached.
      hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
      injected = true;
      SearchForDeviceFragmentInjector injector = ((SearchForDeviceFragmentInjector) generatedComponent());
      // The cast requires the running instance to be a SearchForDeviceFragment.
      injector.inject(UnsafeCasts.<SearchForDeviceFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the get-context fix flag is set.
    if (super.getContext() == null && !hiltContextFlag) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models not in Hilt's key set fall back to the default factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
