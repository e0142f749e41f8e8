/*
 * Concrete binding for the PIN dialog with no bound expressions. The constructor maps the tree
 * into sixteen slots and passes fifteen id-only views to the parent. It keeps the root
 * ConstraintLayout and schedules one bind through invalidateAll. Because nothing is bound,
 * executeBindings only clears dirtyFlags, and hasPendingBindings reports true until that pass has
 * run.
 */
package com.zalvevel.remote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b1.remote.R;

public class SetPinDialogBindingImpl extends SetPinDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Fifteen ids occupy slots 1 to 15 and slot 0 is the root, which is why mapBindings is
        // asked for 16 slots.
        sViewsWithIds.put(R.id.tvPin, 1);
        sViewsWithIds.put(R.id.tvOk, 2);
        sViewsWithIds.put(R.id.clNumber, 3);
        sViewsWithIds.put(R.id.imvNumber1, 4);
        sViewsWithIds.put(R.id.imvNumber2, 5);
        sViewsWithIds.put(R.id.imvNumber3, 6);
        sViewsWithIds.put(R.id.imvNumber4, 7);
        sViewsWithIds.put(R.id.imvNumber5, 8);
        sViewsWithIds.put(R.id.imvNumber6, 9);
        sViewsWithIds.put(R.id.imvNumber7, 10);
        sViewsWithIds.put(R.id.imvNumber8, 11);
        sViewsWithIds.put(R.id.imvNumber9, 12);
        sViewsWithIds.put(R.id.imvDelete, 13);
        sViewsWithIds.put(R.id.imvNumber0, 14);
        sViewsWithIds.put(R.id.imvDone, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long dirtyFlags = -1;

    public SetPinDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SetPinDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the order the ids were put above. So imvNumber0 comes from slot 14, after
        // imvDelete at 13, while tvOk and tvPin come from slots 2 and 1.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only tagged view kept here, and its tag is cleared once mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there are no variables to track separately.
            dirtyFlags = 0x1L;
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
        // Ignores both arguments and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only clear the pending flags
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
