/*
 * Entry point in the fragment component that injects the members of a LanguageFragment;
 * HiltLanguageFragment.inject casts its component to this type and calls it.
 */
package com.ralretia.vn.b1_project.ui.language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LanguageFragment.class)
@GeneratedEntryPoint
public interface LanguageFragmentComponent {
  void injectLanguageFragment(LanguageFragment LanguageFragment);
}
