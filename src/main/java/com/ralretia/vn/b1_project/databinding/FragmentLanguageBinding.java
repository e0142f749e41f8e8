/*
 * Declares the public views of the fragment_language layout, among them an EpoxyRecyclerView, and
 * one bindable Boolean variable, loading. The static factories obtain a concrete subclass through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_language, and
 * that subclass implements the abstract setLoading. getLoading simply returns the stored value.
 * Factories without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ralretia.vn.b1_project.databinding;

public abstract class FragmentLanguageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Boxed Boolean, so it stays null until setLoading stores a value.
     */
    @androidx.databinding.Bindable
    protected java.lang.Boolean mLoading;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    @androidx.annotation.NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    /**
     * The views arrive already found and cast by the subclass, and each is stored once in a final
     * field.
     */
    protected FragmentLanguageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView titleText
        , android.widget.FrameLayout container
        , com.airbnb.epoxy.EpoxyRecyclerView recyclerView
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.container = container;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
    }
    /**
     * The subclass decides how a new value reaches the views.
     */
    public abstract void setLoading(@androidx.annotation.Nullable java.lang.Boolean loading);
    @androidx.annotation.Nullable
    public java.lang.Boolean getLoading() {
        // Can be null, so unboxing it directly would throw NullPointerException.
        return mLoading;
    }
    @androidx.annotation.NonNull
    public static FragmentLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, returning a detached root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragmentLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentLanguageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_language, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentLanguageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_language, null, false, bindingComponent);
    }
    public static FragmentLanguageBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps an existing view from fragment_language rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static FragmentLanguageBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentLanguageBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.ralretia.vn.b1_project.R.layout.fragment_language);
    }

}
