/*
 * Declares the typed handle for the fragment_controller_roku layout: sixteen public final view
 * references, set once by the constructor and never reassigned. Static methods inflate or bind
 * that layout through ViewDataBinding and cast the result to this type. A subclass locates the
 * views and passes them in, and the plain entry points use DataBindingUtil's default component.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RokuControllerFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView channelDownButton;
    @NonNull
    public final android.widget.ImageView channelUpButton;
    @NonNull
    public final android.widget.ImageView downButton;
    @NonNull
    public final android.widget.ImageView exitButton;
    @NonNull
    public final android.widget.ImageView homeButton;
    /**
     * leftButton and muteButton are TextViews, unlike the other buttons, so the subclass must pass
     * views of that type in these positions.
     */
    @NonNull
    public final android.widget.TextView leftButton;
    @NonNull
    public final android.widget.TextView muteButton;
    @NonNull
    public final android.widget.ImageView okButton;
    @NonNull
    public final android.widget.ImageView powerButton;
    @NonNull
    public final android.widget.ImageView rightButton;
    @NonNull
    public final android.widget.ImageView settingButton;
    @NonNull
    public final android.widget.ImageView upButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controllerLayout;
    @NonNull
    public final android.widget.LinearLayout channelLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * The order of these sixteen parameters is the contract with the subclass: it must pass each
     * located view in exactly this position. Because most share the ImageView type, a swap still
     * compiles but wires a view to the wrong field.
     */
    protected RokuControllerFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView backButton, android.widget.ImageView channelDownButton,
        android.widget.ImageView channelUpButton, android.widget.ImageView downButton,
        android.widget.ImageView exitButton, android.widget.ImageView homeButton, android.widget.TextView leftButton,
        android.widget.TextView muteButton, android.widget.ImageView okButton,
        android.widget.ImageView powerButton, android.widget.ImageView rightButton,
        android.widget.ImageView settingButton, android.widget.ImageView upButton,
        androidx.constraintlayout.widget.ConstraintLayout controllerLayout,
        android.widget.LinearLayout channelLayout, androidx.core.widget.NestedScrollView scrollView) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.channelDownButton = channelDownButton;
        this.channelUpButton = channelUpButton;
        this.downButton = downButton;
        this.exitButton = exitButton;
        this.homeButton = homeButton;
        this.leftButton = leftButton;
        this.muteButton = muteButton;
        this.okButton = okButton;
        this.powerButton = powerButton;
        this.rightButton = rightButton;
        this.settingButton = settingButton;
        this.upButton = upButton;
        this.controllerLayout = controllerLayout;
        this.channelLayout = channelLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    public static RokuControllerFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and no parent view.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RokuControllerFragmentBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, in which case attachToRoot has nothing to attach to.
        return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RokuControllerFragmentBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_controller_roku; the cast throws ClassCastException if the layout
        // resolves to a different binding type.
        return (RokuControllerFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_controller_roku, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RokuControllerFragmentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RokuControllerFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_controller_roku, null, false, component);
    }

    public static RokuControllerFragmentBinding bindView(@NonNull View view) {
        // Wraps a view that was already inflated from fragment_controller_roku rather than
        // inflating a new one.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RokuControllerFragmentBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // This is deprecated along with the other component-taking variants; the non-deprecated
        // entry points call it with the default component.
        return (RokuControllerFragmentBinding)ViewDataBinding.bind(component, view, com.ralretia.vn.b1_project.R.layout.fragment_controller_roku);
    }
}
