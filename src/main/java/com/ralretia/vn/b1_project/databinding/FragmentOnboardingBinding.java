/*
 * A standalone binding for fragment_onboarding that keeps the typed fields and the view mapping in
 * one concrete class. mapBindings fills a three-slot array, and the constructor keeps the list and
 * the next button. Dirty flags start at all ones, drop to 1 when invalidateAll runs and to 0 after
 * executeBindings. The static factories go through DataBindingUtil, which builds the binding from
 * the layout id, and bind looks up the binding for a view that is already inflated.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.b1_project.R;

/**
 * Binding for R.layout.fragment_onboarding. The layout has no variables: its views are found by id,
 * and executeBindings has nothing to apply.
 */
public class FragmentOnboardingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the list and slot 2 holds tvNext; slot 0 stays the LinearLayout root.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.tvNext, 2);
    }

    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final TextView tvNext;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All ones until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, and onFieldChange just returns false.
        super(bindingComponent, root, 0);
        this.recyclerView = (EpoxyRecyclerView) bindings[1];
        this.tvNext = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding for later lookups by view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between an invalidate and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there is nothing to apply to the views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil, which uses its default component; no overload here takes a
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, root, attachToRoot);
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree that the caller must add to a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, null, false);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View view) {
        // DataBindingUtil resolves the binding from the view itself; this signature only fixes the
        // generic type to this class.
        return DataBindingUtil.bind(view);
    }
}
