/*
 * Samsung remote screen. Sixteen buttons are paired with common device keys in one map handed to
 * the view model's sendKeysOnClick. btnNumber stays out of that map and instead triggers
 * homeViewModel's number action. Both are set up once in initListener.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.samsung

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentControllerSamsungBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import com.ralretia.vn.b1_project.ui.home.homeViewModel
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerSamsungFragment : ControllerSamsungBaseFragment<FragmentControllerSamsungBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerSamsungViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_samsung

    override fun getTrackingName(): String? = null

    override fun initListener() {
        with(binding) {
            // Each entry pairs a view with the key it sends. mapOf keeps only the last pairing for
            // a repeated view, so every button must appear once.
            viewModel.sendKeysOnClick(mapOf(
                btnPowerOff to KeyDeviceCommon.POWER_OFF,
                btnMute to KeyDeviceCommon.MUTE,
                btnVlUp to KeyDeviceCommon.VL_UP,
                btnVlDown to KeyDeviceCommon.VL_DOWN,
                btnHome to KeyDeviceCommon.HOME,
                btnChUp to KeyDeviceCommon.CH_UP,
                btnChDown to KeyDeviceCommon.CH_DOWN,
                btnMenu to KeyDeviceCommon.MENU,
                btnInfo to KeyDeviceCommon.INFO,
                btnUp to KeyDeviceCommon.UP,
                btnDown to KeyDeviceCommon.DOWN,
                btnOK to KeyDeviceCommon.OK,
                btnRight to KeyDeviceCommon.RIGHT,
                btnLeft to KeyDeviceCommon.LEFT,
                btnBack to KeyDeviceCommon.BACK,
                btnExit to KeyDeviceCommon.EXIT
            ))
            // btnNumber is kept out of the map above, so a tap runs numberClickAction on
            // homeViewModel rather than sending a device key.
            btnNumber.setThrottledClickListener { homeViewModel.numberClickAction() }
        }
    }
}
