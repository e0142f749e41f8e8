/*
 * Concrete binding for the FAQ screen that finds 38 views under a ConstraintLayout root and passes
 * them to the FragmentFaqBinding constructor. Construction runs in two steps. The public
 * constructor has mapBindings walk the view tree into an array of 39 slots, and the private one
 * casts each slot to its widget type, clears the root tag, records the binding on the root and
 * calls invalidateAll. The dirty-flag methods follow the usual pattern, but since setVariable and
 * onFieldChange change nothing, a binding pass only resets the flag.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.vn.b1_project.R;

public class FragmentFaqBindingImpl extends FragmentFaqBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 38 because slot 0 holds the root. The order is a back button, then a
        // row, icon and content group for each of the ten questions. Image and content pairs for
        // LG, Samsung and Sony are inserted after question 6, and the ad container comes last at
        // 38.
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.llFAQ1, 2);
        sViewsWithIds.put(R.id.imgQ1, 3);
        sViewsWithIds.put(R.id.groupContent1, 4);
        sViewsWithIds.put(R.id.llFAQ2, 5);
        sViewsWithIds.put(R.id.imgQ2, 6);
        sViewsWithIds.put(R.id.groupContent2, 7);
        sViewsWithIds.put(R.id.llFAQ3, 8);
        sViewsWithIds.put(R.id.imgQ3, 9);
        sViewsWithIds.put(R.id.groupContent3, 10);
        sViewsWithIds.put(R.id.llFAQ4, 11);
        sViewsWithIds.put(R.id.imgQ4, 12);
        sViewsWithIds.put(R.id.groupContent4, 13);
        sViewsWithIds.put(R.id.llFAQ5, 14);
        sViewsWithIds.put(R.id.imgQ5, 15);
        sViewsWithIds.put(R.id.groupContent5, 16);
        sViewsWithIds.put(R.id.llFAQ6, 17);
        sViewsWithIds.put(R.id.imgQ6, 18);
        sViewsWithIds.put(R.id.groupContent6, 19);
        sViewsWithIds.put(R.id.imgLG, 20);
        sViewsWithIds.put(R.id.groupContentLG, 21);
        sViewsWithIds.put(R.id.imgSamsung, 22);
        sViewsWithIds.put(R.id.groupContentSamsung, 23);
        sViewsWithIds.put(R.id.imgSony, 24);
        sViewsWithIds.put(R.id.groupContentSony, 25);
        sViewsWithIds.put(R.id.llFAQ7, 26);
        sViewsWithIds.put(R.id.imgQ7, 27);
        sViewsWithIds.put(R.id.groupContent7, 28);
        sViewsWithIds.put(R.id.llFAQ8, 29);
        sViewsWithIds.put(R.id.imgQ8, 30);
        sViewsWithIds.put(R.id.groupContent8, 31);
        sViewsWithIds.put(R.id.llFAQ9, 32);
        sViewsWithIds.put(R.id.imgQ9, 33);
        sViewsWithIds.put(R.id.groupContent9, 34);
        sViewsWithIds.put(R.id.llFAQ10, 35);
        sViewsWithIds.put(R.id.imgQ10, 36);
        sViewsWithIds.put(R.id.groupContent10, 37);
        sViewsWithIds.put(R.id.layoutAds, 38);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;


    public FragmentFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array size: 38 mapped ids plus the root at index 0. Adding an id to the map
        // means raising this count.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 39, includes, sViewsWithIds));
    }

    private FragmentFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the superclass constructor's parameters, not slot order.
        // groupContent1 from slot 4 comes first and groupContent10 from slot 37 comes second. A
        // new view must be inserted at its matching parameter position, or the wrong view lands in
        // a field or a cast fails.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.FrameLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[32]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, before setRootTag stores this binding on the
        // root so the binding can later be retrieved from that view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the instance lock, the same lock invalidateAll and executeBindings
        // use to write it, so a check cannot see a half-finished update of the long.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes no variables: the value is discarded and true is returned for every id, so callers
        // see the variable as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
