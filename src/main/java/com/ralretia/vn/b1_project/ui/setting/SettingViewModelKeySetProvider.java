/*
 * Dagger factory that supplies the SettingViewModel key for the set qualified as
 * HiltViewModelMap.KeySet. get delegates to provideKeySet, which reads the key module's string and
 * passes it through checkNotNullFromProvides, so a null return fails at once instead of entering
 * the set. create always returns the one lazily held instance.
 */
package com.ralretia.vn.b1_project.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class SettingViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static SettingViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(SettingViewModelHiltModule.SettingViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final SettingViewModelKeySetProvider INSTANCE = new SettingViewModelKeySetProvider();
  }
}
