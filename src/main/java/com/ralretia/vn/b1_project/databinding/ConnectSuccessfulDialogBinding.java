/*
 * Typed view holder for the connect_successful_dialog layout, exposing its loading image, ads
 * container and OK text as final fields. Every static bind or inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.connect_successful_dialog, which yields
 * ConnectSuccessfulDialogBindingImpl. That subclass finds the three views in the inflated tree and
 * passes them to the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and inflate(inflater) reaches inflateInternal with a null
 * parent.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.b1_project.R;

public abstract class ConnectSuccessfulDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView imvLoading;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final TextView tvOk;

    /**
     * Only subclasses create instances, passing views already found in the tree; localFieldCount
     * is the number of observed fields, which the subclass sets to 0.
     */
    protected ConnectSuccessfulDialogBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imvLoading, FrameLayout layoutAds, TextView tvOk) {
        super(bindingComponent, root, localFieldCount);
        this.imvLoading = imvLoading;
        this.layoutAds = layoutAds;
        this.tvOk = tvOk;
    }

    /**
     * Wraps a view already inflated from this layout instead of building a new tree, then casts
     * the library's result to this type.
     */
    public static ConnectSuccessfulDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConnectSuccessfulDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ConnectSuccessfulDialogBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.connect_successful_dialog);
    }

    @NonNull
    public static ConnectSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters for the new tree, and when attachToRoot is true the tree is
     * also added to root, as LayoutInflater does.
     */
    @NonNull
    public static ConnectSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConnectSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ConnectSuccessfulDialogBinding)inflateInternal(inflater, R.layout.connect_successful_dialog,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ConnectSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ConnectSuccessfulDialogBinding)inflateInternal(inflater, R.layout.connect_successful_dialog,
                null, false, bindingComponent);
    }
}
