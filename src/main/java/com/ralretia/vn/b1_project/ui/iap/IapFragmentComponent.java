/*
 * Declares the Hilt entry point that the fragment component exposes, so an IapFragment can be cast
 * to it for field injection.
 */
package com.ralretia.vn.b1_project.ui.iap;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = IapFragment.class)
@GeneratedEntryPoint
public interface IapFragmentComponent {

  void injectIapFragment(IapFragment iapFragment);
}
