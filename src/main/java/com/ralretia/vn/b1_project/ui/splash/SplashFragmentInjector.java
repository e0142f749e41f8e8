/*
 * Entry point installed in the fragment component. HiltSplashFragment.injectOnce casts the
 * component to this interface and calls inject to populate SplashFragment's injected members.
 */
package com.ralretia.vn.b1_project.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SplashFragment.class
)
@GeneratedEntryPoint
public interface SplashFragmentInjector {
  void inject(SplashFragment splashFragment);
}
