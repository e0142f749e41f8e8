package com.ralretia.vn.b1_project.ui.iap;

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

public abstract class HiltFragmentBase<V extends ViewDataBinding, N extends BaseNavigation> extends BaseFragment<V, N>
        implements GeneratedComponentManagerHolder {
  // Context wrapper created lazily from the host context.
  private ContextWrapper componentContext;
  private boolean disableGetContext;

  /**
   * Get the ComponentManager for this Fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the lock allows only
    // one createComponentManager call.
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
   * Creates a new component manager for this Fragment. Override to provide a custom {@link
   * FragmentComponentManager}.
   *
   * <p><strong>This method is called only once, under the component lock.</strong>
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The ComponentManager for this Fragment.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * The lock for creating the componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * Whether this Fragment has already been injected.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper setup and injection both happen only on the first attach, so later attaches change
    // neither.
    initComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach must come from the same Activity.
    ContextWrapper wrapper = componentContext;
    // Fails with IllegalStateException if a prior wrapper's Activity differs from the one now
    // attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    // Built once from the first host context and kept afterwards, even if the fragment detaches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while there is no host, matching a plain Fragment, unless the flag disables
    // this. In that case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt serves view models listed in its key set, and any other model goes to the default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns a copy of the inflater whose context is wrapped for this Fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context resolves back to this fragment for views it inflates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Injects this Fragment once, on its first attach.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag first prevents double injection. There is no lock, since attach runs on
      // the main thread.
      injected = true;
      ((IapFragmentComponent) generatedComponent()).injectIapFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
