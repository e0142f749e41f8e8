/*
 * Keeps one feedback row's icon and label in step with showIcon, darkMode, text, position and
 * count, recording each change as a bit in mDirtyFlags and applying only the matching view updates
 * in executeBindings. Each setter stores its value, sets its bit under the lock, notifies
 * listeners and requests a rebind. executeBindings snapshots and clears the bits, then sets the
 * label colour, the icon's visibility and accent, and the label's style and text. The
 * constructor's invalidateAll makes the first pass run every branch.
 */
package com.ralretia.rate_feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralretia.rate_feedback.BR;
import com.ralretia.rate_feedback.R;
import com.ralretia.rate_feedback.utils.BindingAdapters;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id; all three come from binding tags, so mapBindings needs no id
        // table.
        sViewsWithIds = null;
    }

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final TextView labelView;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 darkMode, 0x2 text, 0x4 position, 0x8 count, 0x10 showIcon, 0x20 full refresh;
     * invalidateAll sets 32 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots: 0 root row, 1 icon, 2 label; each tag is cleared once the view has been mapped.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.darkMode == variableId) {
            setDarkMode((Boolean) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.showIcon == variableId) {
            setShowIcon((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps a change made during this pass
        // marked for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxDarkMode = false;
        Boolean darkMode = this.darkMode;
        int labelViewAndroidColor = 0;
        String text = this.text;
        int position = this.position;
        int count = this.count;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowIcon = false;
        Boolean showIcon = this.showIcon;

        // 0x21 is darkMode or full refresh; a null darkMode unboxes to false and gives text_black,
        // while true gives White_FF.
        if ((dirtyFlags & 0x21L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxDarkMode = safeUnbox(darkMode);
            if ((dirtyFlags & 0x21L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxDarkMode) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            labelViewAndroidColor = getColorFromResource(labelView,
                    androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.White_FF :
                            R.color.text_black);
        }
        // 0x30 is showIcon or full refresh; a null showIcon reaches setIconVisible as false.
        if ((dirtyFlags & 0x30L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowIcon = safeUnbox(showIcon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setIconVisible(this.iconView, androidxDatabindingViewDataBindingSafeUnboxShowIcon);
        }
        // 0x28 ties the icon accent to count; for example, setCount(2) alone leaves 0x8, so only
        // this branch runs.
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setIconAccent(this.iconView, count);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setTextStyle(this.labelView, position);
        }
        // The library adapter leaves the label untouched when the new text equals the current
        // text, so setting an equal value does not reset it.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
        // Applied last, after the text and style; the colour was computed in the first branch
        // under the same 0x21 mask.
        if ((dirtyFlags & 0x21L) != 0) {
            this.labelView.setTextColor(labelViewAndroidColor);
        }
    }

    @Override
    public void setDarkMode(@Nullable Boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.darkMode);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(@Nullable Boolean showIcon) {
        this.showIcon = showIcon;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showIcon);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
}
