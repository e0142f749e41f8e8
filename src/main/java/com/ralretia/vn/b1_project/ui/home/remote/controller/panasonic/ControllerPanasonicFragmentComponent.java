/*
 * Entry point in the fragment component; injectFragment casts the generated component to it to
 * inject ControllerPanasonicFragment.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ControllerPanasonicFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ControllerPanasonicFragmentComponent {
    void inject(ControllerPanasonicFragment fragment);
}
