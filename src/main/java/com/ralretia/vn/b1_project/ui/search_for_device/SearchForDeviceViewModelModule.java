/*
 * Registers SearchForDeviceViewModel with Hilt in two halves. Its class name joins the view-model
 * key set in the activity-retained component. The class is bound into the view-model map under the
 * same string in the view-model component.
 */
package com.ralretia.vn.b1_project.ui.search_for_device;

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

@OriginatingElement(topLevelClass = SearchForDeviceViewModel.class)
public final class SearchForDeviceViewModelModule {
  private SearchForDeviceViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String viewModelClassName() {
      // Must match the StringKey below and the class's full name exactly, or the key set names an
      // entry the view-model map does not contain.
      return "com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @IntoMap
    @StringKey("com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SearchForDeviceViewModel viewModel);
  }
}
