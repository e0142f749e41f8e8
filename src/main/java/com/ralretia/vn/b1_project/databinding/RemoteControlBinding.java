/*
 * Binds the remote-control layout's views into the view fields of RokuControllerFragmentBinding,
 * and holds no data variables. The public constructor first walks the view tree with mapBindings,
 * which uses VIEWS_BY_ID to fill a 16-slot array. The private constructor then casts each slot to
 * the superclass's view fields, tags the root, and marks the binding dirty. Rebinding only clears
 * the dirty flag, because no expression depends on a variable.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public class RemoteControlBinding  extends RokuControllerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array. No id maps to slot 0, which the private
     * constructor reads as the NestedScrollView.
     */
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.btnPowerOff, 1);
        VIEWS_BY_ID.put(R.id.linearLayout3, 2);
        VIEWS_BY_ID.put(R.id.btnExit, 3);
        VIEWS_BY_ID.put(R.id.btnHome, 4);
        VIEWS_BY_ID.put(R.id.clController, 5);
        VIEWS_BY_ID.put(R.id.btnUp, 6);
        VIEWS_BY_ID.put(R.id.btnDown, 7);
        VIEWS_BY_ID.put(R.id.btnOK, 8);
        VIEWS_BY_ID.put(R.id.btnRight, 9);
        VIEWS_BY_ID.put(R.id.btnLeft, 10);
        VIEWS_BY_ID.put(R.id.btnBack, 11);
        VIEWS_BY_ID.put(R.id.btnNumber, 12);
        VIEWS_BY_ID.put(R.id.btnPrev, 13);
        VIEWS_BY_ID.put(R.id.btnPausePlay, 14);
        VIEWS_BY_ID.put(R.id.btnFast, 15);
    }

    // runtime flag for identifying dirty expressions
    private long dirtyFlags = -1L;

    public RemoteControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, covering slots 0 through 15. It must exceed the highest slot in
        // VIEWS_BY_ID, which is 15 (btnFast).
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_BY_ID));
    }

    private RemoteControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameter order, and each cast must
        // match the view's real type. For example, slot 12 (btnNumber) and slot 8 (btnOK) are
        // TextViews, while most other buttons are ImageViews. A swapped slot either throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (ImageView) bindings[15]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (ImageView) bindings[14]
                , (ImageView) bindings[1]
                , (ImageView) bindings[13]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (NestedScrollView) bindings[0]
        );
        // Clears the scroll view's tag so that setRootTag can then tag the root with this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit is enough to mark a pending rebind. hasPendingBindings tests for it
            // and executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value. Returning true reports every variable as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the same lock as invalidateAll. A concurrent invalidate therefore lands
            // wholly before or wholly after this reset.
            dirtyFlags = 0x0;
        }
    }
}
