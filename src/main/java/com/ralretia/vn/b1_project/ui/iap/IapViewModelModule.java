/*
 * Registers IapViewModel with Hilt in two halves joined by one string: the key module adds the
 * class name to the key set in the activity-retained component, and the binding module maps that
 * key to the view model in the view model component.
 */
package com.ralretia.vn.b1_project.ui.iap;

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
 * Hilt bindings that register IapViewModel in the view model map.
 */
@OriginatingElement(topLevelClass = IapViewModel.class)
public final class IapViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class IapViewModelKeyModule {
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // This literal equals the StringKey on bindIapViewModel below; change both together so the
      // key set and the map entry stay paired.
      return "com.ralretia.vn.b1_project.ui.iap.IapViewModel";
    }

    private IapViewModelKeyModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class IapViewModelBindingModule {
    @IntoMap
    @StringKey("com.ralretia.vn.b1_project.ui.iap.IapViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindIapViewModel(IapViewModel viewModel);

    private IapViewModelBindingModule() {
    }
  }

  private IapViewModelModule() {
  }
}
