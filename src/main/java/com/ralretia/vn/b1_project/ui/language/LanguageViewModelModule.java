/*
 * Registers LanguageViewModel with Hilt's view-model machinery in two pieces. One module adds the
 * fully qualified class name to the key set in the activity-retained component. The other binds
 * the class into the view-model map under that same string in the view-model component. The two
 * strings must stay identical because both name the same view model.
 */
package com.ralretia.vn.b1_project.ui.language;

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
 * A Module that binds a ViewModel into the {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap}.
 */
@OriginatingElement(topLevelClass = LanguageViewModel.class)
public final class LanguageViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LanguageViewModelKeyModule {
    private LanguageViewModelKeyModule() {}

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideLanguageViewModelKey() {
      // Must equal the StringKey on bindLanguageViewModel below.
      return "com.ralretia.vn.b1_project.ui.language.LanguageViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class LanguageViewModelBindingModule {
    private LanguageViewModelBindingModule() {}

    @IntoMap
    @StringKey("com.ralretia.vn.b1_project.ui.language.LanguageViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindLanguageViewModel(LanguageViewModel viewModel);
  }

  private LanguageViewModelModule() {}
}
