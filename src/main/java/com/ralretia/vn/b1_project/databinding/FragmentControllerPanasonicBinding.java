/*
 * Typed holder for the views of the fragment_controller_panasonic_fragment layout. It holds
 * sixteen numbered ImageView slots, two LinearLayout rows, a ConstraintLayout and a
 * NestedScrollView. Instances come from the static bindView or inflateView methods. These forward
 * to WithComponent variants that give ViewDataBinding this layout id, and ViewDataBinding creates
 * the concrete subclass, which this type casts back. Every field is final and is set only by the
 * constructor.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

/**
 * Abstract so that a generated subclass can supply the views it finds in the inflated tree and
 * implement the binding lifecycle.
 */
public abstract class FragmentControllerPanasonicBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final ImageView imageEight;
    @NonNull
    public final ImageView imageEleven;
    @NonNull
    public final ImageView imageFifteen;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFourteen;
    @NonNull
    public final ImageView imageNine;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageSeven;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final ImageView imageSixteen;
    @NonNull
    public final ImageView imageTen;
    @NonNull
    public final ImageView imageThirteen;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageTwelve;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The sixteen ImageViews map in order onto imageOne through imageSixteen, whatever order the
     * fields are declared in. After them come the content ConstraintLayout, then the first and
     * second LinearLayout, then the scroll view. Because the image parameters all share one type,
     * swapping two of them still compiles but binds the wrong view.
     */
    protected FragmentControllerPanasonicBinding(Object obj, View view, int localFieldCount, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, NestedScrollView nestedScrollView) {
        // Passes the observable field count on to the base class.
        super(obj, view, localFieldCount);
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
        this.imageSix = imageView6;
        this.imageSeven = imageView7;
        this.imageEight = imageView8;
        this.imageNine = imageView9;
        this.imageTen = imageView10;
        this.imageEleven = imageView11;
        this.imageTwelve = imageView12;
        this.imageThirteen = imageView13;
        this.imageFourteen = imageView14;
        this.imageFifteen = imageView15;
        this.imageSixteen = imageView16;
        this.contentLayout = constraintLayout;
        this.firstLinearLayout = linearLayout;
        this.secondLinearLayout = linearLayout2;
        this.scrollView = nestedScrollView;
    }

    @Deprecated
    public static FragmentControllerPanasonicBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // Attaches a binding to a view tree already inflated from this layout, using obj as the
        // DataBindingComponent.
        return (FragmentControllerPanasonicBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_controller_panasonic_fragment);
    }

    public static FragmentControllerPanasonicBinding bindView(@NonNull View view) {
        // Uses the default component stored in DataBindingUtil; it can be null when none has been
        // set.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentControllerPanasonicBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z says whether the inflated root is added to viewGroup now; when it is false, viewGroup
        // only provides the layout params.
        return (FragmentControllerPanasonicBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_controller_panasonic_fragment, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentControllerPanasonicBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Goes through the two-argument overload, so no parent is used and nothing is attached.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentControllerPanasonicBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same inflation as the four-argument variant, filled in with the default component.
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentControllerPanasonicBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach false means the root carries no container layout params until
        // it is added to a parent.
        return (FragmentControllerPanasonicBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_controller_panasonic_fragment, null, false, obj);
    }
}
