/*
 * Registers SplashViewModel for Hilt's view model lookup. The binds module adds it to the
 * ViewModel map in the view model component, keyed by its fully qualified class name. The key
 * module contributes the same name to the key set in the activity-retained component. If the two
 * strings differ, this view model's key will not match its map entry.
 */
package com.ralretia.vn.b1_project.ui.splash;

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
    topLevelClass = SplashViewModel.class
)
public final class SplashViewModelHiltModule {
  private SplashViewModelHiltModule() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class SplashViewModelBindsModule {
    private SplashViewModelBindsModule() {
    }

    /**
     * This map key has to be identical to the string in provideViewModelKey.
     */
    @IntoMap
    @StringKey(
        "com.ralretia.vn.b1_project.ui.splash.SplashViewModel"
    )
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindSplashViewModel(SplashViewModel viewModel);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class SplashViewModelKeyModule {
    private SplashViewModelKeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKey on bindSplashViewModel.
      return "com.ralretia.vn.b1_project.ui.splash.SplashViewModel";
    }
  }
}
