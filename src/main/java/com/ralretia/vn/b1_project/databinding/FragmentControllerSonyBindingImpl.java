/*
 * Concrete binding for fragment_controller_sony_fragment. mapBindings walks the inflated tree once
 * and fills a 24-slot array: slot 0 is the root NestedScrollView, and slots 1 to 23 follow
 * sViewsWithIds. The constructor casts each slot to its field type and passes the views to the
 * parent constructor. The layout has no variables, so the single dirty flag only records that a
 * rebind is pending, and executeBindings writes nothing to the views.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public class FragmentControllerSonyBindingImpl extends FragmentControllerSonyBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots are numbered in the order the ids are listed here, not alphabetically, so the
        // constructor below reorders them to match the parent's parameter list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPowerOff, 1);
        sViewsWithIds.put(R.id.btnInput, 2);
        sViewsWithIds.put(R.id.btnMic, 3);
        sViewsWithIds.put(R.id.btnSetting, 4);
        sViewsWithIds.put(R.id.clController, 5);
        sViewsWithIds.put(R.id.btnUp, 6);
        sViewsWithIds.put(R.id.btnDown, 7);
        sViewsWithIds.put(R.id.btnOK, 8);
        sViewsWithIds.put(R.id.btnRight, 9);
        sViewsWithIds.put(R.id.btnLeft, 10);
        sViewsWithIds.put(R.id.btnBack, 11);
        sViewsWithIds.put(R.id.btnTV, 12);
        sViewsWithIds.put(R.id.btnHome, 13);
        sViewsWithIds.put(R.id.llVolume, 14);
        sViewsWithIds.put(R.id.btnVlUp, 15);
        sViewsWithIds.put(R.id.btnVlDown, 16);
        sViewsWithIds.put(R.id.llChannel, 17);
        sViewsWithIds.put(R.id.btnChUp, 18);
        sViewsWithIds.put(R.id.btnChDown, 19);
        sViewsWithIds.put(R.id.btnPrev, 20);
        sViewsWithIds.put(R.id.btnPausePlay, 21);
        sViewsWithIds.put(R.id.btnFast, 22);
        sViewsWithIds.put(R.id.btnMute, 23);
    }

    public FragmentControllerSonyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root plus the 23 ids mapped above; adding an id to the map needs a matching
        // count and constructor argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentControllerSonyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reorder: the parent's first parameter, btnBack, takes slot 11, and its
        // second, btnChDown, takes slot 19.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[14]
            , (NestedScrollView) bindings[0]
            );
        // The parent constructor has already assigned nestedScrollView, so its tag can be cleared
        // here before setRootTag records this binding on root.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flag rather than ORing into it; with only one flag the result is the
            // same.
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
        // No variables are declared, so every id is acknowledged and nothing is stored.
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
            // Clearing the flag is the whole rebind, and it makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

}
