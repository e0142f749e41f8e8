/*
 * Binds the remote keys of fragment_controller_tclfragment. The static map gives each view id a
 * slot, and mapBindings fills a 20-slot array from the view tree. The constructor casts slots 1 to
 * 19 into the parent's fields in that order, with slot 0 as the NestedScrollView root. No dirty
 * state is kept: invalidateAll only schedules a pass, executeBindings is empty and
 * hasPendingBindings always reports false.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.BR;
import com.ralretia.vn.b1_project.R;

/**
 * Binds fragment_controller_tclfragment: each view with an id is looked up once; the layout has no expressions.
 */
public class FragmentControllerTclBindingImpl extends FragmentControllerTclBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the parent constructor's parameter order; inserting an id means
        // renumbering the rest and the casts below.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnChDown, 2);
        sViewsWithIds.put(R.id.btnChUp, 3);
        sViewsWithIds.put(R.id.btnDown, 4);
        sViewsWithIds.put(R.id.btnFast, 5);
        sViewsWithIds.put(R.id.btnHome, 6);
        sViewsWithIds.put(R.id.btnInput, 7);
        sViewsWithIds.put(R.id.btnLeft, 8);
        sViewsWithIds.put(R.id.btnMic, 9);
        sViewsWithIds.put(R.id.btnMute, 10);
        sViewsWithIds.put(R.id.btnOK, 11);
        sViewsWithIds.put(R.id.btnPausePlay, 12);
        sViewsWithIds.put(R.id.btnPrev, 13);
        sViewsWithIds.put(R.id.btnRight, 14);
        sViewsWithIds.put(R.id.btnSetting, 15);
        sViewsWithIds.put(R.id.btnTV, 16);
        // Slots 17 to 19 hold containers rather than keys and are cast to ConstraintLayout and
        // LinearLayout.
        sViewsWithIds.put(R.id.clController, 17);
        sViewsWithIds.put(R.id.llChannel, 18);
        sViewsWithIds.put(R.id.llVolume, 19);
    }

    public FragmentControllerTclBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 plus the 19 ids; the count must exceed the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentControllerTclBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Records this binding on the root view so that lookups by view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; with no flags to set, the executeBindings it triggers does
        // nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executing pending bindings finds no work here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because this class handles no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
