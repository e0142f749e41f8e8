/*
 * Injection entry point in the fragment component. Hilt_ConnectionPromptFragment casts its
 * component to this interface and calls inject with the fragment at most once.
 */
package com.ralretia.vn.b1_project.ui.connection_prompt;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ConnectionPromptFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ConnectionPromptEntryPoint {
  void inject(ConnectionPromptFragment connectionPromptFragment);
}
