/*
 * Registers ControllerLGFragmentViewModel with Hilt's view-model lookup in two parts. The key
 * module, in the activity-retained component, adds the view model's class-name string to the key
 * set. The binds module, in the view-model component, maps the same string to the view model
 * instance. The two strings must stay identical, since both entries refer to the same view model.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.lg;

import androidx.lifecycle.ViewModel;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.Module;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = ControllerLGFragmentViewModel.class
)
public final class ControllerLGHiltModule {
  /**
   * The constructor is private because the class only groups the nested modules and is never
   * instantiated.
   */
  private ControllerLGHiltModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ControllerLGKeyModule {
    private ControllerLGKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String providesViewModelKey() {
      // Must match the @StringKey on bindViewModel in ControllerLGBindsModule exactly.
      return "com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGFragmentViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ControllerLGBindsModule {
    private ControllerLGBindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ControllerLGFragmentViewModel viewModel);
  }
}
