package com.ralretia.vn.b1_project.ui;

import dagger.hilt.InstallIn;

import x6.a_2;

@InstallIn(a_2.class)
@f7.a_2(
    topLevelClass = MainActivity.class
)
@h7.e_2
public interface MainActivityEntryPoint {
  /**
   * Called once from Hilt_MainActivity.inject to fill MainActivity's fields.
   */
  void inject(MainActivity mainActivity);
}
