/*
 * Exposes the dialog_rate layout's two icons, star view and two labels, plus position, darkMode,
 * count and score, as a typed binding whose setters a subclass implements. Every static inflate
 * and bind overload ends in inflateInternal or ViewDataBinding.bind with the dialog_rate layout.
 * When no component is passed, they substitute DataBindingUtil's default component. The getters
 * return whatever the last setter stored.
 */
package com.ralretia.rate_feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.rate_feedback.R;
import com.ralretia.rate_feedback.custom_view.StartView;

public abstract class DialogRateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final StartView starView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected int position;

    /**
     * Boxed so it may be null; the implementation unboxes null to false, which selects the light
     * colours.
     */
    @Bindable
    protected Boolean darkMode;

    @Bindable
    protected int count;

    @Bindable
    protected int score;

    /**
     * Only stores the views the subclass located and forwards the local observable-field count to
     * ViewDataBinding.
     */
    protected DialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView leftIcon, ImageView rightIcon, StartView starView,
                                TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.starView = starView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public int getPosition() {
        return (int) position;
    }

    public abstract void setPosition(int position);

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a window or container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.dialog_rate, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.dialog_rate, null, false,
                component);
    }

    public static DialogRateBinding bind(@NonNull View view) {
        // The view is expected to be the root of an inflated dialog_rate layout, since
        // ViewDataBinding.bind maps bindings against that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRateBinding) ViewDataBinding.bind(component, view, R.layout.dialog_rate);
    }

    @Nullable
    public Boolean getDarkMode() {
        return darkMode;
    }

    public abstract void setDarkMode(@Nullable Boolean darkMode);

    public int getCount() {
        return (int) count;
    }

    public abstract void setCount(int count);

    public int getScore() {
        return (int) score;
    }

    public abstract void setScore(int score);
}
