/*
 * Concrete binding for the policy layout. It has neither id'd views nor variables, so it only
 * tracks the root and whether a binding pass is pending. The constructor has mapBindings collect a
 * single slot, the root. It then stores the binding on the root and marks everything dirty, and
 * executeBindings simply clears that mark.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPolicyBindingImpl extends FragmentPolicyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout, kept only so its tag can be cleared during construction.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero while a pass is pending; after construction it only moves between 1 and 0.
     */
    private long mDirtyFlags;

    public FragmentPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot is enough: the static tables are null and only the root at index 0 is
        // collected.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private FragmentPolicyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clearing the root's tag before setRootTag leaves the root tagged with this binding only.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with hasPendingBindings and executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in the layout depends on data, so resetting the flags completes the pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, @Nullable Object obj) {
        // Every variable id is accepted and the value is discarded.
        return true;
    }
}
