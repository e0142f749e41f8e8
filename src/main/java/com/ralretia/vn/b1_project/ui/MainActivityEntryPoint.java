/*
 * Injection entry point in the activity component. Hilt_MainActivity casts its component to this
 * interface and calls inject with the activity.
 */
package com.ralretia.vn.b1_project.ui;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MainActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainActivityEntryPoint {
  void inject(MainActivity mainActivity);
}
