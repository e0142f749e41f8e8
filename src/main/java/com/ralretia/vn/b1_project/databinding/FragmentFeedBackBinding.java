/*
 * Gives typed access to the fragment_feed_back layout's brand input, problem selector row, back
 * and feedback images, problem text and submit button. The static inflate and bind factories all
 * end in inflateInternal or ViewDataBinding.bind with this layout id. The library then builds the
 * concrete subclass, whose constructor supplies the found views to the protected constructor here.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class FragmentFeedBackBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtBrand;

    @NonNull
    public final LinearLayout layoutProblem;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFeedback;

    @NonNull
    public final TextView tvProblem;

    @NonNull
    public final TextView tvSubmit;
    /**
     * Subclasses rely on this parameter order when passing mapped views, and each view is stored
     * once in a final field.
     */
    protected FragmentFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText edtBrand
            , LinearLayout layoutProblem
            , ImageView imgBack
            , ImageView imgFeedback
            , TextView tvProblem
            , TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtBrand = edtBrand;
        this.layoutProblem = layoutProblem;
        this.imgBack = imgBack;
        this.imgFeedback = imgFeedback;
        this.tvProblem = tvProblem;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set on DataBindingUtil and passes no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
     * view itself. With true, the view is added to root.
     */
    @NonNull
    public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_back, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_back, null, false, component);
    }

    /**
     * The view must have been built from fragment_feed_back, since the result is cast to this
     * type.
     */
    public static FragmentFeedBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFeedBackBinding)ViewDataBinding.bind(component, view, R.layout.fragment_feed_back);
    }
}
