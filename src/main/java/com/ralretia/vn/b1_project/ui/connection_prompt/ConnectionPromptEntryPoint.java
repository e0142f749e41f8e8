package com.ralretia.vn.b1_project.ui.connection_prompt;

import dagger.hilt.InstallIn;

import x6.c_2;

@InstallIn(c_2.class)
@f7.a_2(
    topLevelClass = ConnectionPromptFragment.class
)
@h7.e_2
public interface ConnectionPromptEntryPoint {
  /**
   * Called once from Hilt_ConnectionPromptFragment.inject to fill the fragment's fields.
   */
  void inject(ConnectionPromptFragment connectionPromptFragment);
}
