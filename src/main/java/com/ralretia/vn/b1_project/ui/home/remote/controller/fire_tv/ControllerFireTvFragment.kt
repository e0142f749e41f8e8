/*
 * Builds the Fire TV controller from the Roku layout. initListener maps its buttons to keys
 * through controllerKeys, with PAUSE_PLAY as the play key, and sends them through the Fire TV view
 * model.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.RokuControllerFragmentBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import com.ralretia.vn.b1_project.ui.home.homeViewModel
import com.ralretia.vn.b1_project.ui.home.remote.controller.roku.controllerKeys
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerFireTvFragment : ControllerFireTvFragmentBase<RokuControllerFragmentBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerFireTvFragmentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_roku

    override fun getTrackingName(): String? = null

    /**
     * Fire TV uses the Roku controller's layout: the same buttons, with the play/pause key of its
     * own key map.
     */
    override fun initListener() {
        viewModel.sendKeysOnClick(binding.controllerKeys(KeyDeviceCommon.PAUSE_PLAY))
        // The left button sends no key; it hands the tap to the enclosing home screen's view
        // model, and the lookup throws if this fragment is not nested inside one.
        binding.leftButton.setThrottledClickListener { homeViewModel.numberClickAction() }
    }
}
