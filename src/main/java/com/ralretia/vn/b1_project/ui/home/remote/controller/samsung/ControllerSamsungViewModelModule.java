package com.ralretia.vn.b1_project.ui.home.remote.controller.samsung;

import androidx.lifecycle.g1_2;

import marker.h_2;
import marker.i_2;

@f7.a_2(topLevelClass = ControllerSamsungViewModel.class)
public final class ControllerSamsungViewModelModule {
  private ControllerSamsungViewModelModule() {
  }

  @h_2
  @dagger.hilt.e_2(x6.b_2.class)
  public static final class ControllerSamsungViewModelKeyModule {
    private ControllerSamsungViewModelKeyModule() {
    }

    @t7.e_2
    @i_2
    @dagger.hilt.android.internal.lifecycle.e_2.a_2
    public static String provideViewModelKey() {
      return "com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModel";
    }
  }

  @h_2
  @dagger.hilt.e_2(x6.f_2.class)
  public abstract static class ControllerSamsungViewModelBindsModule {
    private ControllerSamsungViewModelBindsModule() {
    }

    @t7.d_2
    @t7.h_2("com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModel")
    @v6.a_2
    @dagger.hilt.android.internal.lifecycle.e_2
    public abstract g1_2 bindViewModel(ControllerSamsungViewModel viewModel);
  }
}
