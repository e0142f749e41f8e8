package com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentControllerFireTvBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import com.ralretia.vn.b1_project.ui.home.homeViewModel
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerFireTvFragment : ControllerFireTvFragmentBase<FragmentControllerFireTvBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerFireTvFragmentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_fire_tv_fragment

    override fun getTrackingName(): String? = null

    override fun initListener() {
        with(binding) {
            viewModel.sendKeysOnClick(mapOf(
                btnPowerOff to KeyDeviceCommon.POWER_OFF,
                btnHome to KeyDeviceCommon.HOME,
                btnExit to KeyDeviceCommon.EXIT,
                btnUp to KeyDeviceCommon.UP,
                btnDown to KeyDeviceCommon.DOWN,
                btnLeft to KeyDeviceCommon.LEFT,
                btnRight to KeyDeviceCommon.RIGHT,
                btnOK to KeyDeviceCommon.OK,
                btnBack to KeyDeviceCommon.BACK,
                btnPrev to KeyDeviceCommon.REWIND,
                btnPausePlay to KeyDeviceCommon.PAUSE_PLAY,
                btnFast to KeyDeviceCommon.FAST
            ))
            btnNumber.setThrottledClickListener { homeViewModel.numberClickAction() }
        }
    }
}
