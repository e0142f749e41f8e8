/*
 * Typed holder for the views of the fragment_controller_lg_fragment layout. It keeps one final
 * reference per control button, the three ConstraintLayout groups and the outer NestedScrollView.
 * Callers get an instance through the static bindView or inflateView methods. Each one delegates
 * to a WithComponent variant that passes the layout id to ViewDataBinding, which builds the
 * concrete subclass and casts it back. The fields are assigned once in the constructor and never
 * reassigned.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

/**
 * Abstract because the concrete subclass collects the views from the inflated hierarchy and
 * supplies the binding lifecycle overrides; this type only fixes the set of public fields.
 */
public abstract class FragmentControllerLgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonBack;
    @NonNull
    public final ImageView buttonChannelDown;
    @NonNull
    public final ImageView buttonChannelUp;
    @NonNull
    public final ImageView buttonDown;
    @NonNull
    public final ImageView buttonExit;
    @NonNull
    public final ImageView buttonHome;
    @NonNull
    public final ImageView buttonLeft;
    @NonNull
    public final ImageView buttonMute;
    @NonNull
    public final ImageView buttonNumber;
    @NonNull
    public final TextView buttonOk;
    @NonNull
    public final ImageView buttonPowerOff;
    @NonNull
    public final ImageView buttonRight;
    @NonNull
    public final ImageView buttonSetting;
    @NonNull
    public final ImageView buttonUp;
    @NonNull
    public final ImageView buttonVolumeDown;
    @NonNull
    public final ImageView buttonVolumeUp;
    @NonNull
    public final ConstraintLayout channelLayout;
    @NonNull
    public final ConstraintLayout controllerLayout;
    @NonNull
    public final ConstraintLayout volumeLayout;
    @NonNull
    public final ImageView roundImage;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Arguments arrive by position and are stored in the order written here, not in the order the
     * fields are declared. The ninth ImageView becomes buttonNumber, the single TextView becomes
     * buttonOk and imageView10 becomes buttonPowerOff. The three ConstraintLayouts become the
     * channel, controller and volume layouts in that order. Most parameters share the ImageView
     * type, so a caller that passes them in the wrong order wires the wrong view to a field
     * without any compile error.
     */
    protected FragmentControllerLgBinding(Object obj, View view, int localFieldCount, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, TextView textView, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView16, NestedScrollView nestedScrollView) {
        // localFieldCount tells the base class how many observable local fields to track; the
        // concrete subclass passes 0.
        super(obj, view, localFieldCount);
        this.buttonBack = imageView;
        this.buttonChannelDown = imageView2;
        this.buttonChannelUp = imageView3;
        this.buttonDown = imageView4;
        this.buttonExit = imageView5;
        this.buttonHome = imageView6;
        this.buttonLeft = imageView7;
        this.buttonMute = imageView8;
        this.buttonNumber = imageView9;
        this.buttonOk = textView;
        this.buttonPowerOff = imageView10;
        this.buttonRight = imageView11;
        this.buttonSetting = imageView12;
        this.buttonUp = imageView13;
        this.buttonVolumeDown = imageView14;
        this.buttonVolumeUp = imageView15;
        this.channelLayout = constraintLayout;
        this.controllerLayout = constraintLayout2;
        this.volumeLayout = constraintLayout3;
        this.roundImage = imageView16;
        this.scrollView = nestedScrollView;
    }

    @Deprecated
    public static FragmentControllerLgBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // Binds a view tree that was already inflated from this layout; obj is the optional
        // DataBindingComponent passed on to the new binding.
        return (FragmentControllerLgBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_controller_lg_fragment);
    }

    public static FragmentControllerLgBinding bindView(@NonNull View view) {
        // Supplies the process-wide default component held by DataBindingUtil, which can be null.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentControllerLgBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the layout for viewGroup; z decides whether the new root is attached to
        // viewGroup at once, otherwise viewGroup only supplies layout params.
        return (FragmentControllerLgBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_controller_lg_fragment, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentControllerLgBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Routes through the two-argument variant, so the view is inflated with no parent and is
        // not attached.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentControllerLgBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentControllerLgBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attach false, the root gets no layout params from a container
        // until the caller adds it to one.
        return (FragmentControllerLgBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_controller_lg_fragment, null, false, obj);
    }
}
