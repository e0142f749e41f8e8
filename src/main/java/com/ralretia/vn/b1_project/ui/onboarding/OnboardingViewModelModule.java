/*
 * Registers OnboardingViewModel with Hilt's view-model machinery in two pieces. One module adds
 * the fully qualified class name to the key set in the activity-retained component. The other
 * binds the class into the view-model map under that same string in the view-model component. The
 * two strings must stay identical because they identify the same view model.
 */
package com.ralretia.vn.b1_project.ui.onboarding;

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
@OriginatingElement(topLevelClass = OnboardingViewModel.class)
public final class OnboardingViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class OnboardingViewModelKeyModule {
    private OnboardingViewModelKeyModule() {}

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideOnboardingViewModelKey() {
      // Must match the StringKey on bindOnboardingViewModel exactly.
      return "com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class OnboardingViewModelBindingModule {
    private OnboardingViewModelBindingModule() {}

    @IntoMap
    @StringKey("com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindOnboardingViewModel(OnboardingViewModel viewModel);
  }

  private OnboardingViewModelModule() {}
}
