package com.ralretia.vn.b1_project.ui.home.remote.controller.roku

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.RokuControllerFragmentBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerRokuFragment : ControllerRokuBaseFragment<RokuControllerFragmentBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerRokuViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_roku

    override fun getTrackingName(): String? = null

    override fun initListener() {
        with(binding) {
            viewModel.sendKeysOnClick(mapOf(
                powerButton to KeyDeviceCommon.POWER_OFF,
                exitButton to KeyDeviceCommon.EXIT,
                muteButton to KeyDeviceCommon.MUTE,
                channelUpButton to KeyDeviceCommon.CH_UP,
                channelDownButton to KeyDeviceCommon.CH_DOWN,
                settingButton to KeyDeviceCommon.SETTING,
                upButton to KeyDeviceCommon.UP,
                rightButton to KeyDeviceCommon.RIGHT,
                okButton to KeyDeviceCommon.OK,
                downButton to KeyDeviceCommon.DOWN,
                leftButton to KeyDeviceCommon.LEFT,
                backButton to KeyDeviceCommon.BACK,
                homeButton to KeyDeviceCommon.HOME
            ))
        }
    }
}
