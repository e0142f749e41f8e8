/*
 * Builds the concrete binding for dialog_close_iap by mapping the inflated tree into a view array
 * and passing three of its slots to the parent constructor. The layout binds no variables or
 * observables, so the remaining methods only track whether a rebind is pending, and
 * executeBindings has nothing to write.
 */
package com.ralretia.vn.b1_project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public class DialogCloseIapBindingImpl extends DialogCloseIapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the array from mapBindings; slot 0 is reserved for the root, so
    // the three ids take 1 to 3 and the array size below is 4.
    sViewsWithIds.put(R.id.imgClose, 1);
    sViewsWithIds.put(R.id.tvContinue, 2);
    sViewsWithIds.put(R.id.tvUseFreeAds, 3);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView rootCard;

  public DialogCloseIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogCloseIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero means no observable fields are watched. bindings[2] is the view with id tvContinue
    // per the table, so it lands in the tvContinue parameter.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
    // Clearing the root's tag and then calling setRootTag leaves this binding stored on the root
    // view for later lookup.
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from interleaving with the read in hasPendingBindings or the reset
    // in executeBindings, which requestRebind may run later on the main thread.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
