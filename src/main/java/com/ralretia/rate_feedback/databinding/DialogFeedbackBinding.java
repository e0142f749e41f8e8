/*
 * Exposes the views and bindable values of the dialog_feedback layout as a typed holder, and
 * leaves the setters abstract so a subclass decides how each change marks and refreshes the views.
 * Each static inflate overload resolves to inflateInternal with the dialog_feedback layout, and
 * each bind overload resolves to ViewDataBinding.bind with that layout. When no component is
 * given, they fall back to DataBindingUtil's default component. Callers inflate or bind first,
 * then push values through the setters; the getters only read back the last stored value.
 */
package com.ralretia.rate_feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.rate_feedback.R;

public abstract class DialogFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView feedbackList;

    @NonNull
    public final TextView title;

    @Bindable
    protected int score;

    @Bindable
    protected int count;

    @Bindable
    protected int position;

    /**
     * Boxed so it can hold null; the implementation reads null as false through safeUnbox, so null
     * selects the light colours.
     */
    @Bindable
    protected Boolean darkMode;

    /**
     * The subclass has already located these views; this constructor only stores them and passes
     * the local observable-field count up to ViewDataBinding.
     */
    protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText input, ImageView icon, RecyclerView feedbackList,
                                    TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.icon = icon;
        this.feedbackList = feedbackList;
        this.title = title;
    }

    public int getScore() {
        return (int) score;
    }

    public abstract void setScore(int score);

    public int getCount() {
        return (int) count;
    }

    public abstract void setCount(int count);

    public int getPosition() {
        return (int) position;
    }

    public abstract void setPosition(int position);

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and ignores its layout params;
        // use the three-argument overload to inflate against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return inflateInternal(inflater, R.layout.dialog_feedback, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return inflateInternal(inflater, R.layout.dialog_feedback, null, false,
                component);
    }

    public static DialogFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFeedbackBinding) ViewDataBinding.bind(component, view, R.layout.dialog_feedback);
    }

    @Nullable
    public Boolean getDarkMode() {
        return darkMode;
    }

    public abstract void setDarkMode(@Nullable Boolean darkMode);
}
