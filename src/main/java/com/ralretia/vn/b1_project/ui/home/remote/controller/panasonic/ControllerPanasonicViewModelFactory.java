package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic;

import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

@dagger.internal.e_2
@q_2
@r_2
public final class ControllerPanasonicViewModelFactory
    implements
        h_2<ControllerPanasonicFragmentViewModel> {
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
