/*
 * Wraps HomeViewModelHiltModules.KeyModule.provide as a Dagger Factory of the key-set string; get
 * and provideKeySet return that name after a null check, and create hands out a single shared
 * factory.
 */
package com.ralretia.vn.b1_project.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeViewModelMapKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws if provide returns null, instead of passing a null key on.
    return Preconditions.checkNotNullFromProvides(HomeViewModelHiltModules.KeyModule.provide());
  }

  public static HomeViewModelMapKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final HomeViewModelMapKeyFactory INSTANCE = new HomeViewModelMapKeyFactory();
  }
}
