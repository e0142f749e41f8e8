/*
 * Dagger provider for ControllerPanasonicFragmentViewModel, which has a no-argument constructor.
 * One shared factory is held lazily, yet get and createViewModel build a new ViewModel on every
 * call.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ControllerPanasonicViewModelFactory
    implements
        Factory<ControllerPanasonicFragmentViewModel> {
  /**
   * The holder class is initialized on the first getInstance call, which creates the shared
   * factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ControllerPanasonicViewModelFactory INSTANCE = new ControllerPanasonicViewModelFactory();
  }

  public static ControllerPanasonicViewModelFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ControllerPanasonicFragmentViewModel createViewModel() {
    return new ControllerPanasonicFragmentViewModel();
  }

  @Override
  public ControllerPanasonicFragmentViewModel get() {
    return createViewModel();
  }
}
