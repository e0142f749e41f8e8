/*
 * Registers TouchPadViewModel with Hilt in two halves linked by one string: the key module adds
 * the class name to the key set in the activity-retained component, and the binding module puts
 * the view model into the view model map under that key in the view model component.
 */
package com.ralretia.vn.b1_project.ui.home.touch_pad;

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

/**
 * Hilt bindings that register TouchPadViewModel in the view model map.
 */
@OriginatingElement(topLevelClass = TouchPadViewModel.class)
public final class TouchPadViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class TouchPadViewModelKeyModule {
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // This literal equals the StringKey on bindTouchPadViewModel below; change both together or
      // the key set and the map entry no longer pair up.
      return "com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModel";
    }

    private TouchPadViewModelKeyModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class TouchPadViewModelBindingModule {
    @IntoMap
    @StringKey("com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindTouchPadViewModel(
        TouchPadViewModel viewModel);

    private TouchPadViewModelBindingModule() {
    }
  }

  private TouchPadViewModelModule() {
  }
}
