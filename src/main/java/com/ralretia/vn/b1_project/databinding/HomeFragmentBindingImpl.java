/*
 * Builds the home binding. mapBindings fills an 11-slot array from the root, with slot 0 holding
 * the ConstraintLayout root. The private constructor passes the slots to HomeFragmentBinding in
 * that class's parameter order. mDirtyFlags keeps one bit for the view model (0x1) and one for a
 * full refresh (0x2). Setters raise bits and request a rebind, and executeBindings takes and
 * clears them. The layout applies no expression from the model, so a bind pass changes no view.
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
 * Maps the ten views of fragment_home; the view model is only stored, no view reads from it.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers follow the layout, and the constructor reads them in a different order. For
    // example, ivState2 is slot 4 but is passed as the third argument, after slot 2.
    sViewsWithIds.put(R.id.ivIap, 1);
    sViewsWithIds.put(R.id.ivSetting, 2);
    sViewsWithIds.put(R.id.tvRemoteState, 3);
    sViewsWithIds.put(R.id.ivState2, 4);
    sViewsWithIds.put(R.id.tlHome, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
    sViewsWithIds.put(R.id.viewClickRemote, 7);
    sViewsWithIds.put(R.id.viewClickTouchPad, 8);
    sViewsWithIds.put(R.id.viewClickApps, 9);
    sViewsWithIds.put(R.id.layoutAds, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[10]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (com.ralretia.vn.b1_project.ui.home.LockableViewPager) bindings[6]
        );
    // The root is slot 0. Its layout tag is cleared before setRootTag attaches this binding to it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 rather than ORing it in. Any pending 0x1 bit is replaced, but a pass still
      // follows.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while any bit is set, from construction or a setter until the next
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // BR.viewModel is the only accepted id. Any other id leaves the binding untouched and returns
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralretia.vn.b1_project.ui.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralretia.vn.b1_project.ui.home.HomeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Marks the model bit, then notifies listeners for BR.viewModel before scheduling the pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      // Takes and clears the flags under the lock. A setter that runs after this sets its bit on
      // the fresh zero and gets a pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
