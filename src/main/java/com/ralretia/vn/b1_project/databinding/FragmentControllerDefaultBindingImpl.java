/*
 * Wraps fragment_controller_default_fragment, whose only mapped view is the root. The constructor
 * maps a one-slot array, clears the root's tag, records this binding on the root and invalidates.
 * mDirtyFlags follows the usual cycle: all ones at start, 1 after invalidateAll, and 0 after
 * executeBindings.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for fragment_controller_default_fragment. No views with ids and no variables:
 * executeBindings only clears the dirty flags.
 */
public class FragmentControllerDefaultBindingImpl extends FragmentControllerDefaultBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null map means mapBindings fills only slot 0 with the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FragmentControllerDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // An array of size 1 holds just the root view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private FragmentControllerDefaultBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Zero local fields, so the parent tracks no observable objects.
        super(bindingComponent, view, 0);
        // Starts all ones, then invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a pass that will only reset the flags to 0.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state; nothing else is applied.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Returns true for every id.
        return true;
    }
}
