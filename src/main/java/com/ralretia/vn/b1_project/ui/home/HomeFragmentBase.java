/*
 * Adds Hilt injection to a BaseFragment for HomeFragment. On attach, initContext wraps the host
 * context once and reads the getContext-fix flag, then inject obtains the component through the
 * lazily created FragmentComponentManager and calls HomeFragmentComponent.inject a single time.
 * getContext, the layout inflater and the default ViewModel factory are routed through Hilt's
 * wrappers so code using them reaches the fragment's component.
 */
package com.ralretia.vn.b1_project.ui.home;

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

public abstract class HomeFragmentBase<V extends ViewDataBinding, N extends BaseNavigation> extends BaseFragment<V,N> implements GeneratedComponentManagerHolder {

        /**
         * The cached ContextWrapper for this Fragment.
         */
        private ContextWrapper componentContextWrapper;

        /**
         * Whether the fragment getContext fix is disabled, so {@link #getContext()} keeps returning the wrapper after detach.
         */
        private boolean contextFlag;

        /**
         * Cached component manager for this Fragment
         */
        private volatile FragmentComponentManager componentManager;

        /**
         * Lock used to guard creation of {@link #componentManager}
         */
        private final Object componentLock = new Object();

        /**
         * Returns the generated component of this Fragment
         */
        @Override
        public final Object generatedComponent() {
                return componentManager().generatedComponent();
        }

        /**
         * Creates, if necessary, and returns the component manager
         */
        @Override
        public final FragmentComponentManager componentManager() {
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // built manager, and the second check under componentLock keeps two threads from
                // each creating one.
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
         * Creates the component manager
         */
        protected FragmentComponentManager createComponentManager() {
                // Runs at most once per fragment, under componentLock, because componentManager
                // caches its result.
                return new FragmentComponentManager(this);
        }

        /**
         * Injects this Fragment, only once
         */
        protected void inject() {
                // Both onAttach overloads reach this method; setting the flag first makes every
                // later call a no-op.
                if (!injected) {
                        injected = true;
                        HomeFragmentComponent component = (HomeFragmentComponent) generatedComponent();
                        // unsafeCast performs an unchecked cast, which holds only when the runtime
                        // object is a HomeFragment.
                        HomeFragment unsafeCasted = (HomeFragment) UnsafeCasts.unsafeCast(this);
                        component.inject(unsafeCasted);
                }
        }

        @Override
        public Context getContext() {
                // Once detached, return null unless the getContext fix is disabled.
                if (super.getContext() == null && !contextFlag) {
                        return null;
                }
                // Builds the wrapper if onAttach has not yet done so; once it exists the cached
                // wrapper is returned, also after detach when the fix is disabled.
                initContext();
                return componentContextWrapper;
        }

        private void initContext() {
                // Only the first call does work, so a later attach keeps the first wrapper;
                // onAttach(Activity) checks that it still matches.
                if (componentContextWrapper == null) {
                        componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                        contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
        }

        @CallSuper
        @Override
        public void onAttach(Context context) {
                super.onAttach(context);
                // The wrapper is built before injection, so getContext already returns it while
                // injected members are set.
                initContext();
                inject();
        }

        @CallSuper
        @Override
        @MainThread
        public void onAttach(Activity activity) {
                super.onAttach(activity);

                // A cached wrapper must belong to the same activity this Fragment attaches to.
                ContextWrapper wrappedContext = componentContextWrapper;
                // checkState throws IllegalStateException when the cached wrapper resolves to a
                // different activity, as happens if a retained fragment is attached to a new
                // activity.
                Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContext();
                inject();
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // The cloned inflater carries a Hilt wrapper of its context, so views inflated
                // here reach the fragment's component through their context.
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // Hilt's factory builds view models whose names are in its key set and leaves
                // other view models to the wrapped default factory.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        private boolean injected = false;
}
