/*
 * TCL remote screen. Sixteen buttons are paired with common device keys in a single map, passed
 * once in initListener to the view model's sendKeysOnClick, and nothing else is wired. The
 * fragment reports no tracking name and builds its navigation from itself.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.tcl

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentControllerTclBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerTCLFragment : HiltControllerTCLFragment<FragmentControllerTclBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    /**
     * A fragment-scoped view model. Only its inherited sendKeysOnClick is used here.
     */
    val viewModel: ControllerTCLFragmentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_tclfragment

    override fun getTrackingName(): String? = null

    override fun initListener() {
        with(binding) {
            // This map is the only click wiring. A layout button missing from it gets no key from
            // this fragment, and a repeated view keeps only its last key.
            viewModel.sendKeysOnClick(mapOf(
                btnInput to KeyDeviceCommon.CHANGE_INPUT,
                btnMic to KeyDeviceCommon.VOICE,
                btnSetting to KeyDeviceCommon.SETTING,
                btnDown to KeyDeviceCommon.DOWN,
                btnOK to KeyDeviceCommon.OK,
                btnRight to KeyDeviceCommon.RIGHT,
                btnLeft to KeyDeviceCommon.LEFT,
                btnBack to KeyDeviceCommon.BACK,
                btnTV to KeyDeviceCommon.TV,
                btnHome to KeyDeviceCommon.HOME,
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
