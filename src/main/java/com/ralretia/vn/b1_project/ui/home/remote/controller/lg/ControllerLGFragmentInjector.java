package com.ralretia.vn.b1_project.ui.home.remote.controller.lg;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that inject() uses to populate ControllerLGFragment's fields.
 */
@OriginatingElement(
    topLevelClass = ControllerLGFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ControllerLGFragmentInjector {
  /**
   * Injects the dependencies of the fragment.
   * @param controllerLGFragmentInternal The fragment to inject.
   */
  void injectControllerLGFragment(ControllerLGFragment controllerLGFragmentInternal);
}
