/*
 * Supplies IapViewModel to Dagger; create() returns the one shared factory, while each get()
 * builds a new view model.
 */
package com.ralretia.vn.b1_project.ui.iap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IapViewModelFactory implements Factory<IapViewModel> {
  /**
   * The holder delays building the shared factory until create() first reads it, so class loading
   * makes just one.
   */
  private static final class InstanceHolder {
    private static final IapViewModelFactory INSTANCE = new IapViewModelFactory();
  }

  @Override
  public IapViewModel get() {
    return newInstance();
  }

  public static IapViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IapViewModel newInstance() {
    return new IapViewModel();
  }
}
