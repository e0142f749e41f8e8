/*
 * Declares the entry point implemented by the fragment-scoped Hilt component, through which this
 * package's controller fragment receives its dependencies; the base fragment casts the component
 * to this type and calls inject once.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.vizio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ControllerVizioFragment.class)
@GeneratedEntryPoint
public interface ControllerVizioFragmentInjector {
    void inject(ControllerVizioFragment controllerVizioFragment);
}
