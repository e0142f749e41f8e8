/*
 * Registers FAQViewModel with Hilt. The binding module, in the ViewModel component, binds the
 * instance into the ViewModel map under the class's full name. The key module, in the
 * activity-retained component, adds the same name to the key set.
 */
package com.ralretia.vn.b1_project.ui.faq;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = FAQViewModel.class
)
public final class FAQViewModelModule {
  private FAQViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FAQViewModelBindingModule {
    private FAQViewModelBindingModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.ralretia.vn.b1_project.ui.faq.FAQViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FAQViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FAQViewModelKeyModule {
    private FAQViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.ralretia.vn.b1_project.ui.faq.FAQViewModel";
    }
  }
}
