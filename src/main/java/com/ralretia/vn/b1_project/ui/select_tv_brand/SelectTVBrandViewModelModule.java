/*
 * Registers SelectTVBrandViewModel with Hilt in two parts. The class name is added to the
 * view-model key set in the activity-retained component. The class is bound into the view-model
 * map under that same string in the view-model component.
 */
package com.ralretia.vn.b1_project.ui.select_tv_brand;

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

@OriginatingElement(topLevelClass = SelectTVBrandViewModel.class)
public final class SelectTVBrandViewModelModule {
  private SelectTVBrandViewModelModule() {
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
      // Has to equal the StringKey below and the class's full name, or the key set lists a view
      // model the map cannot supply.
      return "com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @IntoMap
    @StringKey("com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SelectTVBrandViewModel viewModel);
  }
}
