/*
 * Entry point Hilt installs into the fragment component; HomeFragmentBase casts its component to
 * this interface and calls inject to fill HomeFragment's injected members.
 */
package com.ralretia.vn.b1_project.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
@GeneratedEntryPoint
public interface HomeFragmentComponent {
  void inject(HomeFragment fragment);
}
