/*
 * Entry point installed in the fragment component. HiltSettingFragment.injectOnce casts the
 * component to this interface and calls inject to fill the fragment's injected members.
 */
package com.ralretia.vn.b1_project.ui.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingFragment.class
)
@GeneratedEntryPoint
public interface SettingFragmentInjector {
  void inject(SettingFragment rmSettingFragment);
}
