/*
 * Dagger factory for OnboardingViewModel: get() and newInstance() each construct a fresh view
 * model with no arguments, and create() always returns one shared factory object.
 */
package com.ralretia.vn.b1_project.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnboardingViewModelFactory implements Factory<OnboardingViewModel> {
  @Override
  public OnboardingViewModel get() {
    return newInstance();
  }

  public static OnboardingViewModelFactory create() {
    return OnboardingViewModelFactoryHolder.INSTANCE;
  }

  public static OnboardingViewModel newInstance() {
    return new OnboardingViewModel();
  }

  /**
   * The holder postpones building the shared factory until create() first reads it, and class
   * initialization guarantees a single creation.
   */
  private static final class OnboardingViewModelFactoryHolder {
    private static final OnboardingViewModelFactory INSTANCE = new OnboardingViewModelFactory();
  }
}
