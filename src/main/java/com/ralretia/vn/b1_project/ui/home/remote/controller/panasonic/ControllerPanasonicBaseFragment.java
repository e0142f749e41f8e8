package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.h0_2;
import androidx.databinding.c0_2;
import androidx.lifecycle.i1_2;

import com.ralretia.vn.b1_project.base.BaseFragment;
import com.ralretia.vn.b1_project.base.BaseNavigation;

import dagger.hilt.android.internal.managers.g_2;

import h7.i_2;

public abstract class ControllerPanasonicBaseFragment<V extends c0_2, N extends BaseNavigation> extends BaseFragment<V, N> implements h7.d_2 {
    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @CallSuper
    @Override
    @h0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        h7.f_2.d(wrappedActivity == null || g_2.e(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    private void initializeContext() {
        if (componentContext == null) {
            componentContext = g_2.c(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
        }
    }

    @Override
    public final g_2 g() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    // Runs the member injection only once per fragment instance.
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ControllerPanasonicFragmentComponent) o()).inject((ControllerPanasonicFragment) i_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public i1_2.b_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object o() {
        return g().o();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.d(inflater, this));
    }
}
