/*
 * Supplies the ViewModel's class-name key to Hilt's ViewModel key set by delegating to
 * ControllerPanasonicViewModelKeyModule; one shared instance serves every request.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ControllerPanasonicViewModelKeySetProvider
    implements
        Factory<String> {
  private static final class InstanceHolder {
    private static final ControllerPanasonicViewModelKeySetProvider INSTANCE = new ControllerPanasonicViewModelKeySetProvider();
  }

  public static ControllerPanasonicViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // Throws if the module method returns null; with the present string literal that never
    // happens.
    return Preconditions.checkNotNullFromProvides(ControllerPanasonicViewModelModule.ControllerPanasonicViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }
}
