/*
 * Declares the public view fields for the fragment_connection_prompt layout and the static
 * factories that build a concrete binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's id, and the id picks
 * the subclass that fills the fields. The overloads without a binding component supply
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor, so
 * they keep pointing at the same views for the binding's life.
 */
package com.ralretia.vn.b1_project.databinding;

public abstract class FragmentConnectionPromptBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView backImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iapImage;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout adsLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout topLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView connectToSameText;
    @androidx.annotation.NonNull
    public final android.widget.TextView readyText;
    @androidx.annotation.NonNull
    public final android.widget.TextView turnOffVpnText;
    @androidx.annotation.NonNull
    public final android.widget.TextView turnOnTvText;
    /**
     * Subclasses pass in the views they found in the inflated tree. _localFieldCount sizes the
     * base class's table of observed fields; the shown subclass passes 0.
     */
    protected FragmentConnectionPromptBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.ImageView iapImage
        , android.widget.FrameLayout adsLayout
        , android.widget.LinearLayout topLayout
        , android.widget.TextView connectToSameText
        , android.widget.TextView readyText
        , android.widget.TextView turnOffVpnText
        , android.widget.TextView turnOnTvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.iapImage = iapImage;
        this.adsLayout = adsLayout;
        this.topLayout = topLayout;
        this.connectToSameText = connectToSameText;
        this.readyText = readyText;
        this.turnOffVpnText = turnOffVpnText;
        this.turnOnTvText = turnOnTvText;
    }
    @androidx.annotation.NonNull
    public static FragmentConnectionPromptBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Goes through the deprecated two-argument form, which inflates with no parent and
        // attachToRoot false, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragmentConnectionPromptBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root. With a null root,
        // attachToRoot has no effect and the result is detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentConnectionPromptBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentConnectionPromptBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_connection_prompt, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentConnectionPromptBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentConnectionPromptBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_connection_prompt, null, false, bindingComponent);
    }
    public static FragmentConnectionPromptBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps a view already inflated from fragment_connection_prompt instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static FragmentConnectionPromptBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentConnectionPromptBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.ralretia.vn.b1_project.R.layout.fragment_connection_prompt);
    }
}
