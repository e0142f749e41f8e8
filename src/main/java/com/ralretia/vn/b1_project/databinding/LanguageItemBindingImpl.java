/*
 * Binds one language row from four inputs: a selected flag, a number, a position and a click
 * listener. Each setter records a dirty bit, and executeBindings later applies only the view
 * updates whose inputs changed. Selection swaps the row background and the check icon, the number
 * is handed to BindingAdapters.loadImage for the row image, the position is written as text by
 * setNumberText, and the listener goes on the root. Dirty bits are read and cleared under the
 * object's lock, so a setter that runs during a pass keeps its bit for the next pass.
 */
package com.ralretia.vn.b1_project.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.remote.utils.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import com.ralretia.vn.b1_project.R;
import com.ralretia.vn.b1_project.utils.ViewBindingAdaptersKt;

public class LanguageItemBindingImpl extends ItemLanguageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    static {
        // There is no id lookup table, so all four views are found through their binding tags:
        // root at index 0, image at 1, text at 2 and check icon at 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView checkLanguage;
    @NonNull
    private final ImageView ivLanguageItem;

    public LanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }
    private LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.checkLanguage = (ImageView) bindings[3];
        this.checkLanguage.setTag(null);
        this.ivLanguageItem = (ImageView) bindings[1];
        this.ivLanguageItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so the first pass sets all views.
                mDirtyFlags = 0x20L;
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
        // The ids match those each setter passes to notifyPropertyChanged. Any other id leaves
        // variableSet false so the caller knows the value was not taken.
        if (13 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setNumber((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
    public void setNumber(@Nullable java.lang.Integer number) {
        this.mNumber = number;
        synchronized(this) {
            // This marks only the image update as pending. With dirtyFlags 0x4, the mask 0x24
            // matches and 0x22, 0x28 and 0x30 do not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, and the rest of the pass works from
            // the copy outside it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        java.lang.Integer number = mNumber;
        java.lang.Integer position = mPosition;
        android.view.View.OnClickListener clickListener = mClickListener;
        Drawable backgroundDrawable = null;
        Drawable checkDrawable = null;

        // Example: after setSelected alone dirtyFlags is 0x2, and 0x2 & 0x22 is nonzero, so both
        // drawables are looked up, each from the context of the view it goes on.
        if ((dirtyFlags & 0x22L) != 0) {
            // A null selected counts as not selected.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (isSelected) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            backgroundDrawable = AppCompatResources.getDrawable(this.mboundView0.getContext(),
                    isSelected ? R.drawable.bg_item_language_selected : R.drawable.bg_item_language_default);
            checkDrawable = AppCompatResources.getDrawable(this.checkLanguage.getContext(),
                    isSelected ? R.drawable.ic_language_select : R.drawable.ic_language_default);
        }
        // This uses the same mask as the block above, so it only runs after the drawables were
        // resolved there.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setBackgroundDrawable(this.mboundView0, backgroundDrawable);
            BindingAdapters.setDrawableSync(this.checkLanguage, checkDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Only the number is passed; all other loadImage arguments are null.
            BindingAdapters.loadImage(this.ivLanguageItem, null, null, null, number, null, null, null, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The position may be null here; how it becomes text is left to setNumberText.
            ViewBindingAdaptersKt.setNumberText(this.mboundView2, position);
        }
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.mEnabled = enabled;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // 0x10 matches only the 0x30 mask, so setting a listener rebinds the click handler and
            // nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    // dirty flag: 0x2 selected, 0x4 number, 0x8 position, 0x10 clickListener, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
