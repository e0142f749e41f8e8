/*
 * Builds the LG controller. initListener maps fifteen buttons of the LG layout to KeyDeviceCommon
 * keys through the shared view model, so each tap sends its key to the connected TV. The number
 * button is left to the home screen.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.lg

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentControllerLgBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import com.ralretia.vn.b1_project.ui.home.homeViewModel
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerLGFragment : ControllerLGFragmentBase<FragmentControllerLgBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerLGFragmentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_lg_fragment

    override fun getTrackingName(): String? = null

    override fun initListener() {
        with(binding) {
            // Every button here is a distinct view, so each gets exactly one key; a button left
            // out of this map gets no listener from this call.
            viewModel.sendKeysOnClick(mapOf(
                buttonPowerOff to KeyDeviceCommon.POWER_OFF,
                buttonVolumeUp to KeyDeviceCommon.VL_UP,
                buttonVolumeDown to KeyDeviceCommon.VL_DOWN,
                buttonChannelUp to KeyDeviceCommon.CH_UP,
                buttonChannelDown to KeyDeviceCommon.CH_DOWN,
                buttonMute to KeyDeviceCommon.MUTE,
                buttonHome to KeyDeviceCommon.HOME,
                buttonExit to KeyDeviceCommon.EXIT,
                buttonBack to KeyDeviceCommon.BACK,
                buttonSetting to KeyDeviceCommon.SETTING,
                buttonUp to KeyDeviceCommon.UP,
                buttonDown to KeyDeviceCommon.DOWN,
                buttonOk to KeyDeviceCommon.OK,
                buttonRight to KeyDeviceCommon.RIGHT,
                buttonLeft to KeyDeviceCommon.LEFT
            ))
            // buttonNumber sends no key of its own: the tap goes to the home view model, found by
            // walking up the parent fragments, and the lookup throws if no HomeFragment is above.
            buttonNumber.setThrottledClickListener { homeViewModel.numberClickAction() }
        }
    }
}
