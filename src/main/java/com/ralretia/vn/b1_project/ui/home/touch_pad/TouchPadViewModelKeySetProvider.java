/*
 * Provides the TouchPadViewModel key string under the HiltViewModelMap key-set qualifier by
 * delegating to the module's static provides method.
 */
package com.ralretia.vn.b1_project.ui.home.touch_pad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TouchPadViewModelKeySetProvider implements Factory<String> {
  private static final class InstanceHolder {
    private static final TouchPadViewModelKeySetProvider INSTANCE = new TouchPadViewModelKeySetProvider();
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  public static TouchPadViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides fails fast if the provides method returns null; with its fixed
   * literal, each call yields the same string.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(TouchPadViewModelModule.TouchPadViewModelKeyModule.provideViewModelKey());
  }
}
