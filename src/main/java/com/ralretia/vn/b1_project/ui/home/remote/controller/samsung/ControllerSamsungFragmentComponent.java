/*
 * Entry point in the fragment component that injectFragment casts to in order to inject
 * ControllerSamsungFragment.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.samsung;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ControllerSamsungFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ControllerSamsungFragmentComponent {
    void inject(ControllerSamsungFragment fragment);
}
