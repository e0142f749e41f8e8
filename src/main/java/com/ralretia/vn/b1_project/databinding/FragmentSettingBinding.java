/*
 * Gives typed access to the settings screen's back icon, its language, feedback and FAQ rows and
 * its vibrate switch. The public constructor runs mapBindings over the inflated tree to fill a
 * six-slot array, and the private constructor casts each slot into its field. The static inflate
 * and bind helpers go through DataBindingUtil, which ends in that constructor. The layout declares
 * no variables, so setVariable refuses every id and a bind pass only clears mDirtyFlags.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

/**
 * Binding for R.layout.fragment_setting. The layout has no variables: its views are found by id,
 * and executeBindings has nothing to apply.
 */
public class FragmentSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and is not listed, which is why the constructor passes a size of 6 for five ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.llLanguage, 2);
        sViewsWithIds.put(R.id.llFeedback, 3);
        sViewsWithIds.put(R.id.llFaq, 4);
        sViewsWithIds.put(R.id.switchVibrate, 5);
    }

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout llLanguage;
    @NonNull
    public final LinearLayout llFeedback;
    @NonNull
    public final LinearLayout llFaq;
    @NonNull
    public final SwitchCompat switchVibrate;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1, and any
     * non-zero value means a bind pass is still owed.
     */
    private long mDirtyFlags = -1;

    public FragmentSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the slot number given to that id in sViewsWithIds. Changing a number
        // there without changing the matching index here puts a view in the wrong field or fails
        // the cast.
        this.imgBack = (ImageView) bindings[1];
        this.llLanguage = (LinearLayout) bindings[2];
        this.llFeedback = (LinearLayout) bindings[3];
        this.llFaq = (LinearLayout) bindings[4];
        this.switchVibrate = (SwitchCompat) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root. setRootTag then records this binding on the root view
        // so DataBindingUtil can map the view back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do here. It only keeps hasPendingBindings true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, because the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root. With false, root only supplies
        // layout parameters, and a null root leaves the tree detached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
