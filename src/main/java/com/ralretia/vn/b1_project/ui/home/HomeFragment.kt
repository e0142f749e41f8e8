/*
 * Runs the home screen of a TV remote: three tabs (remote, touch pad, apps) sit in a swipe-locked
 * pager, the TV connection state is mirrored into the view model, and remote input is routed to
 * TvRemoteController. Connection state reaches viewModel.connectStateLiveData from onResume and
 * from controller callbacks, and its observer updates the header text; on the first CONNECTED
 * value after a fresh connection it also shows a toast and a notification. Tab changes go through
 * handleClickTab, which shows an interstitial ad before writing selectedTabId. The selectedTabId
 * observer then selects the tab, toggles the banner and loads the native ad for the touch pad.
 * setupViewPager must create the tabs before addTab attaches their custom views.
 */
package com.ralretia.vn.b1_project.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.CustomTabBinding
import com.ralretia.vn.b1_project.databinding.HomeFragmentBinding
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.ui.dialog.CloseIapDialog
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.ads.AdsUtils
import com.ralretia.vn.b1_project.utils.ads.RewardController
import com.ralretia.vn.b1_project.utils.setVisible
import com.ralretia.vn.common.utils.runOnMainDelayed
import com.ralretia.vn.common.utils.runWhenResumed
import com.ralretia.vn.common.utils.setBackPressListener
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import m2.b1.remote.model.TvSateSendKey
import app.remote.notification.NotificationPermission
import app.remote.notification.NotificationUtils
import app.remote.utils.ToastUtils
import app.remote.utils.TvKeyMaps

@AndroidEntryPoint
class HomeFragment : HomeFragmentBase<HomeFragmentBinding, HomeNavigation>() {

    override val navigation: HomeNavigation = HomeNavigation(this)

    val args: HomeFragmentArgs by navArgs()
    val viewModel: HomeViewModel by viewModels()
    override fun getTrackingName(): String = "open_screen_8"

