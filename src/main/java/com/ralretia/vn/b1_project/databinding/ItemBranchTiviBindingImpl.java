/*
 * Drives an item_branch_tivi row: a LinearLayout root whose click listener and child ImageView
 * come from the two variables. Each setter stores its value, ORs in a dirty bit, notifies property
 * listeners and requests a rebind. executeBindings later takes and clears the bits under the lock,
 * and applies only the parts whose bits were set. Flag 0x1 marks the image, 0x2 the listener and
 * 0x4 a full refresh from invalidateAll.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.View;

import androidx.annotation.Nullable;


public class ItemBranchTiviBindingImpl extends ItemBranchTiviBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the two slots hold the root and the image.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Kept private because the base class exposes no view fields, so the image changes only
     * through setImageRes.
     */
    @androidx.annotation.NonNull
    private final android.widget.ImageView imageView;

    public ItemBranchTiviBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBranchTiviBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value also counts as pending, though the constructor's
            // invalidateAll replaces it with 0x4 at once.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 overlaps both masks in executeBindings() (0x6 and 0x5), so the first pass applies the listener
            // and the image even if neither setter ran.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 17 and 21 are the same property ids the setters pass to notifyPropertyChanged. A value
        // of the wrong type throws ClassCastException here, and unknown ids return false.
        if (17 == variableId) {
            setImageRes((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImageRes(@Nullable java.lang.Integer ImageRes) {
        this.mImageRes = ImageRes;
        synchronized(this) {
            // Bit 0x1 selects only the image branch of executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 selects only the listener branch.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass
            // therefore sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer imageRes = mImageRes;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after only setClickListener the flags are 0x2. Then 0x2 & 0x6 is nonzero and
        // 0x2 & 0x5 is zero, so only the listener is reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the imageRes position is filled; every other argument of loadImage is null.
            app.remote.utils.BindingAdapters.loadImage(this.imageView, null, null, null, imageRes, null, null, null, null);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageRes
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
