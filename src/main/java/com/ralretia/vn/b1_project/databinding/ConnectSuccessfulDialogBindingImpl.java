/*
 * Concrete binding for connect_successful_dialog that finds the dialog's views once and tracks a
 * dirty flag, with no variables or binding expressions. The constructor maps the views, registers
 * itself on the root and marks everything dirty. The library's rebind pass then calls
 * executeBindings, which only clears the flag again.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.vn.b1_project.R;

public class ConnectSuccessfulDialogBindingImpl extends ConnectSuccessfulDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each number is a slot in the array that mapBindings fills; slot 0 holds the root, so
        // three ids plus the root give the size 4 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvLoading, 1);
        sViewsWithIds.put(R.id.tvOk, 2);
        sViewsWithIds.put(R.id.layoutAds, 3);
    }

    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ConnectSuccessfulDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConnectSuccessfulDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: imvLoading comes from
        // slot 1, layoutAds from slot 3 and tvOk from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0; hasPendingBindings reports true until executeBindings resets
                // the flags to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass writes nothing to the views and only
            // marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
