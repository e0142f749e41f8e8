package com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentControllerPanasonicBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import com.ralretia.vn.b1_project.ui.home.homeViewModel
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerPanasonicFragment : ControllerPanasonicBaseFragment<FragmentControllerPanasonicBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerPanasonicFragmentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_panasonic_fragment

    override fun getTrackingName(): String? = null

    override fun initListener() {
        with(binding) {
            viewModel.sendKeysOnClick(mapOf(
                imageOne to KeyDeviceCommon.POWER_OFF,
                imageTwo to KeyDeviceCommon.MUTE,
                imageThree to KeyDeviceCommon.HOME,
                imageFour to KeyDeviceCommon.BACK,
                imageFive to KeyDeviceCommon.UP,
                imageSix to KeyDeviceCommon.DOWN,
                imageSeven to KeyDeviceCommon.LEFT,
                imageEight to KeyDeviceCommon.RIGHT,
                imageNine to KeyDeviceCommon.OK,
                imageTen to KeyDeviceCommon.VL_UP,
                imageEleven to KeyDeviceCommon.VL_DOWN,
                imageTwelve to KeyDeviceCommon.CH_UP,
                imageThirteen to KeyDeviceCommon.CH_DOWN,
                imageFifteen to KeyDeviceCommon.MENU,
                imageSixteen to KeyDeviceCommon.EXIT
            ))
            imageFourteen.setThrottledClickListener { homeViewModel.numberClickAction() }
        }
    }
}
