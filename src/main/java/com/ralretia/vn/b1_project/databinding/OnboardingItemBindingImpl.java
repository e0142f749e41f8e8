/*
 * Fills an onboarding item: the image URL goes to BindingAdapters.loadImage and the title to the
 * title TextView. Each update runs only when its own dirty bit or the full-rebind bit is set.
 * Setters store the value, set a bit under the lock, notify observers and request a rebind;
 * executeBindings copies and clears the bits, then applies the matching updates.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class OnboardingItemBindingImpl extends OnboardingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OnboardingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: root at 0, image at 1 and title at 2, all found by binding tags
        // since there is no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private OnboardingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings, so the first pass sets both the
                // image and the title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters; any unlisted id returns false without storing anything.
        if (23 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Example: with only this bit set, dirtyFlags is 0x2. Since 0x2 & 0xa is nonzero and
            // 0x2 & 0x9 is zero, only the title is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter running mid-pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x9L) != 0) {
                // Only the URL is passed; the remaining loadImage arguments are null.
                app.remote.utils.BindingAdapters.loadImage(this.imageView, imageUrl, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // This goes through the library adapter rather than TextView.setText directly, so an
            // unchanged title is not set again.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag: 0x1 imageUrl, 0x2 title, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
