/*
 * Sony remote screen where every button, twenty in all, is routed through one view-to-key map
 * given to the view model's sendKeysOnClick. There is no number button and no other handler. It
 * extends HiltControllerSonyFragment and reports no tracking name.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.sony

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentControllerSonyBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerSonyFragment : HiltControllerSonyFragment<FragmentControllerSonyBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    /**
     * Created by viewModels() and scoped to this fragment instance, so no other screen shares it.
     */
    val viewModel: ControllerSonyFragmentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_sony_fragment

    override fun getTrackingName(): String? = null

    override fun initListener() {
        with(binding) {
            // The map is the screen's only click wiring, so a button added to the layout gets no
            // key until it has an entry here. A view listed twice keeps only its last key.
            viewModel.sendKeysOnClick(mapOf(
                btnPowerOff to KeyDeviceCommon.POWER_OFF,
                btnInput to KeyDeviceCommon.CHANGE_INPUT,
                btnMic to KeyDeviceCommon.VOICE,
                btnSetting to KeyDeviceCommon.SETTING,
                btnUp to KeyDeviceCommon.UP,
                btnDown to KeyDeviceCommon.DOWN,
                btnOK to KeyDeviceCommon.OK,
                btnRight to KeyDeviceCommon.RIGHT,
                btnLeft to KeyDeviceCommon.LEFT,
                btnBack to KeyDeviceCommon.BACK,
                btnTV to KeyDeviceCommon.TV,
                btnHome to KeyDeviceCommon.HOME,
                btnVlUp to KeyDeviceCommon.VL_UP,
                btnVlDown to KeyDeviceCommon.VL_DOWN,
                btnChUp to KeyDeviceCommon.CH_UP,
                btnChDown to KeyDeviceCommon.CH_DOWN,
                btnPrev to KeyDeviceCommon.REWIND,
                btnPausePlay to KeyDeviceCommon.PAUSE_PLAY,
                btnFast to KeyDeviceCommon.FAST,
                btnMute to KeyDeviceCommon.MUTE
            ))
        }
    }
}
