package com.ralretia.vn.b1_project.ui.home.remote;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that inject() uses to populate RemoteFragment's fields.
 */
@OriginatingElement(
    topLevelClass = RemoteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RemoteInjector {
  /**
   * Injects the dependencies of the fragment.
   * @param remoteFragmentInternal The fragment to inject.
   */
  void injectRemoteFragment(RemoteFragment remoteFragmentInternal);
}
