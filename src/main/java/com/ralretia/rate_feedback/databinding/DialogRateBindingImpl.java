/*
 * Drives the dialog_rate views from position, darkMode, count and score, recording each change as
 * a bit in mDirtyFlags so that executeBindings touches only the views tied to what changed. Every
 * setter stores its value, sets its bit under the lock, notifies listeners and requests a rebind.
 * executeBindings snapshots and clears the bits, derives White_FF, text_black or background_dark
 * colours from darkMode, and passes position, count and score to BindingAdapters. The
 * invalidateAll call in the constructor forces the first pass to set every view.
 */
package com.ralretia.rate_feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.ralretia.rate_feedback.BR;
import com.ralretia.rate_feedback.R;
import com.ralretia.rate_feedback.custom_view.StartView;
import com.ralretia.rate_feedback.utils.BindingAdapters;

public class DialogRateBindingImpl extends DialogRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The right icon and the star view are located by id into slots 6 and 7; the remaining
        // views come from their binding tags.
        sViewsWithIds.put(R.id.imgRate, 6);
        sViewsWithIds.put(R.id.starView, 7);
    }

    @NonNull
    private final TextView ratingText;

    @NonNull
    private final TextView countText;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Bits: 0x1 position, 0x2 darkMode, 0x4 count, 0x8 score, 0x10 full refresh; the constructor's
     * invalidateAll overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public DialogRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private DialogRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 rating label, 2 title, 3 count label, 4 subtitle, 5 left icon, 6 right
        // icon, 7 star view; each cast throws if the view in that slot is of another type.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[6],
                (StartView) bindings[7], (TextView) bindings[2], (TextView) bindings[4]);
        // Clears the mapping tags on the views found by tag; rightIcon and starView were found by
        // id, so their tags stay.
        this.leftIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingText = (TextView) bindings[1];
        this.ratingText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else if (BR.score == variableId) {
            setScore((Integer) variable);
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
        // Uses the same lock as executeBindings, so this bit cannot be lost to a concurrent
        // read-and-clear there.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.score);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        // Reading and zeroing the bits under one lock keeps any bit that a setter sets during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxDarkMode = false;
        int position = this.position;
        Boolean darkMode = this.darkMode;
        int countAndroidColor = 0;
        int leftIconAndroidColor = 0;
        int ratingTextAndroidColor = 0;
        int titleTextAndroidColor = 0;
        int rootLayoutAndroidColor = 0;
        int count = this.count;
        int score = this.score;

        // 0x12 is darkMode or full refresh; a null darkMode unboxes to false, giving text_black
        // text and icon on a White_FF background, while true gives White_FF text and icon on
        // background_dark.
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
                if ((dirtyFlags & 0x12L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxDarkMode) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxDarkMode) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }

            countAndroidColor = getColorFromResource(this.countText,
                    androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.White_FF :
                            R.color.text_black);
            leftIconAndroidColor = getColorFromResource(this.leftIcon,
                    androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.White_FF :
                            R.color.text_black);
            ratingTextAndroidColor = getColorFromResource(this.ratingText,
                    androidxDatabindingViewDataBindingSafeUnboxDarkMode ? R.color.White_FF :
                            R.color.text_black);
            titleTextAndroidColor = getColorFromResource((androidxDatabindingViewDataBindingSafeUnboxDarkMode ?
                    this.titleText : this.titleText), androidxDatabindingViewDataBindingSafeUnboxDarkMode ?
                    R.color.White_FF : R.color.text_black);
            rootLayoutAndroidColor = getColorFromResource((androidxDatabindingViewDataBindingSafeUnboxDarkMode ?
                    this.rootLayout : this.rootLayout), androidxDatabindingViewDataBindingSafeUnboxDarkMode ?
                    R.color.background_dark : R.color.White_FF);
        }
        // Tint lists need API 21, so below it only the three label colours are applied and the
        // left icon and background are left as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(leftIconAndroidColor));
                this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(rootLayoutAndroidColor));
            }
            this.ratingText.setTextColor(ratingTextAndroidColor);
            this.countText.setTextColor(countAndroidColor);
            this.titleText.setTextColor(titleTextAndroidColor);
        }
        // 0x11 is position or full refresh; the rating label and the subtitle are restyled from
        // position.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setTextStyle(this.ratingText, position);
            BindingAdapters.setTextStyle(this.subtitleText, position);
        }
        // 0x14 is count or full refresh, so the title takes its style from count while its colour
        // comes from darkMode.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setTextStyle(this.countText, count);
            BindingAdapters.setTextStyle(this.titleText, count);
        }
        // 0x18 is score or full refresh; for example, setScore(4) alone leaves 0x8, so only the
        // subtitle accent is updated and all the colour work above is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setTextAccent(this.subtitleText, score);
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
