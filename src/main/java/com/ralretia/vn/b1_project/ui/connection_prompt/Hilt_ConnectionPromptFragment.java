/*
 * Base fragment that injects ConnectionPromptFragment and gives it contexts that can reach its
 * Hilt component. Both onAttach overloads build a component context wrapper once, then inject
 * through a lazily made FragmentComponentManager, guarded so injection runs at most once.
 * getContext and the layout inflater hand out these wrappers, so lookups from the fragment and its
 * views reach its component. The default ViewModel factory is wrapped so that Hilt can supply
 * ViewModels.
 */
package com.ralretia.vn.b1_project.ui.connection_prompt;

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

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConnectionPromptFragment<V extends ViewDataBinding, N extends BaseNavigation>
        extends BaseFragment<V, N> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = this.componentContext;
        // On a repeat attach, the activity must be the one the stored wrapper was built from.
        // Attaching to a different activity fails this check, because the wrapper and the injected
        // fields belong to the first one.
        dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    private void initializeComponentContext() {
        // Built only on the first call, and later attaches keep the same wrapper.
        // disableGetContext is read from the host context at that same moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock after creation, and the inner
        // check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so the second onAttach overload, or a later attach,
        // does not inject again.
        if (!this.injected) {
            this.injected = true;
            ((ConnectionPromptEntryPoint) generatedComponent()).inject(((ConnectionPromptFragment) UnsafeCasts.unsafeCast(this)));
        }

    }

    @Override
    public Context getContext() {
        // With no host context and disableGetContext false, returns null, as a detached fragment
        // would. Otherwise it returns the wrapper, building it first if needed. If
        // disableGetContext is true, a wrapper from an earlier attach can be returned even while
        // detached.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context so that views inflated by this fragment
        // can reach the fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
