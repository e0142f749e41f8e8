/*
 * Typed view holder for the fragment_search_for_device layout. It exposes an EpoxyRecyclerView,
 * the image views imvBack, imvFAQ, imvFeedback and ivIap, a layoutAds FrameLayout and an llTop
 * LinearLayout as final fields. Every bind or inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_search_for_device. That yields
 * FragmentSearchForDeviceBindingImpl, which fills the fields through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.b1_project.R;

public abstract class FragmentSearchForDeviceBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView ervSearchingTV;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final ImageView imvFAQ;

    @NonNull
    public final ImageView imvFeedback;

    @NonNull
    public final ImageView ivIap;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Parameters follow the fields' alphabetical order; the subclass picks the matching slot for
     * each, for example ervSearchingTV from slot 6 and llTop from slot 1.
     */
    protected FragmentSearchForDeviceBinding(Object bindingComponent, View root, int localFieldCount,
            EpoxyRecyclerView ervSearchingTV, ImageView imvBack, ImageView imvFAQ, ImageView imvFeedback,
            ImageView ivIap, FrameLayout layoutAds, LinearLayout llTop) {
        super(bindingComponent, root, localFieldCount);
        this.ervSearchingTV = ervSearchingTV;
        this.imvBack = imvBack;
        this.imvFAQ = imvFAQ;
        this.imvFeedback = imvFeedback;
        this.ivIap = ivIap;
        this.layoutAds = layoutAds;
        this.llTop = llTop;
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new tree.
     */
    public static FragmentSearchForDeviceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchForDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSearchForDeviceBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_search_for_device);
    }

    /**
     * Inflates with no parent and no attaching, through the deprecated two-argument overload.
     */
    @NonNull
    public static FragmentSearchForDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchForDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Prefer the overloads without bindingComponent; they pass DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static FragmentSearchForDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSearchForDeviceBinding)inflateInternal(inflater, R.layout.fragment_search_for_device,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the four-argument overload with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentSearchForDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentSearchForDeviceBinding)inflateInternal(inflater, R.layout.fragment_search_for_device,
                null, false, bindingComponent);
    }
}
