package com.ralretia.vn.b1_project.ui.home.remote.controller.samsung;

@f7.a_2(topLevelClass = ControllerSamsungFragment.class)
@h7.e_2
@dagger.hilt.e_2(x6.c_2.class)
public interface ControllerSamsungFragmentComponent {
    void inject(ControllerSamsungFragment fragment);
}
