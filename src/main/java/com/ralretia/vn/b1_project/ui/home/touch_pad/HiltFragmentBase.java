package com.ralretia.vn.b1_project.ui.home.touch_pad;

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
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock keeps createComponentManager to a single call.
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
    // Both steps do nothing after the first attach, so a repeated attach keeps the same wrapper
    // and skips injection.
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
    // Throws IllegalStateException when a wrapper already exists and resolves to a different
    // Activity than this one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper, so it stays bound to the first host context even
    // across a later detach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host, such as before attach, this returns null like a plain Fragment. When the flag
    // disables that behaviour, the cached wrapper is returned instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models whose keys are in the Hilt key set come from Hilt, and others fall back to the
    // default factory passed in.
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
    // Views inflated through this clone get a context that resolves back to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Injects this Fragment once, on its first attach.
   */
  protected void inject() {
    // The flag is set before injecting, so no path injects twice. It is unsynchronized and relies
    // on attach running on the main thread.
    if (!injected) {
      injected = true;
      ((TouchPadFragmentComponent) generatedComponent()).injectTouchPadFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
