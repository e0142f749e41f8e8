/*
 * Every action goes through homeViewModel. Button taps call sendKeyAction with a fixed key, and
 * touches on viewSpacer are fed to a GestureDetector whose callbacks call the click, move and
 * scroll actions. The detector is built lazily on the first touch, once a context is available.
 * This fragment's own TouchPadViewModel is only handed to the layout binding.
 */
package com.ralretia.vn.b1_project.ui.home.touch_pad

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentTouchPadBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import com.ralretia.vn.b1_project.ui.home.homeViewModel
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import m2.b1.remote.model.KeyDeviceCommon

/**
 * Tab 1 of home. The buttons send keys and the pad (viewSpacer) moves, scrolls (two fingers) and
 * clicks the TV's pointer, all through the home view model's actions.
 */
@AndroidEntryPoint
class TouchPadFragment : HiltFragmentBase<FragmentTouchPadBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: TouchPadViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_touch_pad

    override fun getTrackingName(): String? = null

    /**
     * lazy defers requireContext until the first touch reaches the listener below, when the
     * fragment is attached. After that the same detector is reused, so its tracking state carries
     * across the events of one gesture.
     */
    private val padGestures by lazy {
        GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            // Returning true makes onTouchEvent report the down event as handled, so the touch
            // listener keeps receiving the rest of the gesture. With false, later moves and the
            // tap would never arrive.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                homeViewModel.mouseClickAction()
                return true
            }

            // distanceX/Y run from the new point back to the last one, so the move is their negation.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // More than one finger down means scroll, otherwise move. Example: a finger going
                // from x 100 to x 110 gives a distanceX of -10, so 10.0 is sent.
                if (e2.pointerCount > 1) {
                    homeViewModel.mouseScrollAction(-distanceX.toDouble(), -distanceY.toDouble())
                } else {
                    homeViewModel.mouseMoveAction(-distanceX.toDouble(), -distanceY.toDouble())
                }
                return true
            }
        })
    }

    override fun onViewCreatedExtra() {
        binding.viewModel = viewModel
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        with(binding) {
            // The map is only a compact way to attach one click listener per button. Each listener
            // sends its key straight through homeViewModel, not through this fragment's viewModel.
            mapOf(
                buttonUp to KeyDeviceCommon.UP,
                buttonDown to KeyDeviceCommon.DOWN,
                buttonLeft to KeyDeviceCommon.LEFT,
                buttonRight to KeyDeviceCommon.RIGHT,
                buttonOk to KeyDeviceCommon.OK,
                buttonBack to KeyDeviceCommon.BACK,
                buttonHome to KeyDeviceCommon.HOME,
                buttonVolumeUp to KeyDeviceCommon.VL_UP,
                buttonVolumeDown to KeyDeviceCommon.VL_DOWN,
                buttonPower to KeyDeviceCommon.POWER_OFF,
                buttonMenu to KeyDeviceCommon.MENU
            ).forEach { (button, key) ->
                button.setThrottledClickListener { homeViewModel.sendKeyAction(key) }
            }
            viewSpacer.setOnTouchListener { _, event -> padGestures.onTouchEvent(event) }
        }
    }

    companion object {
        fun newInstance(): TouchPadFragment = TouchPadFragment()
    }
}
