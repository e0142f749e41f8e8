/*
 * Inflates or attaches the dialog_thank_for_feedback layout and returns a typed binding that keeps
 * a direct reference to its OK text view. Every static factory leads to one of two library calls:
 * inflateInternal, which builds the view tree from the layout id, or ViewDataBinding.bind, which
 * wraps a view already built from that layout. The data binding library creates the concrete
 * instance, and that instance's constructor passes the located view up to the protected
 * constructor here.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

/**
 * Binding for the thank-you dialog; only tvOk is exposed.
 */
public abstract class DialogThankForFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvOk;
    /**
     * Reached through a subclass constructor. The view passed in is stored once in a final field,
     * so it cannot be swapped after construction.
     */
    protected DialogThankForFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOk = tvOk;
    }

    @NonNull
    public static DialogThankForFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which passes a null parent and false, so no
        // parent is given and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogThankForFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogThankForFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_thank_for_feedback, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogThankForFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_thank_for_feedback, null, false, component);
    }

    public static DialogThankForFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogThankForFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogThankForFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.dialog_thank_for_feedback);
    }
}
