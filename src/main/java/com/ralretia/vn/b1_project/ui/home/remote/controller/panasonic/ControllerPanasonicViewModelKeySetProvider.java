package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic;

import dagger.internal.h_2;
import dagger.internal.o_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

@dagger.internal.e_2
@q_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@r_2
public final class ControllerPanasonicViewModelKeySetProvider
    implements
        h_2<String> {
  private static final class InstanceHolder {
    private static final ControllerPanasonicViewModelKeySetProvider INSTANCE = new ControllerPanasonicViewModelKeySetProvider();
  }

  public static ControllerPanasonicViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return o_2.f(ControllerPanasonicViewModelModule.ControllerPanasonicViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeySet();
  }
}
