/*
 * Shows the pre-search checklist screen. Once the view exists, it hides the in-app purchase image
 * while a session is active and loads the general banner into adsLayout. Its three throttled click
 * listeners send the user on to the device search, to the purchase screen or back.
 */
package com.ralretia.vn.b1_project.ui.connection_prompt

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentConnectionPromptBinding
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.ads.AdsUtils
import com.ralretia.vn.b1_project.utils.setVisible
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tips to check before searching (TV on, same Wi-Fi, VPN off); "Ready" opens the search.
 */
@AndroidEntryPoint
class ConnectionPromptFragment :
    Hilt_ConnectionPromptFragment<FragmentConnectionPromptBinding, ConnectionPromptNavigation>() {

    override val navigation: ConnectionPromptNavigation = ConnectionPromptNavigation(this)

    val viewModel: ConnectionPromptViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_connection_prompt

    /**
     * Used as the screen's name, and the banner load is tagged with it too.
     */
    override fun getTrackingName(): String = "open_screen_4"

    override fun onViewCreatedExtra() {
        // sessionActive is read only here, when the view is created.
        binding.iapImage.setVisible(!AppConfig.sessionActive)
        AdsUtils.showAndLoadBannerAd("ADMOB_Banner_General", binding.adsLayout, getTrackingName())
    }

    override fun initListener() {
        with(binding) {
            readyText.setThrottledClickListener { navigation.navigateToSearchForDevice() }
            iapImage.setThrottledClickListener { navigation.navigateToIap() }
            backImage.setThrottledClickListener { navigation.navigateUp() }
        }
    }
}
