/*
 * Provides the string under which OnboardingViewModel joins Hilt's view-model key set, by
 * delegating to OnboardingViewModelKeyModule. get() and provideKeySet() return the same value, and
 * create() hands back one shared provider.
 */
package com.ralretia.vn.b1_project.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class OnboardingViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static OnboardingViewModelKeySetProvider create() {
    return OnboardingViewModelKeySetProviderHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method yields null, so the key set never
   * receives a null entry.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(
        OnboardingViewModelModule.OnboardingViewModelKeyModule.provideOnboardingViewModelKey());
  }

  private static final class OnboardingViewModelKeySetProviderHolder {
    private static final OnboardingViewModelKeySetProvider INSTANCE = new OnboardingViewModelKeySetProvider();
  }
}
