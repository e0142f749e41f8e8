package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic;

@f7.a_2(topLevelClass = ControllerPanasonicFragment.class)
@h7.e_2
@dagger.hilt.e_2(x6.c_2.class)
public interface ControllerPanasonicFragmentComponent {
    void inject(ControllerPanasonicFragment fragment);
}
