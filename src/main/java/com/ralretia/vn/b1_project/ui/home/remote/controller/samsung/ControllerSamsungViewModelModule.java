/*
 * Registers ControllerSamsungViewModel with Hilt through two modules sharing one key. One adds the
 * class name to the key set in the activity-retained component, and the other maps that same name
 * to the ViewModel in the ViewModel component.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.samsung;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ControllerSamsungViewModel.class)
public final class ControllerSamsungViewModelModule {
  private ControllerSamsungViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ControllerSamsungViewModelKeyModule {
    private ControllerSamsungViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must stay identical to the StringKey below and to the class's fully qualified name;
      // changing only one leaves the set and the map out of step.
      return "com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModel";
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ControllerSamsungViewModelBindsModule {
    private ControllerSamsungViewModelBindsModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModel")
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(ControllerSamsungViewModel viewModel);
  }
}
