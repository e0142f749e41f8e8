/*
 * Declares the Hilt entry point that the fragment component exposes, so a TouchPadFragment can be
 * cast to it and have its fields injected.
 */
package com.ralretia.vn.b1_project.ui.home.touch_pad;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TouchPadFragment.class)
@GeneratedEntryPoint
public interface TouchPadFragmentComponent {

  void injectTouchPadFragment(TouchPadFragment touchPadFragment);
}
