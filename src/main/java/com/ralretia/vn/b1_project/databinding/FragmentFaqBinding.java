/*
 * Exposes thirty-eight views of the fragment_faq layout as final fields: twenty-three
 * LinearLayouts, fourteen ImageViews and one FrameLayout. It also offers the usual inflate and
 * bind entry points for that layout. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.fragment_faq to ViewDataBinding. A subclass must pass the views to the protected
 * constructor in its exact parameter order.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class FragmentFaqBinding extends ViewDataBinding {
  /**
   * The LinearLayout fields run from llFaq1 to llFaq23, but their declarations are split: llFaq1
   * to llFaq13 come here, and llFaq14 to llFaq23 follow flFaq.
   */
  @NonNull
  public final LinearLayout llFaq1;

  @NonNull
  public final LinearLayout llFaq2;

  @NonNull
  public final LinearLayout llFaq3;

  @NonNull
  public final LinearLayout llFaq4;

  @NonNull
  public final LinearLayout llFaq5;

  @NonNull
  public final LinearLayout llFaq6;

  @NonNull
  public final LinearLayout llFaq7;

  @NonNull
  public final LinearLayout llFaq8;

  @NonNull
  public final LinearLayout llFaq9;

  @NonNull
  public final LinearLayout llFaq10;

  @NonNull
  public final LinearLayout llFaq11;

  @NonNull
  public final LinearLayout llFaq12;

  @NonNull
  public final LinearLayout llFaq13;

  /**
   * The ivFaq numbering stops at 14 while llFaq goes to 23, so code that addresses both series by
   * the same number can only do so up to 14.
   */
  @NonNull
  public final ImageView ivFaq1;

  @NonNull
  public final ImageView ivFaq2;

  @NonNull
  public final ImageView ivFaq3;

  @NonNull
  public final ImageView ivFaq4;

  @NonNull
  public final ImageView ivFaq5;

  @NonNull
  public final ImageView ivFaq6;

  @NonNull
  public final ImageView ivFaq7;

  @NonNull
  public final ImageView ivFaq8;

  @NonNull
  public final ImageView ivFaq9;

  @NonNull
  public final ImageView ivFaq10;

  @NonNull
  public final ImageView ivFaq11;

  @NonNull
  public final ImageView ivFaq12;

  @NonNull
  public final ImageView ivFaq13;

  @NonNull
  public final ImageView ivFaq14;

  /**
   * flFaq is the only FrameLayout, and it sits between ivFaq14 and llFaq14 both in the field list
   * and in the constructor.
   */
  @NonNull
  public final FrameLayout flFaq;

  @NonNull
  public final LinearLayout llFaq14;

  @NonNull
  public final LinearLayout llFaq15;

  @NonNull
  public final LinearLayout llFaq16;

  @NonNull
  public final LinearLayout llFaq17;

  @NonNull
  public final LinearLayout llFaq18;

  @NonNull
  public final LinearLayout llFaq19;

  @NonNull
  public final LinearLayout llFaq20;

  @NonNull
  public final LinearLayout llFaq21;

  @NonNull
  public final LinearLayout llFaq22;

  @NonNull
  public final LinearLayout llFaq23;

  /**
   * Parameter order is llFaq1 to llFaq13, then ivFaq1 to ivFaq14, then flFaq, then llFaq14 to
   * llFaq23, rather than grouping each type numerically. Neighbours mostly share a type, so a swap
   * such as llFaq2 with llFaq3 compiles and exchanges the two fields. Putting llFaq14 straight
   * after llFaq13 fails to compile, because that slot expects an ImageView.
   */
  protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFaq1, LinearLayout llFaq2, LinearLayout llFaq3, LinearLayout llFaq4,
      LinearLayout llFaq5, LinearLayout llFaq6, LinearLayout llFaq7, LinearLayout llFaq8,
      LinearLayout llFaq9, LinearLayout llFaq10, LinearLayout llFaq11, LinearLayout llFaq12,
      LinearLayout llFaq13, ImageView ivFaq1, ImageView ivFaq2, ImageView ivFaq3,
      ImageView ivFaq4, ImageView ivFaq5, ImageView ivFaq6, ImageView ivFaq7, ImageView ivFaq8,
      ImageView ivFaq9, ImageView ivFaq10, ImageView ivFaq11, ImageView ivFaq12, ImageView ivFaq13,
      ImageView ivFaq14, FrameLayout flFaq, LinearLayout llFaq14, LinearLayout llFaq15,
      LinearLayout llFaq16, LinearLayout llFaq17, LinearLayout llFaq18, LinearLayout llFaq19,
      LinearLayout llFaq20, LinearLayout llFaq21, LinearLayout llFaq22, LinearLayout llFaq23) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the parameter into the field of the same name, so an error in the
    // subclass's argument order shows up here as a field holding the wrong view.
    this.llFaq1 = llFaq1;
    this.llFaq2 = llFaq2;
    this.llFaq3 = llFaq3;
    this.llFaq4 = llFaq4;
    this.llFaq5 = llFaq5;
    this.llFaq6 = llFaq6;
    this.llFaq7 = llFaq7;
    this.llFaq8 = llFaq8;
    this.llFaq9 = llFaq9;
    this.llFaq10 = llFaq10;
    this.llFaq11 = llFaq11;
    this.llFaq12 = llFaq12;
    this.llFaq13 = llFaq13;
    this.ivFaq1 = ivFaq1;
    this.ivFaq2 = ivFaq2;
    this.ivFaq3 = ivFaq3;
    this.ivFaq4 = ivFaq4;
    this.ivFaq5 = ivFaq5;
    this.ivFaq6 = ivFaq6;
    this.ivFaq7 = ivFaq7;
    this.ivFaq8 = ivFaq8;
    this.ivFaq9 = ivFaq9;
    this.ivFaq10 = ivFaq10;
    this.ivFaq11 = ivFaq11;
    this.ivFaq12 = ivFaq12;
    this.ivFaq13 = ivFaq13;
    this.ivFaq14 = ivFaq14;
    this.flFaq = flFaq;
    this.llFaq14 = llFaq14;
    this.llFaq15 = llFaq15;
    this.llFaq16 = llFaq16;
    this.llFaq17 = llFaq17;
    this.llFaq18 = llFaq18;
    this.llFaq19 = llFaq19;
    this.llFaq20 = llFaq20;
    this.llFaq21 = llFaq21;
    this.llFaq22 = llFaq22;
    this.llFaq23 = llFaq23;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, so the result is detached and has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, null, false, bindingComponent);
  }

  public static FragmentFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view should be the root of a fragment_faq hierarchy, because the binding is looked up by
    // that layout id before the cast.
    return (FragmentFaqBinding)bind(bindingComponent, view, R.layout.fragment_faq);
  }
}
