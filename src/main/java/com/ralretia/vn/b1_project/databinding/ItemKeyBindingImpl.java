/*
 * Concrete binding for one item_key row. The setters and setVariable store a value, set its dirty
 * bit and request a rebind. executeBindings later takes a snapshot of the flags under the lock and
 * applies only the values whose bit, or the invalidate-all bit, is set. The name goes into
 * nameText through TextViewBindingAdapter, and the listener goes onto the root ConstraintLayout.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemKeyBindingImpl extends ItemKeyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit 1: name, bit 2: click listener, bit 4: invalidate all.
    private long mDirtyFlags;
    /**
     * The row's root view; it receives the click listener, so the whole row is clickable, not just
     * the text.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the name TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemKeyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Both bound views have their tags cleared, and then the root is tagged with this binding.
        constraintLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // Turns the -1 set above into the invalidate-all bit 4 and schedules the first pass, so
        // both values are applied once even if they are still null.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, @Nullable Object obj) {
        // Variable id 18 is the name and 21 is the click listener, the same ids the setters pass
        // to notifyPropertyChanged. Any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (18 == variableId) {
            setName((String) obj);
        } else {
            if (21 != variableId) {
                return false;
            }
            setClickListener((View.OnClickListener) obj);
        }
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
            // Only the invalidate-all bit is set, and both masks in executeBindings include it, so
            // every view is refreshed.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // com.ralretia.vn.b1_project.databinding.ItemKeyBinding
    public void setName(@Nullable String str) {
        this.name = str;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells property-change callbacks registered on this binding that the name changed; the
        // view itself changes only in the next pass.
        notifyPropertyChanged(18);
        // Schedules executeBindings; several setter calls before that pass are merged into one
        // pass because their bits accumulate.
        super.requestRebind();
    }

    @Override // com.ralretia.vn.b1_project.databinding.ItemKeyBinding
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Reports property 21 to callbacks before the rebind is scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and resets them in one locked step, so a setter that runs during the
            // pass starts a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.name;
        View.OnClickListener onClickListener = this.clickListener;
        // The mask 5 combines the name bit 1 and the invalidate-all bit 4, and the mask 6 combines
        // the listener bit 2 and bit 4. After only setName, the flags are 1: 1 & 5 is 1, so the
        // text is set, while 1 & 6 is 0, so the listener stays as it was.
        long nameChangedFlags = 5 & dirtyFlags;
        long listenerChangedFlags = dirtyFlags & 6;
        if (listenerChangedFlags != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if (nameChangedFlags != 0) {
            // A null name is passed on to TextViewBindingAdapter as it is.
            TextViewBindingAdapter.setText(this.nameText, str);
        }
    }
}
