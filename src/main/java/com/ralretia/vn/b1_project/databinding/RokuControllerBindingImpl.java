/*
 * Binds a remote-control layout whose twenty views are all located by id and passed as typed
 * references to its superclass. It has no variables, so binding passes do nothing beyond clearing
 * the pending flag. The public constructor maps the view tree into a twenty-slot array, and the
 * private one reorders those slots into the superclass constructor's parameter order. The root
 * NestedScrollView sits at slot 0.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public class RokuControllerBindingImpl extends FragmentControllerPanasonicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot from 1 to 19, and slot 0 is the root, so mapBindings is asked
        // for 20. Changing a slot number here requires changing the matching cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnPowerOff, 1);
        sViewsWithIds.put(R.id.llVolume, 2);
        sViewsWithIds.put(R.id.btnVlUp, 3);
        sViewsWithIds.put(R.id.btnVlDown, 4);
        sViewsWithIds.put(R.id.btnExit, 5);
        sViewsWithIds.put(R.id.btnMute, 6);
        sViewsWithIds.put(R.id.btnTV, 7);
        sViewsWithIds.put(R.id.llChannel, 8);
        sViewsWithIds.put(R.id.btnChUp, 9);
        sViewsWithIds.put(R.id.btnChDown, 10);
        sViewsWithIds.put(R.id.btnSetting, 11);
        sViewsWithIds.put(R.id.clController, 12);
        sViewsWithIds.put(R.id.btnUp, 13);
        sViewsWithIds.put(R.id.btnRight, 14);
        sViewsWithIds.put(R.id.btnOK, 15);
        sViewsWithIds.put(R.id.btnDown, 16);
        sViewsWithIds.put(R.id.btnLeft, 17);
        sViewsWithIds.put(R.id.btnBack, 18);
        sViewsWithIds.put(R.id.btnHome, 19);
    }

    public RokuControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RokuControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: back is slot 18 and
        // comes first, while power is slot 1 and comes tenth. Each cast must match the view type
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single pending bit; hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
