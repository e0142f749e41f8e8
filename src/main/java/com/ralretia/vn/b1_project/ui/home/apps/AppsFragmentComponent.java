/*
 * Entry point installed in Hilt's fragment component; AppsFragmentBase casts its component to this
 * interface and calls inject on the AppsFragment.
 */
package com.ralretia.vn.b1_project.ui.home.apps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AppsFragment.class
)
@GeneratedEntryPoint
public interface AppsFragmentComponent {
  void inject(AppsFragment fragment);
}
