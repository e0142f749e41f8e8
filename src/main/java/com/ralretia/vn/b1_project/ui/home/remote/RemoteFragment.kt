/*
 * Keeps frameContainer's controller in step with the connected TV. showController runs once when
 * the view is created and again on every change of TvRemoteController.managerLiveData. It picks a
 * controller class from the TvKeyMaps checks and swaps it in through the child fragment manager
 * only when that class differs from the one already shown.
 */
package com.ralretia.vn.b1_project.ui.home.remote

import androidx.fragment.app.viewModels
import app.remote.utils.TvKeyMaps
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import com.ralretia.vn.b1_project.databinding.FragmentRemoteBinding
import com.ralretia.vn.b1_project.ui.home.remote.controller.ControllerDefaultFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLFragment
import com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioFragment
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.connect.TvRemoteController

/**
 * Tab 0 of home. frameContainer holds the controller of the connected TV's brand (Android TV: the
 * default one); with no TV it holds the Samsung one (the manager used for unknown brands).
 */
@AndroidEntryPoint
class RemoteFragment : RemoteFragmentBase<FragmentRemoteBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: RemoteViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_remote

    override fun getTrackingName(): String? = null

    override fun onViewCreatedExtra() {
        showController()
    }

    override fun observersData() {
        // Bound to the view's lifecycle, so updates stop when the view is destroyed; LiveData also
        // delivers its current value when observation starts, so showController must tolerate a
        // call with no change.
        TvRemoteController.managerLiveData.observe(viewLifecycleOwner) {
            showController()
        }
    }

    private fun showController() {
        val keyMaps = TvKeyMaps.instance
        // The checks run in order and the first true one wins, so a TV for which several are true
        // gets the earliest controller; a Fire TV found over ADB or over Wi-Fi gets the same one.
        val controller: BaseFragment<*, *> = when {
            keyMaps.isLgTv() -> ControllerLGFragment()
            keyMaps.isRokuTv() -> ControllerRokuFragment()
            keyMaps.isSonyTv() -> ControllerSonyFragment()
            keyMaps.isTclTv() -> ControllerTCLFragment()
            keyMaps.isVizioTv() -> ControllerVizioFragment()
            keyMaps.isPanasonicTv() -> ControllerPanasonicFragment()
            keyMaps.isFireTvAdb() || keyMaps.isWifiFireTv() -> ControllerFireTvFragment()
            keyMaps.isAndroidTv() -> ControllerDefaultFragment()
            else -> ControllerSamsungFragment()
        }
        // Null before the first commit, while the container is still empty.
        val current = childFragmentManager.findFragmentById(binding.frameContainer.id)
        // The same brand keeps its controller; only a change of brand replaces it. Committed at
        // once, so the next call already finds it.
        if (current == null || current.javaClass != controller.javaClass) {
            // Set on the new instance only; a controller that is kept is not touched.
            controller.setBackPressEnabled(false)
            // The transaction runs on the child manager, so controllers live and die with this
            // tab, and commitNow means it is never added to the back stack.
            childFragmentManager.beginTransaction()
                .replace(binding.frameContainer.id, controller)
                .commitNow()
        }
    }

    companion object {
        fun newInstance(): RemoteFragment = RemoteFragment()
    }
}
