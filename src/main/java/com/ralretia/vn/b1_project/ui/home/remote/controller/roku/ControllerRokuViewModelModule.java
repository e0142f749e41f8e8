/*
 * Registers ControllerRokuViewModel with Hilt through a shared string key. One module places the
 * class name in the key set of the activity-retained component, and the other maps the same name
 * to the ViewModel inside the ViewModel component.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.roku;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ControllerRokuViewModel.class)
public final class ControllerRokuViewModelModule {
  private ControllerRokuViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ControllerRokuViewModelKeyModule {
    private ControllerRokuViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Has to match the StringKey below and the class's full name; renaming one alone leaves the
      // key set and the map out of step.
      return "com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModel";
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ControllerRokuViewModelBindsModule {
    private ControllerRokuViewModelBindsModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModel")
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(ControllerRokuViewModel viewModel);
  }
}
