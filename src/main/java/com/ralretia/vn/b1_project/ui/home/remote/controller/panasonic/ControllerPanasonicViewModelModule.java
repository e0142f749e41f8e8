/*
 * Registers ControllerPanasonicFragmentViewModel with Hilt in two halves joined by one string key.
 * The first module adds the class name to the key set in the activity-retained component, and the
 * second maps that name to the ViewModel in the ViewModel component.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ControllerPanasonicFragmentViewModel.class)
public final class ControllerPanasonicViewModelModule {
  private ControllerPanasonicViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ControllerPanasonicViewModelKeyModule {
    private ControllerPanasonicViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKey below and the ViewModel's fully qualified class name; if either
      // is renamed alone, the key set and the map stop lining up.
      return "com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicFragmentViewModel";
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ControllerPanasonicViewModelBindsModule {
    private ControllerPanasonicViewModelBindsModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicFragmentViewModel")
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(ControllerPanasonicFragmentViewModel viewModel);
  }
}
