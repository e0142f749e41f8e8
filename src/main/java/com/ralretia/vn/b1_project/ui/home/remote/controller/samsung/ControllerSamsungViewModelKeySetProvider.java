/*
 * Contributes the ControllerSamsungViewModel class-name key to Hilt's ViewModel key set by
 * delegating to ControllerSamsungViewModelKeyModule; one shared instance handles every request.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.samsung;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ControllerSamsungViewModelKeySetProvider
    implements
        Factory<String> {
  private static final class InstanceHolder {
    private static final ControllerSamsungViewModelKeySetProvider INSTANCE = new ControllerSamsungViewModelKeySetProvider();
  }

  public static ControllerSamsungViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // Would throw on a null result; the module returns a fixed literal, so this check always
    // passes.
    return Preconditions.checkNotNullFromProvides(ControllerSamsungViewModelModule.ControllerSamsungViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }
}
