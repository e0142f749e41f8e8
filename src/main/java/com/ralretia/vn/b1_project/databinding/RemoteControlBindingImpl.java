/*
 * Builds a concrete FragmentControllerVizioBinding by mapping a layout's views into a twenty-slot
 * array. Each slot is cast to its widget type and passed to the parent constructor. No variables
 * or observables are bound, so the remaining methods only manage a dirty flag that records whether
 * a rebind is pending.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public class RemoteControlBindingImpl extends FragmentControllerVizioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Nineteen ids take slots 1 to 19, and slot 0 is the root, which is why mapBindings below is
    // asked for 20 slots.
    sViewsWithIds.put(R.id.btnPowerOff, 1);
    sViewsWithIds.put(R.id.llVolume, 2);
    sViewsWithIds.put(R.id.btnVlUp, 3);
    sViewsWithIds.put(R.id.btnVlDown, 4);
    sViewsWithIds.put(R.id.btnMute, 5);
    sViewsWithIds.put(R.id.btnCC, 6);
    sViewsWithIds.put(R.id.llChannel, 7);
    sViewsWithIds.put(R.id.btnChUp, 8);
    sViewsWithIds.put(R.id.btnChDown, 9);
    sViewsWithIds.put(R.id.btnHome, 10);
    sViewsWithIds.put(R.id.btnTv, 11);
    sViewsWithIds.put(R.id.cvController, 12);
    sViewsWithIds.put(R.id.btnUp, 13);
    sViewsWithIds.put(R.id.btnRight, 14);
    sViewsWithIds.put(R.id.btnOK, 15);
    sViewsWithIds.put(R.id.btnDown, 16);
    sViewsWithIds.put(R.id.btnLeft, 17);
    sViewsWithIds.put(R.id.btnBack, 18);
    sViewsWithIds.put(R.id.btnNumber, 19);
  }

  public RemoteControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private RemoteControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. The first is slot 18, which
    // the table gives to btnBack, and the last is slot 0, the root cast to NestedScrollView. The
    // first sixteen are all ImageViews, so passing a slot in the wrong position still compiles and
    // wires the wrong button.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        );
    // nestedScrollView is inherited and holds slot 0; clearing its tag and then calling setRootTag
    // stores this binding on the root view.
    this.nestedScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock serialises this write with the read in hasPendingBindings and the reset in
    // executeBindings, which requestRebind may run later on the main thread.
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole binding step; after it, hasPendingBindings reports false
    // until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
