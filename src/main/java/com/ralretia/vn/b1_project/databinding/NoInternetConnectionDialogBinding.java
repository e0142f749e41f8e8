/*
 * Gives typed access to the icon and OK text of the no_internet_connection_dialog layout. Its
 * static factories reduce to inflateInternal, which builds the view tree from the layout id, or
 * ViewDataBinding.bind, which wraps an existing view. The concrete instance that results passes
 * the found views into the protected constructor.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class NoInternetConnectionDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvOk;
    /**
     * Subclasses supply the icon first and the OK text second, and both are stored once in final
     * fields.
     */
    protected NoInternetConnectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon
            , TextView tvOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvOk = tvOk;
    }

    @NonNull
    public static NoInternetConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoInternetConnectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NoInternetConnectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.no_internet_connection_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NoInternetConnectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.no_internet_connection_dialog, null, false, component);
    }

    public static NoInternetConnectionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoInternetConnectionDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this dialog layout.
        return (NoInternetConnectionDialogBinding)ViewDataBinding.bind(component, view, R.layout.no_internet_connection_dialog);
    }
}
