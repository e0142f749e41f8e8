/*
 * Concrete binding that locates an Epoxy RecyclerView and a LinearLayout control bar under a
 * ConstraintLayout root and exposes them through the inherited FragmentTestLgBinding fields. The
 * constructor maps the views once, tags the root, then marks the binding dirty and requests a
 * rebind. Because setVariable and onFieldChange change nothing, each binding pass just clears the
 * dirty flags.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.vn.b1_project.R;

public class EpoxyControlBindingImpl extends FragmentTestLgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the array that mapBindings returns. The root occupies slot 0,
        // so two ids need an array of size 3.
        sViewsWithIds.put(R.id.epoxy, 1);
        sViewsWithIds.put(R.id.layoutControl, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the first
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;


    public EpoxyControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private EpoxyControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
