/*
 * Keeps the dialog_feedback views in step with count, position and darkMode by recording each
 * change as a bit in mDirtyFlags and applying only the affected view updates when executeBindings
 * runs. The count, position and darkMode setters each store the value, set their bit under the
 * object lock, notify listeners and request a rebind. executeBindings takes and clears the bits in
 * one locked step, picks colours from darkMode and hands count and position to BindingAdapters.
 * The constructor calls invalidateAll so the first pass refreshes every view.
 */
package com.ralretia.rate_feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.rate_feedback.BR;
import com.ralretia.rate_feedback.R;
import com.ralretia.rate_feedback.utils.BindingAdapters;

public class DialogFeedbackBindingImpl extends DialogFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by its id, and it lands in slot 5 of the array
        // mapBindings builds; the other views are found through their binding tags.
        sViewsWithIds.put(R.id.rvFeedback, 5);
    }

    @NonNull
    private final TextView labelView;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Bits: 0x1 position, 0x2 darkMode, 0x8 count, 0x10 full refresh; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DialogFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private DialogFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 label, 2 input, 3 title, 4 icon, 5 list; a slot holding a
        // different view type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (EditText) bindings[2], (ImageView) bindings[4],
                (RecyclerView) bindings[5], (TextView) bindings[3]);
        // Clears the tags mapBindings used to place the views; the list was found by id, so its
        // tag is left as is.
        this.input.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.darkMode == variableId) {
            setDarkMode((Boolean) variable);
        } else if (BR.score == variableId) {
            setScore((Integer) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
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
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setScore(int score) {
        this.score = score;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the bits under the same lock the setters use means a setter called
        // while views are being updated marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxDarkMode = false;
        int position = this.position;
        Boolean darkMode = this.darkMode;
        int iconAndroidColor = 0;
        int labelViewAndroidColor = 0;
        int count = this.count;
        int rootLayoutAndroidColor = 0;

        // 0x12 is darkMode or full refresh; safeUnbox turns a null darkMode into false, so null
        // gives the light colours: a White_FF background tint with a text_black label and icon.
        if ((dirtyFlags & 0x12L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxDarkMode = safeUnbox(darkMode);
            if ((dirtyFlags & 0x12L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxDarkMode) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxDarkMode) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }

            labelViewAndroidColor = getColorFromResource(labelView,
                    androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.White_FF :
                            R.color.text_black);
            iconAndroidColor = getColorFromResource(icon,
                    androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.White_FF :
                            R.color.text_black);
            rootLayoutAndroidColor = getColorFromResource((androidxDatabindingViewDataBindingSafeUnboxDarkMode ?
                    this.rootLayout : this.rootLayout), androidxDatabindingViewDataBindingSafeUnboxDarkMode ?
                    R.color.background_dark : R.color.White_FF);
        }
        // 0x18 is count or full refresh; for example, setCount(3) alone leaves 0x8, so only the
        // input is restyled and the colour branch is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setTextStyle(this.input, count);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Image and background tint lists exist only from API 21, so older devices get only
            // the label colour.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(iconAndroidColor));
                this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(rootLayoutAndroidColor));
            }
            this.labelView.setTextColor(labelViewAndroidColor);
        }
        // 0x11 is position or full refresh; the label and the title both take their style from
        // position.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setTextStyle(this.labelView, position);
            BindingAdapters.setTextStyle(this.title, position);
        }
    }

    @Override
    public void setDarkMode(@Nullable Boolean darkMode) {
        this.darkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.darkMode);
        super.requestRebind();
    }
}
