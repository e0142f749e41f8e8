/*
 * Concrete binding for the controller layout. It resolves all 24 views in one mapBindings pass and
 * keeps a dirty state, with no variables, observed fields or binding expressions. The constructor
 * maps the views, registers itself on the root and marks the binding dirty. The library's rebind
 * pass then runs executeBindings, which only resets that state. Unlike the other bindings in this
 * package, its root is the NestedScrollView held in the parent's nestedScrollView field, so it
 * keeps no separate rootLayout field.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.b1_project.R;

public class FragmentControllerSamsungBindingImpl extends FragmentControllerSamsungBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each id gets a slot in the array that mapBindings fills; slots 1 to 23 hold these views
        // and slot 0 the root, which gives the size 24 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.btnPowerOff, 2);
        sViewsWithIds.put(R.id.btnMute, 3);
        sViewsWithIds.put(R.id.llBody, 4);
        sViewsWithIds.put(R.id.llVolume, 5);
        sViewsWithIds.put(R.id.btnVlUp, 6);
        sViewsWithIds.put(R.id.btnVlDown, 7);
        sViewsWithIds.put(R.id.btnHome, 8);
        sViewsWithIds.put(R.id.btnNumber, 9);
        sViewsWithIds.put(R.id.llChannel, 10);
        sViewsWithIds.put(R.id.btnChUp, 11);
        sViewsWithIds.put(R.id.btnChDown, 12);
        sViewsWithIds.put(R.id.linearLayout2, 13);
        sViewsWithIds.put(R.id.btnMenu, 14);
        sViewsWithIds.put(R.id.btnInfo, 15);
        sViewsWithIds.put(R.id.clController, 16);
        sViewsWithIds.put(R.id.btnUp, 17);
        sViewsWithIds.put(R.id.btnDown, 18);
        sViewsWithIds.put(R.id.btnOK, 19);
        sViewsWithIds.put(R.id.btnRight, 20);
        sViewsWithIds.put(R.id.btnLeft, 21);
        sViewsWithIds.put(R.id.btnBack, 22);
        sViewsWithIds.put(R.id.btnExit, 23);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;

    public FragmentControllerSamsungBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentControllerSamsungBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks the slot that matches the parent's alphabetical parameter order. For
        // example, btnBack is passed first but comes from slot 22, and nestedScrollView is passed
        // last from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.nestedScrollView.setTag(null);
        // Registers this binding on the root view after the root's plain tag has been reset to
        // null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0; hasPendingBindings reports true until executeBindings clears
                // it.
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
            // There are no expressions, so a pass writes nothing to the views and only marks the
            // binding clean.
            this.dirtyFlags = 0;
        }
    }
}
