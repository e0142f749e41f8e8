/*
 * Registers RemoteViewModel with Hilt's view-model lookup in two halves. The key module adds its
 * class-name string to the key set in the activity-retained component. The binds module maps the
 * same string to the RemoteViewModel instance in the view-model component. The two strings must
 * stay identical, because both entries refer to the same view model.
 */
package com.ralretia.vn.b1_project.ui.home.remote;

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
    topLevelClass = RemoteViewModel.class
)
public final class RemoteHiltModule {
  /**
   * The constructor is private because the class only groups the two nested modules.
   */
  private RemoteHiltModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class RemoteKeyModule {
    private RemoteKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String providesViewModelKey() {
      // This must equal the @StringKey in RemoteBindsModule below.
      return "com.ralretia.vn.b1_project.ui.home.remote.RemoteViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class RemoteBindsModule {
    private RemoteBindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralretia.vn.b1_project.ui.home.remote.RemoteViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RemoteViewModel viewModel);
  }
}
