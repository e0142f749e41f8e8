/*
 * Binding type for the fragment_policy layout, which exposes no view fields. It only provides the
 * static bind and inflate entry points. Each of these passes the layout id to ViewDataBinding and
 * casts the returned binding to this type.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class FragmentPolicyBinding extends ViewDataBinding {
    /**
     * With no fields, only the component, root view and observable field count reach the base
     * class.
     */
    protected FragmentPolicyBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    @Deprecated
    public static FragmentPolicyBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated fragment_policy tree, using obj as the DataBindingComponent.
        return (FragmentPolicyBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_policy);
    }

    public static FragmentPolicyBinding bindView(@NonNull View view) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPolicyBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the result is attached to viewGroup immediately.
        return (FragmentPolicyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_policy, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentPolicyBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, through the two-argument variant.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPolicyBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPolicyBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and attach false, so the caller must add the root to a container.
        return (FragmentPolicyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_policy, null, false, obj);
    }
}
