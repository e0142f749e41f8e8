/*
 * A remote screen whose sixteen numbered image views each send one fixed common device key.
 * initListener builds a single view-to-key map from the binding and hands it to sendKeysOnClick,
 * which the view model inherits from ControllerViewModel. That call keeps all click wiring out of
 * this fragment. Navigation is built around the fragment itself, and no tracking name is given.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentControllerPanasonicBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerPanasonicFragment : ControllerPanasonicBaseFragment<FragmentControllerPanasonicBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerPanasonicFragmentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_panasonic_fragment

    override fun getTrackingName(): String? = null

    /**
     * The binding's fields are numbered, not named: RokuControllerBindingImpl fills imageOne to
     * imageSixteen with btnBack, btnChDown, btnChUp, btnDown, btnExit, btnHome, btnLeft, btnMute,
     * btnOK, btnPowerOff, btnRight, btnSetting, btnTV, btnUp, btnVlDown and btnVlUp.
     */
    override fun initListener() {
        with(binding) {
            // A view left out of the map gets no key from here. mapOf keeps the last value for a
            // repeated key, so a view listed twice would keep only its second key.
            viewModel.sendKeysOnClick(mapOf(
                imageOne to KeyDeviceCommon.BACK,
                imageTwo to KeyDeviceCommon.CH_DOWN,
                imageThree to KeyDeviceCommon.CH_UP,
                imageFour to KeyDeviceCommon.DOWN,
                imageFive to KeyDeviceCommon.EXIT,
                imageSix to KeyDeviceCommon.HOME,
                imageSeven to KeyDeviceCommon.LEFT,
                imageEight to KeyDeviceCommon.MUTE,
                imageNine to KeyDeviceCommon.OK,
                imageTen to KeyDeviceCommon.POWER_OFF,
                imageEleven to KeyDeviceCommon.RIGHT,
                imageTwelve to KeyDeviceCommon.SETTING,
                imageThirteen to KeyDeviceCommon.TV,
                imageFourteen to KeyDeviceCommon.UP,
                imageFifteen to KeyDeviceCommon.VL_DOWN,
                imageSixteen to KeyDeviceCommon.VL_UP
            ))
        }
    }
}
