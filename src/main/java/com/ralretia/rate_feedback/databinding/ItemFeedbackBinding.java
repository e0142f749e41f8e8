/*
 * Declares the item_feedback binding with no public view fields, only the showIcon, darkMode,
 * text, position and count values, whose setters a subclass implements. Each static inflate and
 * bind overload resolves to inflateInternal or ViewDataBinding.bind with the item_feedback layout,
 * using DataBindingUtil's default component when none is supplied.
 */
package com.ralretia.rate_feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.rate_feedback.R;

public abstract class ItemFeedbackBinding extends ViewDataBinding {

    /**
     * Boxed so it can be null; the implementation unboxes null to false before passing it to the
     * visibility adapter.
     */
    @Bindable
    protected Boolean showIcon;

    @Bindable
    protected Boolean darkMode;

    @Bindable
    protected String text;

    @Bindable
    protected int position;

    @Bindable
    protected int count;

    /**
     * No view references are passed, so callers reach the views only through getRoot or through
     * the bound values.
     */
    protected ItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public Boolean getShowIcon() {
        return showIcon;
    }

    public abstract void setShowIcon(@Nullable Boolean showIcon);

    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent with attachToRoot false gives the root that parent's layout params without
     * adding it to the parent.
     */
    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_feedback, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_feedback, null, false,
                component);
    }

    public static ItemFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFeedbackBinding) ViewDataBinding.bind(component, view, R.layout.item_feedback);
    }

    @Nullable
    public Boolean getDarkMode() {
        return darkMode;
    }

    public abstract void setDarkMode(@Nullable Boolean darkMode);

    @Nullable
    public String getText() {
        return text;
    }

    public abstract void setText(@Nullable String text);

    public int getPosition() {
        return (int) position;
    }

    public abstract void setPosition(int position);

    public int getCount() {
        return (int) count;
    }

    public abstract void setCount(int count);
}
