/*
 * Abstract binding for the fragment_touch_pad layout that holds typed references to eleven image
 * buttons, their containers and a spacer, plus a bindable TouchPadViewModel. Callers inflate or
 * bind through the static factories, which all end in inflateInternal or ViewDataBinding.bind with
 * this layout id. They then supply a model through setViewModel, which a concrete subclass
 * implements. The view references are fixed at construction, while the model reference can change
 * later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;
import com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModel;

public abstract class FragmentTouchPadBinding extends ViewDataBinding {

    @Bindable
    protected TouchPadViewModel mViewModel;
    @NonNull
    public final ImageView buttonUp;

    @NonNull
    public final ImageView buttonDown;

    @NonNull
    public final ImageView buttonLeft;

    @NonNull
    public final ImageView buttonRight;

    @NonNull
    public final ImageView buttonOk;

    @NonNull
    public final ImageView buttonBack;

    @NonNull
    public final ImageView buttonHome;

    @NonNull
    public final ImageView buttonVolumeUp;

    @NonNull
    public final ImageView buttonVolumeDown;

    @NonNull
    public final ImageView buttonPower;

    @NonNull
    public final ImageView buttonMenu;

    @NonNull
    public final FrameLayout frameLayoutContainer;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The ConstraintLayout is exposed as a field, so it is reachable without going through
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View viewSpacer;
    /**
     * Subclasses pass views in this parameter order. Each lands in a final field, so the
     * references never change after construction.
     */
    protected FragmentTouchPadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView buttonUp
            , ImageView buttonDown
            , ImageView buttonLeft
            , ImageView buttonRight
            , ImageView buttonOk
            , ImageView buttonBack
            , ImageView buttonHome
            , ImageView buttonVolumeUp
            , ImageView buttonVolumeDown
            , ImageView buttonPower
            , ImageView buttonMenu
            , FrameLayout frameLayoutContainer
            , LinearLayout linearLayout
            , ConstraintLayout rootLayout
            , View viewSpacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonUp = buttonUp;
        this.buttonDown = buttonDown;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.buttonOk = buttonOk;
        this.buttonBack = buttonBack;
        this.buttonHome = buttonHome;
        this.buttonVolumeUp = buttonVolumeUp;
        this.buttonVolumeDown = buttonVolumeDown;
        this.buttonPower = buttonPower;
        this.buttonMenu = buttonMenu;
        this.frameLayoutContainer = frameLayoutContainer;
        this.linearLayout = linearLayout;
        this.rootLayout = rootLayout;
        this.viewSpacer = viewSpacer;
    }

    @NonNull
    public static FragmentTouchPadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTouchPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTouchPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_touch_pad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTouchPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_touch_pad, null, false, component);
    }

    /**
     * The view must come from fragment_touch_pad, since the result is cast to this type.
     */
    public static FragmentTouchPadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTouchPadBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTouchPadBinding)ViewDataBinding.bind(component, view, R.layout.fragment_touch_pad);
    }

    /**
     * Declared abstract, so the concrete binding decides how the model is stored and when bindings
     * are refreshed. The parameter may be null.
     */
    public abstract void setViewModel(@Nullable TouchPadViewModel viewModel);

    @Nullable
    public TouchPadViewModel getViewModel() {
        return mViewModel;
    }
}
