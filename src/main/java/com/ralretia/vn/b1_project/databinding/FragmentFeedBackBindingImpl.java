/*
 * Concrete binding for the feedback screen that finds six views under a ConstraintLayout root and
 * hands them to FragmentFeedBackBinding. The public constructor maps the views into a 7-slot
 * array, and the private one casts and passes them on, tags the root and requests the first
 * binding pass. With no variables handled, that pass only clears the dirty flags.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.vn.b1_project.R;

public class FragmentFeedBackBindingImpl extends FragmentFeedBackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.imgFeedback, 2);
        // Field names differ from ids here: edtTVbrand fills edtBrand and groupProblem fills
        // layoutProblem, so a renamed id must also be changed in this map.
        sViewsWithIds.put(R.id.edtTVbrand, 3);
        sViewsWithIds.put(R.id.groupProblem, 4);
        sViewsWithIds.put(R.id.tvProblem, 5);
        sViewsWithIds.put(R.id.tvSubmit, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;


    public FragmentFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private FragmentFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 come first because the superclass lists edtBrand and layoutProblem before
        // the images.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Any value other than 0 counts as pending, and 1 is the single flag this binding
                // sets.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
