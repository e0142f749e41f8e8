/*
 * Concrete binding for item_problem, whose root is a single TextView. setText and
 * setOnClickListener store a value, set its dirty bit and request a rebind. executeBindings then
 * snapshots and clears the bits under the lock and writes only the values whose own bit, or the
 * invalidate-all bit, is set. setVariable routes ids 2 and 24 to those setters.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemProblemBindingImpl extends ItemProblemBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With a null map, the root in slot 0 is the only view looked up, so mapBindings is told 1
     * slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;

    public ItemProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit; both masks in executeBindings include it, so the next
            // rebind reapplies both the text and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int ViewIds, @Nullable Object variable) {
        switch (ViewIds) {
            case 2: {
                setOnClickListener((android.view.View.OnClickListener) variable);
                break;
            }
            case 24: {
                setText((String) variable);
                break;
            }
            default:
                // Returning false tells the caller this binding has no variable with that id.
                return false;
        }
        return true;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        // Each setter ORs in its own bit, so a pending change to the other variable is kept.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener listener) {
        this.onClickListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        java.lang.String text = this.text;
        // Worked case: after setText alone the flags are 0x2. Since 0x2 & 0x5 is 0, the listener
        // is left alone, while 0x2 & 0x6 is 2, so the text is written.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }

}
