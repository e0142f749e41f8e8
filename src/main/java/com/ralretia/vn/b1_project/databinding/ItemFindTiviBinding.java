/*
 * Declares the row binding for one found TV through five variables: name, address, logo, connected
 * flag and row click listener. Each variable has a protected field, a getter here and an abstract
 * setter, which the subclass implements to flag and rebind its views. No view is exposed as a
 * public field. The static helpers inflate R.layout.item_find_tivi or bind an existing view, using
 * DataBindingUtil's default component when none is given.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

/**
 * Binding for item_find_tivi: one found TV with its brand logo, name, address and a mark when
 * it is the connected one.
 */
public abstract class ItemFindTiviBinding extends ViewDataBinding {
  /**
   * Null until setNameTv runs. The subclass reads it at bind time and passes a null on as it is.
   */
  @Nullable
  protected java.lang.String mNameTv;

  @Nullable
  protected java.lang.String mIpName;

  /**
   * Boxed so it can be null before setLogoTv is called. The subclass hands it to the image loader
   * unchanged.
   */
  @Nullable
  protected java.lang.Integer mLogoTv;

  /**
   * Boxed. The subclass turns null into false through safeUnbox, which hides the mark.
   */
  @Nullable
  protected java.lang.Boolean mIsConnected;

  @Nullable
  protected android.view.View.OnClickListener mOnClickItem;

  protected ItemFindTiviBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mNameTv, because getNameTv reads that field. The same
   * holds for each setter and its matching field.
   */
  public abstract void setNameTv(@Nullable java.lang.String nameTv);

  @Nullable
  public java.lang.String getNameTv() {
    return mNameTv;
  }

  public abstract void setIpName(@Nullable java.lang.String ipName);

  @Nullable
  public java.lang.String getIpName() {
    return mIpName;
  }

  public abstract void setLogoTv(@Nullable java.lang.Integer logoTv);

  @Nullable
  public java.lang.Integer getLogoTv() {
    return mLogoTv;
  }

  public abstract void setIsConnected(@Nullable java.lang.Boolean isConnected);

  @Nullable
  public java.lang.Boolean getIsConnected() {
    return mIsConnected;
  }

  public abstract void setOnClickItem(@Nullable android.view.View.OnClickListener onClickItem);

  @Nullable
  public android.view.View.OnClickListener getOnClickItem() {
    return mOnClickItem;
  }

  @NonNull
  public static ItemFindTiviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this equals the deprecated four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindTiviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFindTiviBinding>inflateInternal(inflater, R.layout.item_find_tivi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindTiviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindTiviBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned row.
    return ViewDataBinding.<ItemFindTiviBinding>inflateInternal(inflater, R.layout.item_find_tivi, null, false, component);
  }

  public static ItemFindTiviBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindTiviBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_find_tivi.
    return (ItemFindTiviBinding)bind(component, view, R.layout.item_find_tivi);
  }
}
