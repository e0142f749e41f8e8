/*
 * Concrete binding for dialog_loading_inter. It maps the root ConstraintLayout and three child
 * views by id, hands them to the superclass, clears the root's layout tag, attaches itself to the
 * root and marks itself dirty. There are no variables or observed fields, so executeBindings only
 * resets the dirty flag.
 */
package com.admob.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.admob.ads.R;

public class DialogLoadingInterBindingImpl extends DialogLoadingInterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_circular, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        // Slots: root 0, progress_circular 1, tvTitle 2, tvContent 3, which is why the count below
        // is 4.
        sViewsWithIds.put(R.id.tvContent, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogLoadingInterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLoadingInterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: tvContent is slot 3 and tvTitle is slot 2, so bindings[3] goes to the content
        // parameter and bindings[2] to the title. Swapping them would give each field the wrong
        // TextView.
        super(bindingComponent, root, 0
        , (ProgressBar) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to -1 before the constructor body runs, then to 1 by invalidateAll; only executeBindings
     * brings it to 0.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
