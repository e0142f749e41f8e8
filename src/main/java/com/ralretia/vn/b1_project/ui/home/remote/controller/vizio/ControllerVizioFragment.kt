/*
 * Vizio remote screen. Fifteen buttons, including closed captions, are paired with common device
 * keys in one map for the view model's sendKeysOnClick. btnNumber instead triggers homeViewModel's
 * number action. Both are wired once in initListener.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.vizio

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentControllerVizioBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import com.ralretia.vn.b1_project.ui.home.homeViewModel
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerVizioFragment : HiltControllerVizioFragment<FragmentControllerVizioBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerVizioFragmentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_vizio

    override fun getTrackingName(): String? = null

    override fun initListener() {
        with(binding) {
            // Each button appears once, because mapOf would keep only the last key for a repeated
            // view. btnNumber is left out so that the handler below is its only one.
            viewModel.sendKeysOnClick(mapOf(
                btnPowerOff to KeyDeviceCommon.POWER_OFF,
                btnVlUp to KeyDeviceCommon.VL_UP,
                btnVlDown to KeyDeviceCommon.VL_DOWN,
                btnMute to KeyDeviceCommon.MUTE,
                btnCC to KeyDeviceCommon.CC,
                btnChUp to KeyDeviceCommon.CH_UP,
                btnChDown to KeyDeviceCommon.CH_DOWN,
                btnHome to KeyDeviceCommon.HOME,
                btnTv to KeyDeviceCommon.TV,
                btnUp to KeyDeviceCommon.UP,
                btnRight to KeyDeviceCommon.RIGHT,
                btnOK to KeyDeviceCommon.OK,
                btnDown to KeyDeviceCommon.DOWN,
                btnLeft to KeyDeviceCommon.LEFT,
                btnBack to KeyDeviceCommon.BACK
            ))
            // A tap runs numberClickAction on homeViewModel, not on this fragment's viewModel, and
            // sends no device key from here.
            btnNumber.setThrottledClickListener { homeViewModel.numberClickAction() }
        }
    }
}
