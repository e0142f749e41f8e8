/*
 * Creates AppsViewModel for Dagger; get forwards to newInstance, which calls the no-argument
 * constructor each time, and create returns one shared factory held by InstanceHolder.
 */
package com.ralretia.vn.b1_project.ui.home.apps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsViewModelFactory implements Factory<AppsViewModel> {
  @Override
  public AppsViewModel get() {
    return newInstance();
  }

  public static AppsViewModelFactory create() {
    // InstanceHolder is initialized on first use, giving a lazily made singleton without locking.
    return InstanceHolder.INSTANCE;
  }

  public static AppsViewModel newInstance() {
    return new AppsViewModel();
  }

  private static final class InstanceHolder {
    private static final AppsViewModelFactory INSTANCE = new AppsViewModelFactory();
  }
}
