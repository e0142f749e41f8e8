/*
 * Fills the touch-pad screen's fields. mapBindings walks the root view into a 16-slot array: slot
 * 0 is the root FrameLayout, and slots 1 to 15 are the views listed in sViewsWithIds. The private
 * constructor hands slots 1 to 15 to the superclass in that same order. The layout has one
 * variable, a TouchPadViewModel, which setVariable routes to setViewModel. No view reads that
 * variable, so executeBindings does nothing and no dirty state is kept.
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
 * Binds fragment_touch_pad: each view with an id is looked up once; the layout has no expressions.
 */
public class FragmentTouchPadBindingImpl extends FragmentTouchPadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The number given to each id is its slot in the bindings array, and the casts in the
        // private constructor depend on it. Moving an entry without changing the matching cast
        // would hand a view to the wrong parameter.
        sViewsWithIds.put(R.id.buttonUp, 1);
        sViewsWithIds.put(R.id.buttonDown, 2);
        sViewsWithIds.put(R.id.buttonLeft, 3);
        sViewsWithIds.put(R.id.buttonRight, 4);
        sViewsWithIds.put(R.id.buttonOk, 5);
        sViewsWithIds.put(R.id.buttonBack, 6);
        sViewsWithIds.put(R.id.buttonHome, 7);
        sViewsWithIds.put(R.id.buttonVolumeUp, 8);
        sViewsWithIds.put(R.id.buttonVolumeDown, 9);
        sViewsWithIds.put(R.id.buttonPower, 10);
        sViewsWithIds.put(R.id.buttonMenu, 11);
        sViewsWithIds.put(R.id.frameLayoutContainer, 12);
        sViewsWithIds.put(R.id.linearLayout, 13);
        sViewsWithIds.put(R.id.rootLayout, 14);
        sViewsWithIds.put(R.id.viewSpacer, 15);
    }

    public FragmentTouchPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentTouchPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[15]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass. No flag records that the pass is pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always returns false, even right after invalidateAll or setViewModel, because this
        // binding keeps no flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.viewModel. A value of another type fails the cast, and null is
        // stored as null.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModel viewModel) {
        // Stores the model without notifyPropertyChanged or requestRebind, because no view depends
        // on it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
