/*
 * Concrete binding for the LG controller layout. A static table gives each view with an id a slot
 * index. The public constructor has ViewDataBinding gather the views into a 21-slot array, and the
 * private constructor hands the slots to the base class in its parameter order. No variables or
 * observed fields exist here, so the dirty flags only record whether a rebind is pending:
 * invalidateAll sets them and executeBindings clears them without touching any view.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public class FragmentControllerLgBindingImpl extends FragmentControllerLgBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a binding pass is pending; after construction it only holds 1, set by
     * invalidateAll, or 0, set by executeBindings.
     */
    private long mDirtyFlags;

    static {
        // Assigns slots 1 to 20 to the views reachable by id; slot 0 belongs to the root, which is
        // why mapBindings is asked for 21 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btnPowerOff, 1);
        sparseIntArray.put(R.id.clVolume, 2);
        sparseIntArray.put(R.id.btnVlUp, 3);
        sparseIntArray.put(R.id.btnVlDown, 4);
        sparseIntArray.put(R.id.ivRound, 5);
        sparseIntArray.put(R.id.clCh, 6);
        sparseIntArray.put(R.id.btnChUp, 7);
        sparseIntArray.put(R.id.btnChDown, 8);
        sparseIntArray.put(R.id.btnMute, 9);
        sparseIntArray.put(R.id.btnNumber, 10);
        sparseIntArray.put(R.id.btnHome, 11);
        sparseIntArray.put(R.id.btnExit, 12);
        sparseIntArray.put(R.id.btnBack, 13);
        sparseIntArray.put(R.id.btnSetting, 14);
        sparseIntArray.put(R.id.clController, 15);
        sparseIntArray.put(R.id.btnUp, 16);
        sparseIntArray.put(R.id.btnDown, 17);
        sparseIntArray.put(R.id.btnOK, 18);
        sparseIntArray.put(R.id.btnRight, 19);
        sparseIntArray.put(R.id.btnLeft, 20);
    }

    public FragmentControllerLgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private FragmentControllerLgBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each cast takes the slot of the matching id from the static table. For example,
        // buttonBack gets objArr[13] because R.id.btnBack was put at 13, and buttonOk gets
        // objArr[18] for R.id.btnOK. Slot 0, the root, becomes scrollView. Changing a number in
        // the table without changing the index here assigns the wrong view.
        super(bindingComponent, view, 0, (ImageView) objArr[13], (ImageView) objArr[8], (ImageView) objArr[7], (ImageView) objArr[17], (ImageView) objArr[12], (ImageView) objArr[11], (ImageView) objArr[20], (ImageView) objArr[9], (ImageView) objArr[10], (TextView) objArr[18], (ImageView) objArr[1], (ImageView) objArr[19], (ImageView) objArr[14], (ImageView) objArr[16], (ImageView) objArr[4], (ImageView) objArr[3], (ConstraintLayout) objArr[6], (ConstraintLayout) objArr[15], (ConstraintLayout) objArr[2], (ImageView) objArr[5], (NestedScrollView) objArr[0]);
        this.mDirtyFlags = -1;
        // Clears the root's tag and then records this binding on the root, so later bind calls on
        // that view return this instance.
        this.scrollView.setTag(null);
        setRootTag(view);
        // Sets the flags from -1 to 1 and schedules the first binding pass, which has nothing to
        // bind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, @Nullable Object obj) {
        // Nothing is stored; every variable id is reported as handled.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so that hasPendingBindings and executeBindings, which read and
            // write under the same lock, see a consistent value.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because no view value depends on any data.
            this.mDirtyFlags = 0L;
        }
    }
}
