/*
 * Dagger provider for ControllerSamsungViewModel. The factory is a single shared object created
 * lazily, but each get or createViewModel call constructs a new ViewModel with no arguments.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.samsung;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ControllerSamsungViewModelFactory
    implements
        Factory<ControllerSamsungViewModel> {
  /**
   * The first getInstance call triggers class loading of this holder, which creates the one
   * factory.
   */
  private static final class InstanceHolder {
    private static final ControllerSamsungViewModelFactory INSTANCE = new ControllerSamsungViewModelFactory();
  }

  public static ControllerSamsungViewModelFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ControllerSamsungViewModel createViewModel() {
    return new ControllerSamsungViewModel();
  }

  @Override
  public ControllerSamsungViewModel get() {
    return createViewModel();
  }
}
