/*
 * onViewCreatedExtra starts a muted, looping background video tied to the view lifecycle, shows
 * the offer and registers purchaseListener, which onDestroyView removes. Each purchase callback
 * stores the premium flag in AppConfig.sessionActive and refreshes the offer. close later reads
 * that flag to tell the next screen whether to show an ad.
 */
package com.ralretia.vn.b1_project.ui.iap

import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.iaplibrary.IapConnector
import com.example.iaplibrary.model.IapModel
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.exoplayer.ExoPlayerUtils
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.setVisible
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * The purchase screen: a looping video behind the offer of the product billing answered (the
 * one with a free trial first), a buy button and a close button. Premium follows the purchases
 * IapConnector reports; once premium, the screen closes.
 */
@AndroidEntryPoint
class IapFragment : HiltFragmentBase<FragmentIapBinding, IapNavigation>() {

    override val navigation: IapNavigation = IapNavigation(this)
    val viewModel: IapViewModel by viewModels()

    /**
     * The offer last shown, which the buy button purchases. It is null when IapConnector has no
     * products, and then the button does nothing.
     */
    private var product: IapModel? = null

    /**
     * Stored once so that removePurchaseListener gets the same object that addPurchaseListener
     * received.
     */
    private val purchaseListener: (Boolean) -> Unit = { premium ->
        AppConfig.sessionActive = premium
        showProduct()
        if (premium) close()
    }

    override fun getLayoutId(): Int = R.layout.fragment_iap

    override fun getTrackingName(): String = "open_screen_12"

    override fun onViewCreatedExtra() {
        val player = ExoPlayerUtils(requireContext(), playWhenReady = true)
        player.bindLifecycleOwner(viewLifecycleOwner)
        player.attachPlayerView(binding.playerView)
        player.mute()
        val video = Uri.parse("android.resource://${requireContext().packageName}/${R.raw.iap_background}")
        player.playUri(video, autoPlay = true, isLooping = true)
        showProduct()
        // Added after the first showProduct, so products already known appear at once and later
        // callbacks only refresh them.
        IapConnector.addPurchaseListener(purchaseListener)
    }

    override fun initListener() {
        binding.closeImage.setThrottledClickListener { close() }
        binding.buyLayout.setThrottledClickListener {
            product?.let { IapConnector.buyIap(requireActivity(), it.productId) }
        }
    }

    override fun onDestroyView() {
        // Removed before the base teardown, so no later callback runs showProduct or close for
        // this view.
        IapConnector.removePurchaseListener(purchaseListener)
        super.onDestroyView()
    }

    private fun showProduct() {
        val products = IapConnector.getAllProductModel()
        // A product with a free trial wins over list order, otherwise the first one is used. An
        // empty list leaves product null and the price text cleared.
        val offer = products.firstOrNull { it.freeTrialPeriod.isNotEmpty() } ?: products.firstOrNull()
        product = offer
        binding.priceText.text = offer?.formattedPrice.orEmpty()
        val trialDays = trialDays(offer?.freeTrialPeriod.orEmpty())
        // Both trial lines stay hidden unless the period yields at least one day. For P1W,
        // getString receives 7 and then the formatted price.
        binding.freeTrialText.setVisible(trialDays > 0)
        binding.trialPriceText.setVisible(trialDays > 0)
        if (offer != null && trialDays > 0) {
            binding.freeTrialText.text = getString(R.string.iap_free_trial, trialDays)
            binding.trialPriceText.text = getString(R.string.iap_then_price, offer.formattedPrice)
        }
    }

    /** Home when the screen was opened on the way in (splash or onboarding), else back. */
    private fun close() {
        val previous = findNavController().previousBackStackEntry?.destination?.id
        val showAd = !AppConfig.sessionActive
        // A null previous entry means nothing lies below this screen on the back stack, so it goes
        // home as well.
        if (previous == null || previous == R.id.splashFragment || previous == R.id.onboardingFragment) {
            navigation.navigateToHome(showAd)
        } else {
            navigation.popBack(showAd)
        }
    }

    companion object {
        /** Days of an ISO-8601 billing period such as P3D, P1W or P1M (a month as 30 days). */
        fun trialDays(period: String): Int {
            // matchEntire needs the whole string in P, Y, M, W, D order. Periods with a time part,
            // such as PT12H, fail and give 0.
            val match = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matchEntire(period) ?: return 0
            val (years, months, weeks, days) = match.destructured
            // Groups that did not match count 0, as do numbers too big for Int. Example: P1M2W
            // gives 30 + 14 = 44.
            return (years.toIntOrNull() ?: 0) * 365 + (months.toIntOrNull() ?: 0) * 30 +
                (weeks.toIntOrNull() ?: 0) * 7 + (days.toIntOrNull() ?: 0)
        }
    }
}
