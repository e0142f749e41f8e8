/*
 * Lists the TVs that TvRemoteController finds, connects to the one the user taps, and moves on
 * when the connection succeeds. observersData rebuilds the Epoxy list whenever the device list or
 * the connection state changes, and initEpoxy builds the rows from the controller's current
 * values. A device tap sets isConnecting and isFirstLoad, then restarts the connection. The state
 * callback reads those two flags to choose between the success dialog and direct navigation. The
 * network monitor is registered only between onResume and onPause, and onDestroyView hands back
 * the controller's shared callback.
 */
package com.ralretia.vn.b1_project.ui.search_for_device

import androidx.fragment.app.viewModels
import brand.TvBrandUtils
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentSearchForDeviceBinding
import com.ralretia.vn.b1_project.itemDontFindTivi
import com.ralretia.vn.b1_project.itemFindTivi
import com.ralretia.vn.b1_project.itemSearchingTivi
import com.ralretia.vn.b1_project.itemSelectDevice
import com.ralretia.vn.b1_project.ui.dialog.ConnectSuccessfulDialog
import com.ralretia.vn.b1_project.ui.dialog.NoInternetConnectionDialog
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.setVisible
import com.ralretia.vn.b1_project.utils.ads.AdsUtils
import com.ralretia.vn.b1_project.utils.tracking.Tracking
import com.ralretia.vn.common.utils.setBackPressListener
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.TvSateConnect
import network.NetworkMonitorUtil
import store.StoreManager

