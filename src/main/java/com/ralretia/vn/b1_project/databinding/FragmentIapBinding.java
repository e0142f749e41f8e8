/*
 * Declares public fields for the views of the fragment_iap layout, including an ExoPlayer
 * StyledPlayerView, plus static factories that produce a concrete binding for that layout. Each
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_iap. The layout id selects the subclass that fills the fields. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ralretia.vn.b1_project.databinding;

public abstract class FragmentIapBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView closeImage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout buyLayout;
    /**
     * The subclass casts its slot to this type, so a different view class at that id fails at
     * construction.
     */
    @androidx.annotation.NonNull
    public final com.google.android.exoplayer2.ui.StyledPlayerView playerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView freeTrialText;
    @androidx.annotation.NonNull
    public final android.widget.TextView priceText;
    @androidx.annotation.NonNull
    public final android.widget.TextView trialPriceText;
    /**
     * Each view is assigned once here and never changes afterwards, since the fields are final.
     */
    protected FragmentIapBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView closeImage
        , android.widget.LinearLayout buyLayout
        , com.google.android.exoplayer2.ui.StyledPlayerView playerView
        , android.widget.TextView freeTrialText
        , android.widget.TextView priceText
        , android.widget.TextView trialPriceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.buyLayout = buyLayout;
        this.playerView = playerView;
        this.freeTrialText = freeTrialText;
        this.priceText = priceText;
        this.trialPriceText = trialPriceText;
    }
    @androidx.annotation.NonNull
    public static FragmentIapBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragmentIapBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot has no effect and the result is detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentIapBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentIapBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_iap, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentIapBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentIapBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_iap, null, false, bindingComponent);
    }
    public static FragmentIapBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Builds a binding over a view already inflated from fragment_iap instead of inflating a
        // new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static FragmentIapBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentIapBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.ralretia.vn.b1_project.R.layout.fragment_iap);
    }
}
