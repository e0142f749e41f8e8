/*
 * Connects a data-binding fragment to Hilt's fragment component. On attach it builds a context
 * wrapper around the host context once. It then gets the component from a lazily created component
 * manager, casts it to SettingFragmentInjector and injects the concrete SettingFragment a single
 * time. getContext and the layout inflater hand out that wrapped context. The default ViewModel
 * factory goes through Hilt, so view models registered with Hilt come from its map.
 */
package com.ralretia.vn.b1_project.ui.setting;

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

// Hilt base that wraps the fragment's context with its component and injects SettingFragment once.
public abstract class HiltSettingFragment<
        V extends ViewDataBinding, N extends BaseNavigation>
        extends BaseFragment<V,N>
        implements GeneratedComponentManagerHolder
{
  /**
   * Built once on the first attach and kept for the fragment's life; a later attach to a different
   * activity fails the check in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at the same moment the wrapper is built; when true, getContext
   * keeps returning the wrapper after detach instead of null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the double-checked lock in componentManager publishes a fully built manager to
   * every thread that reads it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectOnce, so this flag keeps injection to one call per fragment
   * instance.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The super call comes first so that super.getContext() is non-null when
    // ensureComponentContext wraps it.
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach the wrapper is null and the check passes; on any later attach the
    // wrapper's activity must be this same activity, otherwise an IllegalStateException is thrown.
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
      // Wraps whatever super.getContext() returns at this moment, so it must run after
      // super.onAttach has set the host.
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null test skips the lock on every later call, and the second, inside the lock,
    // stops two racing threads from each creating a manager.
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
   * Overridable hook that componentManager calls at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before inject runs, so a call to injectOnce made during injection returns without
      // injecting again.
      injected = true;
      ((SettingFragmentInjector) generatedComponent()).inject((SettingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns null once detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached while attached, or after detach when the fix is disabled; in that second case the
    // kept wrapper is returned.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can create the view models in its map, with the wrapped
    // factory as the fallback for others.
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
    // The cloned inflater uses a wrapper around the original inflater's context, so views inflated
    // by this fragment see its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
