package com.ralretia.vn.b1_project.ui.home.remote.controller.roku;

import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

@dagger.internal.e_2
@q_2
@r_2
public final class ControllerRokuViewModelFactory
    implements
        h_2<ControllerRokuViewModel> {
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
