/*
 * Builds the brand grid from the view model's brandLogos, one item per logo, and shows a general
 * banner ad in layoutAds. The back image navigates up.
 */
package com.ralretia.vn.b1_project.ui.select_tv_brand

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentSelectTvbrandBinding
import com.ralretia.vn.b1_project.itemBranchTiviBinding
import com.ralretia.vn.b1_project.utils.ads.AdsUtils
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * A grid of brand logos; picking one leads to the connection prompt.
 */
@AndroidEntryPoint
class SelectTVBrandFragment :
    SelectTVBrandBaseFragment<FragmentSelectTvbrandBinding, SelectTVBrandNavigation>() {

    override val navigation: SelectTVBrandNavigation = SelectTVBrandNavigation(this)

    val viewModel: SelectTVBrandViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_select_tvbrand

    override fun getTrackingName(): String? = null

    override fun onViewCreatedExtra() {
        // getTrackingName returns null here, so orEmpty turns it into a String for the banner
        // call.
        AdsUtils.showAndLoadBannerAd("ADMOB_Banner_General", binding.layoutAds, getTrackingName().orEmpty())
        binding.branchTvRecyclerView.withModels {
            viewModel.brandLogos.forEach { logo ->
                itemBranchTiviBinding {
                    set("brand_$logo")
                    setLogoTv(logo)
                    // The logo is not passed on, so every item opens the same connection prompt.
                    setOnClickItem { navigation.navigateToConnectionPrompt() }
                }
            }
        }
    }

    override fun initListener() {
        // navigateUp returns to the previous destination.
        binding.imvBack.setThrottledClickListener { navigation.navigateUp() }
    }
}