@AndroidEntryPoint
class SearchForDeviceFragment : SearchForDeviceBaseFragment<FragmentSearchForDeviceBinding,
        SearchForDeviceNavigation>() {
    /**
     * Set only by a device tap here, so a CONNECTED state from a connection started elsewhere
     * causes no navigation; it is cleared once the connection has been handled.
     */
    private var isConnecting = false
    /**
     * Keeps the exact lambda the controller holds, so onDestroyView can compare by identity.
     */
    private var connectStateCallback: ((TvSateConnect) -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.fragment_search_for_device
    /**
     * After a tap, this is true when no stored model with a non-empty token matches the tapped IP,
     * which makes the success dialog show instead of navigating directly.
     */
    private var isFirstLoad = true
    val viewModel: SearchForDeviceViewModel by viewModels()
    override val navigation: SearchForDeviceNavigation = SearchForDeviceNavigation(this)

    /**
     * Null if no context exists at first access; dismissing it triggers nothing further.
     */
    private val noInternetConnectionDialog: NoInternetConnectionDialog? by lazy {
        context?.let { NoInternetConnectionDialog(it) {} }
    }

    /**
     * Confirming the dialog navigates to the result home with true, the same step taken directly
     * for a TV paired before.
     */
    private val connectSuccessfulDialog: ConnectSuccessfulDialog? by lazy {
        context?.let {
            ConnectSuccessfulDialog(it) {
                navigation.navigateToResultHome(true)
            }
        }
    }

    /**
     * The monitor's boolean reports connectivity; only false logs the event and shows the dialog.
     * It is first touched in onResume, while requireContext can succeed.
     */
    private val networkChangeReceiver by lazy {
        NetworkMonitorUtil(requireContext()) {
            if (!it) {
                Tracking.logParams("open_dialog_101") {
                    param("current_screen", getTrackingName())
                }
                noInternetConnectionDialog?.show()
            }
        }
    }

    /**
     * Matched by exact string equality against TvBrandUtils.getBrandNameByIp, so a name missing
     * from this list gives a null logo.
     */
    private val brandLogos = listOf(
        "Android TV" to R.drawable.logos_android,
        "Fire TV" to R.drawable.logos_fire_tv,
        "LG" to R.drawable.logos_lg,
        "Vizio" to R.drawable.logos_vizio,
        "Panasonic TV" to R.drawable.logos_panasonic,
        "Roku" to R.drawable.logos_roku,
        "Samsung" to R.drawable.logos_samsung,
        "Sony" to R.drawable.logos_sony,
        "TCL" to R.drawable.logos_tcl,
        "Other" to R.drawable.logos_othertv
    )

    private fun initEpoxy() {
        // This block reruns on each requestModelBuild and reads the controller's current device
        // list rather than an observer argument.
        binding.ervSearchingTV.withModels {
            val deviceList = TvRemoteController.deviceList.value
            if (deviceList.isNullOrEmpty()) {
                itemSearchingTivi {
                    id("itemSearchingTivi")
                }
            } else {
                itemSelectDevice {
                    id("itemSelectDevice")
                }
                for (device in deviceList) {
                    itemFindTivi {
                        // Rows are keyed by IP so that rebuilds keep each row's identity.
                        id(device.ipAddress)
                        stringValue(device.friendlyName)
                        secondaryStringValue(device.ipAddress)
                        // For example, a brand name of "Roku" picks logos_roku, and "Other TV"
                        // matches nothing and passes null.
                        integerValue(brandLogos.find {
                            it.first == TvBrandUtils.getBrandNameByIp(device)
                        }?.second)
                        // A row is marked only when the manager is at this IP and the state is
                        // CONNECTED; while connecting, it stays unmarked.
                        booleanValue(
                            TvRemoteController.getManager()?.ipAddress == device.ipAddress && TvRemoteController.connectState == TvSateConnect.CONNECTED
                        )
                        setOnClickListener {
                            // Any exception from the store read or the connect call is discarded.
                            runCatching {
                                context?.let { con ->
                                    isConnecting = true
                                    // A stored model with a token means this TV was paired before
                                    val me = StoreManager.getListModelFromStore().firstOrNull {
                                        it.ipAddress == device.ipAddress && it.tokenValue != ""
                                    }
                                    isFirstLoad = me == null
                                    // The previous session is ended before the new connect begins.
                                    TvRemoteController.disconnectTv()
                                    TvRemoteController.connectTv(con, device, false)
                                }
                            }
                        }
                    }
                }
            }
            // Appended after either branch, so skip and FAQ stay reachable while searching.
            itemDontFindTivi {
                id("itemDontFindTivi")
                onClickDonFind { navigation.navigateToFaq() }
                onClickSkip { navigation.navigateToResultHome(false) }
            }
        }
    }

    private fun initAds() {
        AdsUtils.showNativeAd(
            "ADMOB_Native_SearchDevice",
            binding.layoutAds,
            R.layout.layout_ads_native_search_device,
            getTrackingName()
        )
    }

    override fun getTrackingName(): String = "open_screen_6"

    override fun onViewCreatedExtra() {
        initEpoxy()
        initAds()
        // The purchase icon is hidden while a session is active.
        binding.ivIap.setVisible(!AppConfig.sessionActive)
        binding.ivIap.setThrottledClickListener {
            navigation.navigateToIap()
        }
    }

    /**
     * Paired with register in onResume, so no dialog can show while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        networkChangeReceiver.unregister()
    }

    override fun onResume() {
        super.onResume()
        networkChangeReceiver.register()
    }

    override fun onDestroyView() {
        // Cleared only while it is still this screen's: the next screen may already have set its own.
        if (TvRemoteController.callbackSateConnect === connectStateCallback) TvRemoteController.setConnectStateCallback {}
        super.onDestroyView()
    }

    override fun initListener() {
        super.initListener()
        with(binding) {
            imvFeedback.setThrottledClickListener {
                navigation.navigateToFeedbackScreen()
            }
            imvFAQ.setThrottledClickListener {
                navigation.navigateToFaq()
            }
            setBackPressListener(imvBack) {
                navigation.navigateBack()
            }
        }
    }

    override fun observersData() {
        TvRemoteController.apply {
            deviceList.observe(viewLifecycleOwner) {
                binding.ervSearchingTV.requestModelBuild()
            }
            // Every state change rebuilds the list so the connected mark updates, and only
            // CONNECTED after a tap from this screen leads on.
            setConnectStateCallback {
                binding.ervSearchingTV.requestModelBuild()
                if (it == TvSateConnect.CONNECTED && isConnecting) {
                    // The flag reset, the dialog and the navigation all run on the main
                    // dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        isConnecting = false
                        if (isFirstLoad) {
                            connectSuccessfulDialog?.show()
                        } else {
                            navigation.navigateToResultHome(true)
                        }
                    }
                }
            }
            // Read back from the controller so the identity check in onDestroyView compares the
            // same object.
            connectStateCallback = callbackSateConnect
        }
    }

}
