/*
 * Typed view holder that exposes 24 views of its layout as final fields. These are seventeen
 * btn-prefixed ImageView or TextView widgets plus the LinearLayout, ConstraintLayout and
 * NestedScrollView containers around them. Every static bind or inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_controller_samsung, which yields
 * FragmentControllerSamsungBindingImpl. That subclass resolves each field from the inflated tree
 * and passes it to the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ralretia.vn.b1_project.R;

public abstract class FragmentControllerSamsungBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final ImageView btnChDown;

    @NonNull
    public final ImageView btnChUp;

    @NonNull
    public final ImageView btnDown;

    @NonNull
    public final TextView btnExit;

    @NonNull
    public final ImageView btnHome;

    @NonNull
    public final TextView btnInfo;

    @NonNull
    public final ImageView btnLeft;

    @NonNull
    public final TextView btnMenu;

    @NonNull
    public final ImageView btnMute;

    @NonNull
    public final TextView btnNumber;

    @NonNull
    public final TextView btnOK;

    @NonNull
    public final ImageView btnPowerOff;

    @NonNull
    public final ImageView btnRight;

    @NonNull
    public final ImageView btnUp;

    @NonNull
    public final ImageView btnVlDown;

    @NonNull
    public final ImageView btnVlUp;

    @NonNull
    public final ConstraintLayout clController;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout llBody;

    @NonNull
    public final LinearLayout llChannel;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llVolume;

    /**
     * Holds the layout's root view: the subclass takes it from slot 0 of the mapped array, so it
     * is the same view the binding was built on.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Parameters follow the fields' alphabetical order, not their order in the layout. A view
     * added to the layout needs a parameter in the matching position here, and the subclass call
     * must put the right slot there, because the arguments are matched only by position.
     */
    protected FragmentControllerSamsungBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnBack, ImageView btnChDown, ImageView btnChUp, ImageView btnDown,
            TextView btnExit, ImageView btnHome, TextView btnInfo, ImageView btnLeft, TextView btnMenu,
            ImageView btnMute, TextView btnNumber, TextView btnOK, ImageView btnPowerOff, ImageView btnRight,
            ImageView btnUp, ImageView btnVlDown, ImageView btnVlUp, ConstraintLayout clController,
            LinearLayout linearLayout2, LinearLayout llBody, LinearLayout llChannel, LinearLayout llTop,
            LinearLayout llVolume, NestedScrollView nestedScrollView) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnChDown = btnChDown;
        this.btnChUp = btnChUp;
        this.btnDown = btnDown;
        this.btnExit = btnExit;
        this.btnHome = btnHome;
        this.btnInfo = btnInfo;
        this.btnLeft = btnLeft;
        this.btnMenu = btnMenu;
        this.btnMute = btnMute;
        this.btnNumber = btnNumber;
        this.btnOK = btnOK;
        this.btnPowerOff = btnPowerOff;
        this.btnRight = btnRight;
        this.btnUp = btnUp;
        this.btnVlDown = btnVlDown;
        this.btnVlUp = btnVlUp;
        this.clController = clController;
        this.linearLayout2 = linearLayout2;
        this.llBody = llBody;
        this.llChannel = llChannel;
        this.llTop = llTop;
        this.llVolume = llVolume;
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Uses the component returned by DataBindingUtil.getDefaultComponent(), the same default the other non-deprecated overloads
     * use.
     */
    public static FragmentControllerSamsungBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentControllerSamsungBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout rather than creating a new tree, then
        // casts the library's result to this type.
        return (FragmentControllerSamsungBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_controller_samsung);
    }

    /**
     * Inflates with no parent and without attaching, going through the deprecated two-argument
     * overload with the default component.
     */
    @NonNull
    public static FragmentControllerSamsungBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters for the new tree, and attachToRoot true also adds the tree
     * to root, as LayoutInflater does.
     */
    @NonNull
    public static FragmentControllerSamsungBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Prefer the overloads without bindingComponent, which supply DataBindingUtil.getDefaultComponent() themselves.
     */
    @Deprecated
    @NonNull
    public static FragmentControllerSamsungBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentControllerSamsungBinding)inflateInternal(inflater,
                R.layout.fragment_controller_samsung, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the four-argument overload called with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentControllerSamsungBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentControllerSamsungBinding)inflateInternal(inflater,
                R.layout.fragment_controller_samsung, null, false, bindingComponent);
    }
}
