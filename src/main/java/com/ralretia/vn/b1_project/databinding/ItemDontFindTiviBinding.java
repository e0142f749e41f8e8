/*
 * Declares the binding for the item_dont_find_tivi layout: one public TextView and two bindable
 * click-listener variables, a general one and a retry one. Each listener has an abstract setter
 * and a getter. The static factories pass R.layout.item_dont_find_tivi to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which yields the concrete subclass
 * implementing the setters. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralretia.vn.b1_project.databinding;

public abstract class ItemDontFindTiviBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Both listeners are null until their setters run.
     */
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener mClickListener;
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener mRetryClickListener;
    @androidx.annotation.NonNull
    public final android.widget.TextView messageText;
    /**
     * Only messageText is passed up, so any other view in the layout stays unexposed.
     */
    protected ItemDontFindTiviBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
    /**
     * The subclass decides which view receives this listener.
     */
    public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener);
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setRetryClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener retryClickListener);
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getRetryClickListener() {
        // Returns the last value stored, or null if the setter never ran.
        return mRetryClickListener;
    }
    @androidx.annotation.NonNull
    public static ItemDontFindTiviBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ItemDontFindTiviBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemDontFindTiviBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemDontFindTiviBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.item_dont_find_tivi, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemDontFindTiviBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemDontFindTiviBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.item_dont_find_tivi, null, false, bindingComponent);
    }
    public static ItemDontFindTiviBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Wraps a view already inflated from item_dont_find_tivi rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static ItemDontFindTiviBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemDontFindTiviBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.ralretia.vn.b1_project.R.layout.item_dont_find_tivi);
    }

}
