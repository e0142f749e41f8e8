/*
 * Roku remote screen built on the shared controllerKeys map, with PLAY filled in as its play/pause
 * key. leftButton, which that map leaves out, runs homeViewModel's number action instead of
 * sending a key.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.roku

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.RokuControllerFragmentBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import com.ralretia.vn.b1_project.ui.home.homeViewModel
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

@AndroidEntryPoint
class ControllerRokuFragment : ControllerRokuBaseFragment<RokuControllerFragmentBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerRokuViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_roku

    override fun getTrackingName(): String? = null

    override fun initListener() {
        // Roku has one play/pause key, which the key map files under PLAY.
        viewModel.sendKeysOnClick(binding.controllerKeys(KeyDeviceCommon.PLAY))
        // This is leftButton's only click handler, since controllerKeys has no entry for it. It
        // goes to homeViewModel, not to this fragment's viewModel.
        binding.leftButton.setThrottledClickListener { homeViewModel.numberClickAction() }
    }
}
