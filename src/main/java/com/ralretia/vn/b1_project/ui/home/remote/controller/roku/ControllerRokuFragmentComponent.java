/*
 * Fragment-component entry point used by injectFragment to inject ControllerRokuFragment.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.roku;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ControllerRokuFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ControllerRokuFragmentComponent {
    void inject(ControllerRokuFragment fragment);
}
