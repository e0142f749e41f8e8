/*
 * Registers HomeViewModel with Hilt through two modules: BindsModule places the instance in the
 * string-keyed view model map of the ViewModelComponent, and KeyModule contributes the same name
 * to the key set held in the ActivityRetainedComponent.
 */
package com.ralretia.vn.b1_project.ui.home;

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
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModelHiltModules {
  /**
   * Holder class only; it is never instantiated.
   */
  private HomeViewModelHiltModules() {
  }

  // Binds the view model into Hilt's view model map under its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.b1_project.ui.home.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(HomeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the StringKey on BindsModule.bind exactly, since both identify HomeViewModel.
      return "com.ralretia.vn.b1_project.ui.home.HomeViewModel";
    }
  }
}
