package com.ralretia.vn.b1_project.ui.home.remote.controller.samsung;

import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

@dagger.internal.e_2
@q_2
@r_2
public final class ControllerSamsungViewModelFactory
    implements
        h_2<ControllerSamsungViewModel> {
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
