/*
 * Binds a found-TV row from five variables onto five views. Slot 0 is the row's LinearLayout,
 * which takes the click listener; slot 1 is the logo ImageView; slots 2 and 3 are the name and
 * address TextViews; slot 4 is the connected mark. Setters store a value, set one bit (0x1 name,
 * 0x2 address, 0x4 logo, 0x8 connected, 0x10 listener), notify observers and request a rebind, and
 * invalidateAll sets the refresh bit 0x20. executeBindings copies and clears the bits, then
 * updates only the views whose own bit, or 0x20, is set.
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
 * Binds the logo, name, address, connected mark and the row's click listener.
 */
public class ItemFindTiviBindingImpl extends ItemFindTiviBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null since no view is looked up by id. All five bound views are still placed in slots 0 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView4;

  public ItemFindTiviBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemFindTiviBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x20, which every mask in executeBindings includes, so the next
      // pass rewrites all five views.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an id outside the five variables. A value of the wrong type fails its
    // cast.
    boolean variableSet = true;
    if (BR.nameTv == variableId) {
      setNameTv((java.lang.String) variable);
    }
    else if (BR.ipName == variableId) {
      setIpName((java.lang.String) variable);
    }
    else if (BR.logoTv == variableId) {
      setLogoTv((java.lang.Integer) variable);
    }
    else if (BR.isConnected == variableId) {
      setIsConnected((java.lang.Boolean) variable);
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
  public void setNameTv(@Nullable java.lang.String nameTv) {
    this.mNameTv = nameTv;
    synchronized(this) {
      // Each setter ORs in only its own bit, so several setters called before one pass are applied
      // together in that pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.nameTv);
    super.requestRebind();
  }

  @Override
  public void setIpName(@Nullable java.lang.String ipName) {
    this.mIpName = ipName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.ipName);
    super.requestRebind();
  }

  @Override
  public void setLogoTv(@Nullable java.lang.Integer logoTv) {
    this.mLogoTv = logoTv;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.logoTv);
    super.requestRebind();
  }

  @Override
  public void setIsConnected(@Nullable java.lang.Boolean isConnected) {
    this.mIsConnected = isConnected;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isConnected);
    super.requestRebind();
  }

  @Override
  public void setOnClickItem(@Nullable android.view.View.OnClickListener onClickItem) {
    this.mOnClickItem = onClickItem;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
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
      // The bits are taken and cleared under the lock, and the fields are read afterwards. A
      // setter that runs in between may have its value applied now and again on its own later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String nameTv = mNameTv;
    java.lang.String ipName = mIpName;
    java.lang.Integer logoTv = mLogoTv;
    java.lang.Boolean isConnected = mIsConnected;
    android.view.View.OnClickListener onClickItem = mOnClickItem;
    // 0x21 is the name bit 0x1 plus the refresh bit 0x20. For example, after setIpName and
    // setIsConnected the flags are 0x0A, so only the 0x22 and 0x28 tests pass and only the address
    // text and the mark change.
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameTv);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ipName);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // The logo goes in as the fifth argument of loadImage, with every other argument null, as in
      // the apps row.
      app.remote.utils.BindingAdapters.loadImage(this.mboundView1, null, null, null, logoTv, null, null, null, null);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // safeUnbox turns null into false, so the mark stays INVISIBLE until a true value arrives.
      // INVISIBLE keeps the mark's space in the row, unlike GONE.
      this.mboundView4.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isConnected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
    // 0x30 is the listener bit 0x10 plus the refresh bit 0x20. Only a new listener or a full
    // refresh rewrites the row's click handler.
    if ((dirtyFlags & 0x30L) != 0) {
      this.mboundView0.setOnClickListener(onClickItem);
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x20.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
