/*
 * Supplies TouchPadViewModel to Dagger; create() returns the one shared factory, but each get()
 * builds a new view model.
 */
package com.ralretia.vn.b1_project.ui.home.touch_pad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TouchPadViewModelFactory implements Factory<TouchPadViewModel> {
  /**
   * The holder defers building the shared factory until create() first reads it, so JVM class
   * loading makes exactly one.
   */
  private static final class InstanceHolder {
    private static final TouchPadViewModelFactory INSTANCE = new TouchPadViewModelFactory();
  }

  @Override
  public TouchPadViewModel get() {
    return newInstance();
  }

  public static TouchPadViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TouchPadViewModel newInstance() {
    return new TouchPadViewModel();
  }
}
