/*
 * Feeds the view model's key string into Hilt's key-set multibinding. get and provideKeySet both
 * read the module's key method, and checkNotNullFromProvides throws if it ever yields null. create
 * returns one shared instance.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.sony;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(ControllerSonyViewModelModule.ViewModelKeyProvider.getViewModelKey());
  }

  /**
   * Loaded only on the first call to create, which gives a lazy singleton without synchronization.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
