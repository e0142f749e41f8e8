/*
 * Binds an app row: the root LinearLayout takes the click listener and the ImageView takes the
 * logo. Each setter sets its own bit (0x1 for the logo, 0x2 for the listener), notifies observers
 * and requests a rebind. invalidateAll sets the refresh bit 0x4. executeBindings then updates only
 * the views whose own bit, or the 0x4 bit, is set.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.BR;

/**
 * Binds the app's logo and the row's click listener.
 */
public class ItemAppsBindingImpl extends ItemAppsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because neither bound view is looked up by id. mapBindings still places them in slots 0
   * and 1 of a two-slot array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public ItemAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies outside both variable bits, so it passes both masks in executeBindings and the
      // next pass rewrites both views.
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
    // Returns false for any id other than BR.logoApp and BR.onClickItem, leaving the state
    // unchanged.
    boolean variableSet = true;
    if (BR.logoApp == variableId) {
      setLogoApp((java.lang.Integer) variable);
    }
    else if (BR.onClickItem == variableId) {
      setOnClickItem((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLogoApp(@Nullable java.lang.Integer logoApp) {
    this.mLogoApp = logoApp;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.logoApp);
    super.requestRebind();
  }

  @Override
  public void setOnClickItem(@Nullable android.view.View.OnClickListener onClickItem) {
    this.mOnClickItem = onClickItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickItem);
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
    java.lang.Integer logoApp = mLogoApp;
    android.view.View.OnClickListener onClickItem = mOnClickItem;
    // 0x5 is the logo bit 0x1 plus the refresh bit 0x4. After only setOnClickItem (flags 0x2),
    // this test fails and the image is not reloaded.
    if ((dirtyFlags & 0x5L) != 0) {
      // The logo goes in as the fifth argument of loadImage, and every other argument is null.
      app.remote.utils.BindingAdapters.loadImage(this.mboundView1, null, null, null, logoApp, null, null, null, null);
    }
    // 0x6 is the listener bit 0x2 plus the refresh bit 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setOnClickListener(onClickItem);
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
