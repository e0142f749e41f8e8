/*
 * Hooks a controller fragment into Hilt. On attach it wraps the host context, creates the
 * fragment's component manager on demand and injects the fragment a single time. getContext and
 * the layout inflater return a wrapper tied to this fragment, so code and inflated views both
 * resolve through its component. The default view model factory sends requests to Hilt first and
 * to the superclass factory otherwise. The activity overload of onAttach additionally rejects
 * reattachment to a different activity.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.vizio;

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

/**
 * Hilt base class of {@link ControllerVizioFragment}; injects it on first attach.
 */
public abstract class HiltControllerVizioFragment<V extends ViewDataBinding, N extends BaseNavigation>
        extends BaseFragment<V, N> implements GeneratedComponentManagerHolder {
    /**
     * Made once in initContext and kept; it is null until the first attach, and the check in
     * onAttach(Activity) relies on that.
     */
    private ContextWrapper contextWrapper;
    /**
     * Captured alongside the wrapper; when true, getContext still returns the wrapper after the
     * fragment has detached.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that the lock-free first read in componentManager sees a manager that was fully
     * assigned by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before inject runs, so a later attach, or a call back into injectOnce during injection,
     * does not inject again.
     */
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Succeeds if nothing is wrapped yet or if the previous wrapper resolves to this same
        // activity; a retained fragment reattached to a new activity fails here, because its
        // wrapper still names the old activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectOnce();
    }

    private void initContext() {
        // Only the first call does anything, so both the wrapper and the flag are fixed from then
        // on.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the Hilt {@link FragmentComponentManager} for this Fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer null test avoids the lock once the manager exists, and
        // the inner test prevents two threads that both saw null from each creating one.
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
     * Creates the component manager. Subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Perform injection of this Fragment. This method is idempotent.
     */
    protected void injectOnce() {
        // The cast works because the injector interface is installed in the fragment component, so
        // the component object implements it.
        if (!injected) {
            injected = true;
            ((ControllerVizioFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the getContext fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached only when attached or when the fix is disabled; initContext does nothing after
        // its first run, so each call returns the same wrapper.
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates view models whose keys it holds and hands any other class to the
        // superclass factory supplied as delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Clones the inflater with a context wrapped for this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater itself, rather than the activity, lets views inflated through it
        // reach this fragment's component instead of only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
