/*
 * Feeds the ControllerRokuViewModel class-name key into Hilt's ViewModel key set by delegating to
 * ControllerRokuViewModelKeyModule; one shared instance answers every request.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.roku;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ControllerRokuViewModelKeySetProvider
    implements
        Factory<String> {
  private static final class InstanceHolder {
    private static final ControllerRokuViewModelKeySetProvider INSTANCE = new ControllerRokuViewModelKeySetProvider();
  }

  public static ControllerRokuViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // Null from the module method would throw here; the method returns a literal, so it never
    // does.
    return Preconditions.checkNotNullFromProvides(ControllerRokuViewModelModule.ControllerRokuViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }
}
