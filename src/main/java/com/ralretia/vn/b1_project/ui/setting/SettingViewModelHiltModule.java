/*
 * Registers SettingViewModel with Hilt's view model lookup in two parts. The binds module puts the
 * view model into the ViewModel map of the view model component, keyed by its fully qualified
 * class name. The key module adds that same name to the key set in the activity-retained
 * component. The two strings have to stay identical, or the key set and the map will not match for
 * this class.
 */
package com.ralretia.vn.b1_project.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SettingViewModel.class
)
public final class SettingViewModelHiltModule {
  private SettingViewModelHiltModule() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class SettingViewModelBindsModule {
    private SettingViewModelBindsModule() {
    }

    /**
     * This map key must equal the string returned by provideViewModelKey below.
     */
    @IntoMap
    @StringKey(
        "com.ralretia.vn.b1_project.ui.setting.SettingViewModel"
    )
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindSettingViewModel(SettingViewModel viewModel);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class SettingViewModelKeyModule {
    private SettingViewModelKeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the StringKey on bindSettingViewModel.
      return "com.ralretia.vn.b1_project.ui.setting.SettingViewModel";
    }
  }
}
