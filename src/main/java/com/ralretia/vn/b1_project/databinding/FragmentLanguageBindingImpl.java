/*
 * Concrete binding for fragment_language. It maps five ids into slots 1 to 5 of a six-slot array
 * and passes them to the parent constructor, with slot 0 as the ConstraintLayout root. Its one
 * variable, loading, arrives through setVariable under BR.loading and is stored by setLoading.
 * executeBindings is empty and no dirty flag exists, so no binding pass reads the stored value
 * here.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.BR;
import com.ralretia.vn.b1_project.R;

/**
 * Binds fragment_language: each view with an id is looked up once; the layout has no expressions.
 */
public class FragmentLanguageBindingImpl extends FragmentLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the parent's parameter order, not alphabetical order: container sits at
        // slot 3, after titleText.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
    }

    public FragmentLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // EpoxyRecyclerView at slot 4 and FrameLayout at slot 3 must match the layout's view
        // types, or the casts throw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false so that the caller can tell the variable is unknown; a
        // non-Boolean value for loading throws ClassCastException.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean loading) {
        // Only stores the value; no rebind is requested.
        this.mLoading = loading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
