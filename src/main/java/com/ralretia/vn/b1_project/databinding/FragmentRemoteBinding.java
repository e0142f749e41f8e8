/*
 * Binding type for the fragment_remote layout, exposing its single FrameLayout as frameContainer.
 * The static bindView and inflateView methods forward to WithComponent variants. These give
 * ViewDataBinding the layout id and cast the returned binding to this type. The field is set once
 * by the constructor.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class FragmentRemoteBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The concrete subclass supplies the FrameLayout it found in the inflated tree.
     */
    protected FragmentRemoteBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout) {
        super(obj, view, localFieldCount);
        this.frameContainer = frameLayout;
    }

    @Deprecated
    public static FragmentRemoteBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // Binds an existing fragment_remote tree, passing obj through as the DataBindingComponent.
        return (FragmentRemoteBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_remote);
    }

    public static FragmentRemoteBinding bindView(@NonNull View view) {
        // Uses DataBindingUtil's default component, possibly null.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRemoteBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z controls whether the inflated root is attached to viewGroup now, or whether viewGroup
        // only supplies layout params.
        return (FragmentRemoteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_remote, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentRemoteBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Uses the two-argument overload, so there is no parent and nothing is attached.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemoteBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument form, with the default component filled in.
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRemoteBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and attach false, so adding the root to a container is left to the caller.
        return (FragmentRemoteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_remote, null, false, obj);
    }
}
