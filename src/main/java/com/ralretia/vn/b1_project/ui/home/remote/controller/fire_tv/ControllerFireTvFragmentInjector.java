package com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that inject() uses to populate ControllerFireTvFragment's
 * fields.
 */
@OriginatingElement(
    topLevelClass = ControllerFireTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ControllerFireTvFragmentInjector {
  /**
   * Injects the dependencies of the fragment.
   * @param controllerFireTvFragmentInternal The fragment to inject.
   */
  void injectControllerFireTvFragment(ControllerFireTvFragment controllerFireTvFragmentInternal);
}
