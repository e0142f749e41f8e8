/*
 * Dagger provider for ControllerRokuViewModel. The factory itself is a lazy singleton, but every
 * get or createViewModel call returns a fresh ViewModel from the no-argument constructor.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.roku;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ControllerRokuViewModelFactory
    implements
        Factory<ControllerRokuViewModel> {
  /**
   * Loading the holder on the first getInstance call creates the single factory.
   */
  private static final class InstanceHolder {
    private static final ControllerRokuViewModelFactory INSTANCE = new ControllerRokuViewModelFactory();
  }

  public static ControllerRokuViewModelFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ControllerRokuViewModel createViewModel() {
    return new ControllerRokuViewModel();
  }

  @Override
  public ControllerRokuViewModel get() {
    return createViewModel();
  }
}
