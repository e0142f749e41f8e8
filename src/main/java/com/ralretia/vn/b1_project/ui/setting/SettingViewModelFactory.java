/*
 * Dagger factory for SettingViewModel, which has no dependencies. create returns one shared
 * factory instance, while get and newSettingViewModel each build a new view model on every call.
 */
package com.ralretia.vn.b1_project.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingViewModelFactory implements Factory<SettingViewModel> {
  @Override
  public SettingViewModel get() {
    return newSettingViewModel();
  }

  public static SettingViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingViewModel newSettingViewModel() {
    return new SettingViewModel();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, and class initialization runs only
   * once, so every caller gets the same factory.
   */
  private static final class InstanceHolder {
    private static final SettingViewModelFactory INSTANCE = new SettingViewModelFactory();
  }
}
