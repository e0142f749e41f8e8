/*
 * Dagger factory for SelectTVBrandViewModel, which needs no constructor arguments. The factory
 * itself is a single stateless instance, while every get or newInstance call creates a fresh view
 * model.
 */
package com.ralretia.vn.b1_project.ui.select_tv_brand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectTVBrandViewModelFactory implements Factory<SelectTVBrandViewModel> {
  @Override
  public SelectTVBrandViewModel get() {
    return newInstance();
  }

  public static SelectTVBrandViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectTVBrandViewModel newInstance() {
    return new SelectTVBrandViewModel();
  }

  private static final class InstanceHolder {
    private static final SelectTVBrandViewModelFactory INSTANCE = new SelectTVBrandViewModelFactory();
  }
}
