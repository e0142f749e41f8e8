/*
 * Hooks the Panasonic controller fragment into Hilt's dependency graph. On attach it wraps the
 * host context, then asks the fragment-scoped component to inject the members of the concrete
 * ControllerPanasonicFragment. The component manager, context wrapper and injected flag belong to
 * each instance and are set once. generatedComponent, getContext, the layout inflater and the
 * default ViewModel factory all go through them, so injection and ViewModel creation draw on the
 * same component.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic;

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

import dagger.hilt.internal.UnsafeCasts;

public abstract class ControllerPanasonicBaseFragment<V extends ViewDataBinding, N extends BaseNavigation> extends BaseFragment<V, N> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built lazily by componentManager; volatile so that the unlocked first read in the
     * double-checked pattern sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Read once, alongside building the wrapper; while it is false, getContext returns null
     * whenever the host context is null, which is the case before any attach.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Calling super first gives the fragment its host context for initializeContext to wrap.
        // The framework's onAttach(Context) can itself call onAttach(Activity), so both setup
        // steps may run twice and rely on their own guards to act only once.
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Fails if a wrapper already exists for a different activity, which happens when the same
        // fragment instance is attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    private void initializeContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep the first
        // wrapper even if the host context has changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook, reached at most once per instance and only while componentLock is held.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Runs the member injection only once per fragment instance.
    protected void injectFragment() {
        if (!injected) {
            // Set before the inject call, so the repeated pass from the other onAttach overload
            // skips injection. The cast fails at runtime unless this object really is a
            // ControllerPanasonicFragment.
            injected = true;
            ((ControllerPanasonicFragmentComponent) generatedComponent()).inject((ControllerPanasonicFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With the flag false and no host context, this returns null instead of the wrapper;
        // otherwise it returns the wrapper, building it on first use.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates ViewModels whose class names are in its key set, such as the one
        // that ControllerPanasonicViewModelModule adds, and passes other classes on to the
        // fragment's usual factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps the fragment, so injected views
        // in its layout can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
