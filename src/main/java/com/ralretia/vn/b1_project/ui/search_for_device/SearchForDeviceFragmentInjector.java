/*
 * Hilt entry point installed in the fragment component; the base fragment casts its component to
 * this interface and calls inject to fill the fragment's injected members.
 */
package com.ralretia.vn.b1_project.ui.search_for_device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SearchForDeviceFragment.class)
@GeneratedEntryPoint
public interface SearchForDeviceFragmentInjector {
  void inject(SearchForDeviceFragment fragment);
}
