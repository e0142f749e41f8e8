/*
 * Confirms a successful connection, shows a small native ad, and runs onOk when the user taps OK.
 */
package com.ralretia.vn.b1_project.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseDialog
import com.ralretia.vn.b1_project.databinding.ConnectSuccessfulDialogBinding
import com.ralretia.vn.b1_project.utils.ads.AdsUtils
import com.ralretia.vn.common.utils.setThrottledClickListener

class ConnectSuccessfulDialog(
    context: Context,
    val onOk: () -> Unit
) : BaseDialog(context) {
    private val binding: ConnectSuccessfulDialogBinding =
        ConnectSuccessfulDialogBinding.inflate(LayoutInflater.from(context))

    override val contentView: View
        get() = binding.root

    override fun initViews() {
        // The ad request starts as soon as the views are set up, and the ad fills
        // binding.layoutAds.
        showNativeAd()
        binding.tvOk.setThrottledClickListener {
            // Unlike the retry and IAP dialogs, this one closes before the callback runs.
            dismiss()
            onOk.invoke()
        }
    }

    private fun showNativeAd() {
        // The fourth argument is positional and uses the same open_screen_6 tag as the
        // search-for-device navigation.
        AdsUtils.showNativeAd(
            adKey = "ADMOB_Native_ConnectSuccessful",
            layoutAds = binding.layoutAds,
            layout = R.layout.layout_ads_native_small_connect_success,
            "open_screen_6"

        )
    }
}
