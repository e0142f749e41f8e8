/*
 * currentPage and pageCount drive the Next button. showPage sets both the page and the button
 * label. It is called at the start, from the Next click, and from the scroll listener whenever a
 * fling settles, so swipes and taps keep one count. A PagerSnapHelper makes the horizontal list
 * stop on whole pages.
 */
package com.ralretia.vn.b1_project.ui.onboarding

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.vn.b1_project.ItemOnboardingBindingModel
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentOnboardingBinding
import com.ralretia.vn.b1_project.databinding.ItemOnboardingNativeBinding
import com.ralretia.vn.b1_project.onboardingNative
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.ads.AdsUtils
import com.ralretia.vn.common.utils.isNetworkConnected
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Pages of [OnboardingContent] with the native-ad page after the second one; "Next" on the last
 * page finishes onboarding and goes home.
 */
@AndroidEntryPoint
class OnboardingFragment : HiltOnboardingFragment<FragmentOnboardingBinding, OnboardingNavigation>() {

    override val navigation: OnboardingNavigation = OnboardingNavigation(this)
    val viewModel: OnboardingViewModel by viewModels()

    /**
     * Also used by the scroll listener to find which page the list stopped on.
     */
    private val snapHelper = PagerSnapHelper()
    private var currentPage = 0
    private var pageCount = 0

    override fun getLayoutId(): Int = R.layout.fragment_onboarding

    override fun getTrackingName(): String = "open_screen_3"

    override fun onViewCreatedExtra() {
        val pages = contents()
        // No native page when ads are off for this session or there is no network to load one.
        val showNative = !AppConfig.sessionActive && requireContext().isNetworkConnected()
        // pageCount counts the native item only when it is added. With it, pageCount is 3 + 1 = 4,
        // and the last index, pageCount - 1, gets the Start label.
        pageCount = pages.size + if (showNative) 1 else 0
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView can return null. getChildAdapterPosition can return NO_POSITION
                    // (-1), which showPage ignores.
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    showPage(recyclerView.getChildAdapterPosition(snapView))
                }
            }
        })
        binding.recyclerView.withModels {
            // The native item is added just before page index 2, so adapter positions run page 0,
            // page 1, native ad, page 2. NATIVE_PAGE is therefore a page index, not an adapter
            // position.
            pages.forEachIndexed { index, page ->
                if (showNative && index == NATIVE_PAGE) {
                    onboardingNative {
                        // NATIVE_ITEM_ID of 100 keeps the ad item's id apart from the page ids 0
                        // to 2 given below.
                        id(NATIVE_ITEM_ID)
                        // Runs on every bind of the item, so showNativeAd is called again whenever
                        // the list rebinds it.
                        setBoundListener { _, holder, _ ->
                            val adBinding = holder.dataBinding as ItemOnboardingNativeBinding
                            AdsUtils.showNativeAd(
                                NATIVE_SPACE,
                                adBinding.layoutAds,
                                R.layout.layout_ads_native_search_device,
                                getTrackingName()
                            )
                        }
                    }
                }
                // The model binds content to the title view and pathImage to the image.
                add(
                    ItemOnboardingBindingModel()
                        .id(index.toLong())
                        .setPathImage(page.pathImage)
                        .setContent(page.title)
                        .setDescription(page.content)
                )
            }
        }
        // Sets the label for the first page before any scroll happens.
        showPage(0)
    }

    override fun initListener() {
        binding.tvNext.setThrottledClickListener {
            // Example with four pages: on page 3 the check fails and onboarding goes home.
            // Otherwise the list scrolls and showPage is called at once, so the label changes
            // before the scroll settles.
            if (currentPage < pageCount - 1) {
                binding.recyclerView.smoothScrollToPosition(currentPage + 1)
                showPage(currentPage + 1)
            } else {
                navigation.navigateToHome()
            }
        }
    }

    private fun showPage(page: Int) {
        if (page < 0) return
        currentPage = page
        binding.tvNext.setText(
            if (page < pageCount - 1) R.string.onboarding_next else R.string.onboarding_start
        )
    }

    /**
     * Uses getString and requireContext, so it must run while the fragment is attached, as it does
     * in onViewCreatedExtra.
     */
    private fun contents(): List<OnboardingContent> = listOf(
        OnboardingContent(imagePath(R.drawable.img_onboarding_1), getString(R.string.onboarding_title_1), getString(R.string.onboarding_content_1)),
        OnboardingContent(imagePath(R.drawable.img_onboarding_2), getString(R.string.onboarding_title_2), getString(R.string.onboarding_content_2)),
        OnboardingContent(imagePath(R.drawable.img_onboarding_3), getString(R.string.onboarding_title_3), getString(R.string.onboarding_content_3)),
    )

    /**
     * Builds an android.resource URI from the package name and the drawable id. This URI is the
     * form that the item model's pathImage receives.
     */
    private fun imagePath(drawableRes: Int): String =
        "android.resource://${requireContext().packageName}/$drawableRes"

    companion object {
        private const val NATIVE_PAGE = 2
        private const val NATIVE_ITEM_ID = 100L
        /**
         * The ad space name handed to AdsUtils.showNativeAd.
         */
        private const val NATIVE_SPACE = "ADMOB_Native_Onboarding"
    }
}
