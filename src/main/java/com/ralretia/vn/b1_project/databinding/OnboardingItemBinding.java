/*
 * Declares the typed handle for the item_onboarding layout. It exposes the image and title views
 * and holds title, description and image URL values read through getters, while a subclass
 * supplies the setters that schedule view updates. The static methods inflate or bind that layout
 * through ViewDataBinding and cast the result, and the non-deprecated entry points supply
 * DataBindingUtil's default component.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingItemBinding extends ViewDataBinding {
    @Bindable protected String mTitle;
    @Bindable protected String mDescription;
    @Bindable protected String mImageUrl;

    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @Nullable
    public String getDescription() {
        return mDescription;
    }
    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The views arrive already located by a subclass; _localFieldCount is how many observable
     * fields that subclass tracks.
     */
    protected OnboardingItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setDescription(@Nullable String description);
    public abstract void setImageUrl(@Nullable String imageUrl);

    @NonNull
    public static OnboardingItemBinding inflateView(@NonNull LayoutInflater inflater) {
        // Same as inflateViewWithComponent with a null parent, using the default component.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnboardingItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnboardingItemBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout resolves to this binding type.
        return (OnboardingItemBinding)ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.item_onboarding, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnboardingItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OnboardingItemBinding)ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.item_onboarding, null, false, component);
    }

    /**
     * Binds a view already inflated from item_onboarding instead of inflating a new one.
     */
    public static OnboardingItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OnboardingItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (OnboardingItemBinding)ViewDataBinding.bind(component, view, com.ralretia.vn.b1_project.R.layout.item_onboarding);
    }
}
