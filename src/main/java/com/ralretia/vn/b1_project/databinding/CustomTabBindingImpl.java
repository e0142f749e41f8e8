/*
 * Concrete binding for custome_tab: it takes the root LinearLayout and the two child views out of
 * the inflated tree and keeps one dirty flag. The layout has no variables, so binding never writes
 * to a view, and executeBindings only clears the flag. The constructor maps the views, records the
 * binding on the root and requests one rebind.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public class CustomTabBindingImpl extends CustomTabBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers in the bindings array: 0 is the root, 1 the icon and 2 the text. mapBindings is
     * told 3 slots so the highest index fits.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imvIcon, 1);
        sViewsWithIds.put(R.id.tvTab, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CustomTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings stays true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