    private val homeAdapter by lazy { HomePagerAdapter(childFragmentManager) }
    /**
     * Resolved on first access and cached by lazy, so if that first access happens before the
     * fragment has a context, the property stays null for good.
     */
    val rewardController: RewardController? by lazy {
        context?.let {
            RewardController(it, activity as AppCompatActivity) {}
        }
    }
    /**
     * Cached like rewardController; the second callback opens the IAP screen and the third
     * dismisses the dialog through this same property.
     */
    private val requestIapDialog: CloseIapDialog? by lazy {
        context?.let {
            CloseIapDialog(
                it,
                {},
                { navigation.navigateToIap() },
                { requestIapDialog?.dismiss() }
            )
        }
    }
    /**
     * Set from the navigation args in onCreate and cleared on the first CONNECTED emission, so the
     * toast and notification fire at most once per onCreate.
     */
    private var showConnectToast: Boolean = false
    /**
     * Stays true for two seconds after a first back press; backToFinish reads it.
     */
    private var backPressed: Boolean = false
    private val notificationPermission = NotificationPermission(this)
    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showConnectToast = args.isShowConnectSuccess
    }

    override fun onViewCreatedExtra() {
        val updateIap = AppConfig.sessionActive

        // The IAP icon is hidden while AppConfig.sessionActive is true.
        binding.ivIap.setVisible(!updateIap)
        AdsUtils.showAndLoadBannerAd(
            "ADMOB_Banner_General",
            binding.layoutAds,
            getTrackingName(),
        )
        binding.viewModel = viewModel

        setupViewPager()
        handleRemoteClicks()
    }

    override fun onResume() {
        super.onResume()
        // The connect-state callback below ignores CONNECTED, so a connection made while this
        // screen was away is picked up here. The inequality check avoids re-emitting an equal
        // value to the observer.
        if (TvRemoteController.connectState != viewModel.connectStateLiveData.value) {
            viewModel.connectStateLiveData.value = TvRemoteController.connectState
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivState2.setThrottledClickListener {
            if (TvRemoteController.connectState == TvSateConnect.CONNECTED) {
                navigation.navigateToSearchDevice()
            } else {
                navigation.navigateToConnectionPrompt()
            }
        }
        binding.ivSetting.setThrottledClickListener {
            navigation.navigateToSetting()
        }
        binding.ivIap.setThrottledClickListener {
            navigation.navigateToIap()
        }


        setBackPressListener {
            backToFinish()
        }

        binding.viewClickRemote.setThrottledClickListener { handleClickTab(0) }
        binding.viewClickTouchPad.setThrottledClickListener { handleClickTab(1) }
        binding.viewClickApps.setThrottledClickListener { handleClickTab(2) }
    }

    override fun observersData() {
        // Results are handed to the main thread before navigating, and only SEND_ERROR reacts, by
        // opening the connection prompt.
        TvRemoteController.setSendKeyCallback { stateSendKey ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (stateSendKey == TvSateSendKey.SEND_ERROR) {
                    navigation.navigateToConnectionPrompt()
                }
            }
        }

        viewModel.connectStateLiveData.observe(viewLifecycleOwner) { connectState ->
            if (connectState == TvSateConnect.CONNECTED) {
                // Falls back to an empty name when there is no manager or remote model.
                val nameDevice = TvRemoteController.manager?.remoteModel?.getDeviceNameValue() ?: ""
                binding.tvRemoteState.text = nameDevice

                // Example: args carry isShowConnectSuccess = true, so the first CONNECTED shows
                // the toast, and the notification is posted once the fragment is resumed; later
                // CONNECTED values find the flag false.
                if (showConnectToast) {
                    ToastUtils.showToastConnected(requireContext(), nameDevice)
                    runWhenResumed {
                        showNotification(nameDevice)
                    }
                }

                showConnectToast = false
            } else {
                binding.tvRemoteState.text = getString(R.string.remote_tv)
            }
        }

        // Only non-connected states are forwarded, so a lost connection updates the header at
        // once, while a new one shows up only through onResume.
        TvRemoteController.setConnectStateCallback { connectState ->
            if (connectState != TvSateConnect.CONNECTED) {
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.connectStateLiveData.value = connectState
                }
            }
        }
        viewModel.selectedTabId.observe(viewLifecycleOwner) {
            // The value is dereferenced with !!, and handleClickTab writes only 0, 1 or 2,
            // matching the tab indices.
            binding.tlHome.getTabAt(it!!)?.select()
            // The banner is never shown on the touch pad tab
            binding.layoutAds.setVisible(
                it != 1 && AdsUtils.canShowBanner(binding.tlHome) && !AppConfig.sessionActive
            )
            // Index 1 is the touch pad tab, which also gets the native ad.
            if (it == 1) {
                viewModel.loadAndShowNativeAction()
            }
        }
    }

    // A second back press within two seconds closes the app
    private fun backToFinish() {
        // Example: a first press shows the toast and arms the flag; a second press within 2000 ms
        // finishes the activity, while one after that repeats the toast.
        if (backPressed) {
            activity?.finish()
        } else {
            // runCatching keeps a failed getString or Toast from propagating out of the back
            // handler.
            runCatching {
                Toast.makeText(
                    context,
                    getString(R.string.click_back_again_to_exit), Toast.LENGTH_LONG
                )
                    .show()
            }

            backPressed = true
            runOnMainDelayed(2000L) {
                backPressed = false
            }
        }
    }

    private fun handleClickTab(position: Int) {
        val selectedPosition = viewModel.selectedTabId.value
        // Example: with tab 0 selected, tapping tab 0 does nothing, while tapping tab 2 shows the
        // ad and then writes 2. While the value is still null, any tap, including tab 0, goes
        // through the ad.
        if (selectedPosition == null || selectedPosition != position) {
            AdsUtils.showInterGeneralAd(
                getTrackingName(),
                getTrackingName()
            ) {
                // The tab changes only inside the ad callback, so the selection waits for the ad
                // flow to finish.
                viewModel.selectedTabId.value = position
            }
        }
    }

    private fun handleRemoteClicks() {
        // A number click jumps to the touch pad tab through the same ad gate as a tab tap.
        viewModel.numberClickAction = {
            handleClickTab(1)
        }
        viewModel.sendKeyAction = { key -> TvKeyMaps.instance.sendKey(key) }
        viewModel.sendTextAction = { text -> TvRemoteController.sendText(text) }
        viewModel.mouseClickAction = { TvRemoteController.mouseClick() }
        viewModel.mouseMoveAction = { dx, dy -> TvRemoteController.mouseMove(dx, dy) }
        viewModel.mouseScrollAction = { dx, dy -> TvRemoteController.mouseScroll(dx, dy) }
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = homeAdapter
        binding.tlHome.setupWithViewPager(binding.viewPager)
        // With swiping locked, pages change only through the click views wired in initListener.
        binding.viewPager.setSwipeLocked(true)

        // These indices must match the positions passed to handleClickTab and the index 1 check in
        // the selectedTabId observer.
        addTab(0, R.string.remote, R.drawable.ic_round_gamepad)
        addTab(1, R.string.touch_pad, R.drawable.ic_touch_screen)
        addTab(2, R.string.apps, R.drawable.ic_round_widgets)

        // This listener is attached after the tabs are built, so it never colors the initially
        // selected tab; addTab highlights index 0 by hand instead.
        binding.tlHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextColor(tab, R.color.Primary)
                setTabIconColor(tab, R.color.Primary)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextColor(tab, R.color.Grey_Color)
                setTabIconColor(tab, R.color.Grey_Color)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun addTab(index: Int, title: Int, icon: Int) {
        val customTabBinding =
            CustomTabBinding.inflate(LayoutInflater.from(context))

        customTabBinding.tvTab.apply {
            setText(title)
            if (index == 0) setTextColor(ContextCompat.getColor(requireContext(), R.color.Primary))
        }
        customTabBinding.imvIcon.apply {
            setImageResource(icon)
            if (index == 0) setColorFilter(ContextCompat.getColor(requireContext(), R.color.Primary))
        }

        // The !! requires setupWithViewPager to have already created the tab at this index from
        // the adapter's pages.
        binding.tlHome.getTabAt(index)!!.customView = customTabBinding.root
        if (tabViews.contains(customTabBinding.root).not()) {
            tabViews.add(customTabBinding.root)
        }
    }

    private fun showNotification(nameDevice: String?) {
        // The notification is posted only from the permission request's callback, and only if a
        // context is still attached then.
        notificationPermission.requestNotificationPermission {
            context?.let { context ->
                NotificationUtils.showNotification(
                    context,
                    MainActivity::class.java,
                    getString(R.string.remote_tv_connected_to, nameDevice)
                    , getString(R.string.connected_to_tap_to_manage, nameDevice)
                )
            }
        }
    }
    /**
     * Initialized when the fragment is constructed, so addTab can use it even though it is
     * declared further down.
     */
    private val tabViews = arrayListOf<View>()

    /**
     * Finds the icon by imvIcon inside the inflated custom tab; it is a no-op for a tab without a
     * custom view.
     */
    fun setTabIconColor(tab: TabLayout.Tab, color: Int) {
        val customView = tab.customView
        customView?.findViewById<ImageView>(R.id.imvIcon)?.apply {
            setColorFilter(ContextCompat.getColor(requireContext(), color))
        }

    }

    /**
     * Same lookup as setTabIconColor, but on the tvTab text view.
     */
    fun setTabTextColor(tab: TabLayout.Tab, color: Int) {
        val customView = tab.customView
        customView?.findViewById<TextView>(R.id.tvTab)?.apply {
            setTextColor(ContextCompat.getColor(requireContext(), color))
        }
    }
}
