package com.ralretia.vn.b1_project.databinding;

/**
 * Declares the binding contract for the item_branch_tivi layout. It has two bindable variables, an
 * image resource Integer and a click listener, each with an abstract setter and a plain getter,
 * and no public view fields. The static factories pass R.layout.item_branch_tivi to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which returns the concrete subclass
 * that implements the setters. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
public abstract class ItemBranchTiviBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until setImageRes runs.
     */
    @androidx.databinding.Bindable
    protected java.lang.Integer mImageRes;
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Takes no views, so the laid-out views stay private to the subclass and are driven only
     * through the two variables.
     */
    protected ItemBranchTiviBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * In ItemBranchTiviBindingImpl, the value is stored, marked dirty and applied to the image on
     * the next binding pass.
     */
    public abstract void setImageRes(@androidx.annotation.Nullable java.lang.Integer imageRes);
    @androidx.annotation.Nullable
    public java.lang.Integer getImageRes() {
        return mImageRes;
    }
    /**
     * In ItemBranchTiviBindingImpl, the listener is set on the root layout on the next pass, and
     * null removes it.
     */
    public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener);
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @androidx.annotation.NonNull
    public static ItemBranchTiviBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ItemBranchTiviBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemBranchTiviBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemBranchTiviBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.item_branch_tivi, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemBranchTiviBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemBranchTiviBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.item_branch_tivi, null, false, bindingComponent);
    }
    public static ItemBranchTiviBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static ItemBranchTiviBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemBranchTiviBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.ralretia.vn.b1_project.R.layout.item_branch_tivi);
    }

}
