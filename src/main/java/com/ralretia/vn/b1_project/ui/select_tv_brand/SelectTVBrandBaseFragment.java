/*
 * Lets the TV-brand selection fragment receive Hilt injection. On first attach it wraps the host
 * context with the fragment and injects once through the fragment's entry point. The component
 * comes from a manager created lazily under double-checked locking. The same wrapper backs
 * getContext and the cloned layout inflater, and the default view-model factory is wrapped so that
 * key-set view models are built by Hilt.
 */
package com.ralretia.vn.b1_project.ui.select_tv_brand;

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

public abstract class SelectTVBrandBaseFragment<V extends ViewDataBinding, N extends BaseNavigation>
    extends BaseFragment<V, N>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile, paired with componentLock, so a thread that sees a non-null manager also sees it
   * fully constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * super.onAttach(context) may run the Activity overload too; this flag keeps injection to a
   * single pass, and because it is set first, an injection that throws is not attempted again.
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
    // The wrapper is built once and never replaced in this class, so a second attach to a
    // different activity fails here rather than serving the old activity's context.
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
      // Stored once along with the wrapper; getContext uses it to decide whether to answer while
      // detached.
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
      SelectTVBrandFragmentInjector injector = ((SelectTVBrandFragmentInjector) generatedComponent());
      // The cast assumes the running instance is a SelectTVBrandFragment.
      injector.inject(UnsafeCasts.<SelectTVBrandFragment>unsafeCast(this));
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapped context lets views inflated by this fragment reach its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
