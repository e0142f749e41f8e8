/*
 * Entry point in the fragment component that injects the members of an OnboardingFragment;
 * HiltOnboardingFragment.inject casts its component to this type and calls it.
 */
package com.ralretia.vn.b1_project.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OnboardingFragment.class)
@GeneratedEntryPoint
public interface OnboardingFragmentComponent {
  void injectOnboardingFragment(OnboardingFragment OnboardingFragment);
}
