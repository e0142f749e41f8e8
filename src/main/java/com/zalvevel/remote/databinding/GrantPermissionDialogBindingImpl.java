/*
 * Binds the grant-permission dialog layout, showing one group of text views when isAdb is false or
 * null and another group when it is true. The constructor maps the inflated tree into eight slots
 * and keeps six tagged views. It hands tvCancel and tvTime to the parent and calls invalidateAll
 * to schedule the first bind. setIsAdb and invalidateAll set bits in dirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits and, when either is set,
 * pushes visibility into views 1 to 5.
 */
package com.zalvevel.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b1.remote.BR;
import com.b1.remote.R;

public class GrantPermissionDialogBindingImpl extends GrantPermissionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // tvTime goes to slot 6 and tvCancel to slot 7, after the root and the five tagged text
        // views in slots 0 to 5.
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    // 0x1: isADB changed, 0x2: full rebind requested
    private long dirtyFlags = -1;

    public GrantPermissionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GrantPermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes tvCancel before tvTime, so slot 7 is passed first and slot 6 second.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once the view has been located by mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the isADB id is accepted. A non-Boolean value for it throws ClassCastException, and
        // any other id returns false.
        if (BR.isADB == variableId) {
            setIsAdb((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsAdb(@Nullable Boolean IsAdb) {
        this.mIsAdb = IsAdb;
        // The bit is set before notifying and requesting a rebind, so the pending bind sees the
        // change.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isADB);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setIsAdb during binding sets a
        // fresh bit that the next pass picks up.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isADB = mIsAdb;
        java.lang.Boolean isADBNot = false;
        java.lang.Boolean ViewisADBVISIBLEGONE = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so a null isAdb shows the same state as false. With
            // true, views 2, 4 and 5 get true and views 1 and 3 get false; with false or null it
            // is the reverse.
            isADBNot = androidx.databinding.ViewDataBinding.safeUnbox(isADB) == false;
            ViewisADBVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(isADB) == true;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.remote.utils.BindingAdapters.setVisible(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(isADBNot));
            app.remote.utils.BindingAdapters.setVisible(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(ViewisADBVISIBLEGONE));
            app.remote.utils.BindingAdapters.setVisible(this.mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(isADBNot));
            app.remote.utils.BindingAdapters.setVisible(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox(ViewisADBVISIBLEGONE));
            app.remote.utils.BindingAdapters.setVisible(this.mboundView5, androidx.databinding.ViewDataBinding.safeUnbox(ViewisADBVISIBLEGONE));
        }
    }

}
