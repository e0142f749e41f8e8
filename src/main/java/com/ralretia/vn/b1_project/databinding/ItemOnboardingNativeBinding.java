/*
 * Typed view holder for the item_onboarding_native layout, whose only exposed view is the
 * layoutAds FrameLayout. Every static bind or inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.item_onboarding_native. That yields
 * ItemOnboardingNativeBindingImpl, which passes the found view to the protected constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.b1_project.R;

public abstract class ItemOnboardingNativeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout layoutAds;

    protected ItemOnboardingNativeBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout layoutAds) {
        super(bindingComponent, root, localFieldCount);
        this.layoutAds = layoutAds;
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static ItemOnboardingNativeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOnboardingNativeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemOnboardingNativeBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.item_onboarding_native);
    }

    @NonNull
    public static ItemOnboardingNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters, and attachToRoot true also adds the new tree to root, as
     * LayoutInflater does.
     */
    @NonNull
    public static ItemOnboardingNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOnboardingNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemOnboardingNativeBinding)inflateInternal(inflater, R.layout.item_onboarding_native,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the four-argument overload with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ItemOnboardingNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemOnboardingNativeBinding)inflateInternal(inflater, R.layout.item_onboarding_native,
                null, false, bindingComponent);
    }
}
