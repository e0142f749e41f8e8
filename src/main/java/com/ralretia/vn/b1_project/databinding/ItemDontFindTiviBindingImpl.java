/*
 * Binds the "can't find the TV" item. messageText is handed to the superclass, and the untagged
 * TextViews in slots 2 and 3 take the two listeners. Each listener setter stores its value, sets
 * its own bit (0x1 or 0x2), notifies observers under the layout's variable id and requests a
 * rebind. executeBindings takes and clears the bits, then resets only the listener whose bit, or
 * the refresh bit 0x4, is set.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.BR;
import com.ralretia.vn.b1_project.R;

/**
 * The layout's onClickDonFind variable is held as clickListener (FAQ link), onClickSkip as
 * retryClickListener (skip link).
 */
public class ItemDontFindTiviBindingImpl extends ItemDontFindTiviBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only messageText has an id. The other two TextViews get slots 2 and 3 without one, so the
    // array holds 4 entries with the root at 0.
    sViewsWithIds.put(R.id.messageText, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ItemDontFindTiviBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemDontFindTiviBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // messageText goes to the superclass. No expression touches it, so it is neither untagged nor
    // rebound here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the refresh bit, outside both variable bits, so it passes both masks in
      // executeBindings.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.onClickDonFind and BR.onClickSkip. Any other id returns false, and
    // a value of the wrong type fails its cast.
    boolean variableSet = true;
    if (BR.onClickDonFind == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.onClickSkip == variableId) {
      setRetryClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies under the layout's name BR.onClickDonFind, not the setter's name, so observers must
    // listen for that id.
    notifyPropertyChanged(BR.onClickDonFind);
    super.requestRebind();
  }

  @Override
  public void setRetryClickListener(@Nullable android.view.View.OnClickListener retryClickListener) {
    this.mRetryClickListener = retryClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies under BR.onClickSkip, matching the id that setVariable maps to this setter.
    notifyPropertyChanged(BR.onClickSkip);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    android.view.View.OnClickListener retryClickListener = mRetryClickListener;
    // 0x5 covers clickListener's bit 0x1 and the refresh bit 0x4. Setting only the retry listener
    // (0x2) skips this line and leaves slot 2's listener as it was.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView2.setOnClickListener(clickListener);
    }
    // 0x6 covers retryClickListener's bit 0x2 and the refresh bit. Slot 3 is the view that takes
    // the onClickSkip value.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView3.setOnClickListener(retryClickListener);
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
