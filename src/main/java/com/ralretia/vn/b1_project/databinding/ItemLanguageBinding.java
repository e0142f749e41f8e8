/*
 * Binding type for the item_language row layout. It exposes no views and five bindable values: a
 * click listener, enabled and selected flags, and number and position integers. Each value is
 * boxed, so it can be null and stays null until its setter is called. Subclasses implement the
 * setters, and the getters return the stored value directly. Instances come from the static bind
 * and inflate methods, which pass the layout id to ViewDataBinding and cast the result.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class ItemLanguageBinding extends ViewDataBinding {
    /**
     * Protected so that a subclass's setClickListener can store it before the binding pass applies
     * it.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected Integer mNumber;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected Boolean mSelected;

    /**
     * No view fields, so only the component, root and observable field count are passed on.
     */
    protected ItemLanguageBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    @Deprecated
    public static ItemLanguageBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated item_language tree, passing obj as the DataBindingComponent.
        return (ItemLanguageBinding) ViewDataBinding.bind(obj, view, R.layout.item_language);
    }

    public static ItemLanguageBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLanguageBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the row is attached to viewGroup immediately or only takes its layout
        // params.
        return (ItemLanguageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_language, viewGroup, z, obj);
    }

    @NonNull
    public static ItemLanguageBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, through the two-argument variant.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLanguageBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLanguageBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attach false, adding the row to a container is the caller's job.
        return (ItemLanguageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_language, null, false, obj);
    }

    /**
     * Implementations store the value; this type does not say when or how it reaches the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setEnabled(@Nullable Boolean bool);

    public abstract void setNumber(@Nullable Integer num);

    public abstract void setPosition(@Nullable Integer num);

    public abstract void setSelected(@Nullable Boolean bool);

    @Nullable
    public Integer getNumber() {
        // Returns the boxed value as stored, so callers that unbox it must handle null.
        return mNumber;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
