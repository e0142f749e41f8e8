/*
 * Hilt entry point in the fragment component; SelectTVBrandBaseFragment casts its component to
 * this interface to inject the fragment's members.
 */
package com.ralretia.vn.b1_project.ui.select_tv_brand;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SelectTVBrandFragment.class)
@GeneratedEntryPoint
public interface SelectTVBrandFragmentInjector {
  void inject(SelectTVBrandFragment fragment);
}
