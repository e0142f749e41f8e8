/*
 * Builds an accordion: each question row toggles its answer group and turns its arrow, and the LG,
 * Samsung and Sony images toggle their own sections the same way. Every view is found through
 * viewById on the binding's root. The back image navigates up, and the general banner goes into
 * layoutAds once the view exists.
 */
package com.ralretia.vn.b1_project.ui.faq

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.databinding.FragmentFaqBinding
import com.ralretia.vn.b1_project.utils.ads.AdsUtils
import com.ralretia.vn.b1_project.utils.setVisible
import com.ralretia.vn.common.utils.setThrottledClickListener

/**
 * Questions that open and close their answers (and the LG, Samsung and Sony sections inside
 * them); the general banner sits in the ad slot.
 */
class FAQFragment : BaseFragment<FragmentFaqBinding, FAQNavigation>() {

    override val navigation: FAQNavigation = FAQNavigation(this)
    val viewModel: FAQViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_faq

    override fun getTrackingName(): String = "open_screen_9"

    override fun onViewCreatedExtra() {
        // layoutAds must be a ViewGroup, or the cast throws ClassCastException.
        AdsUtils.showAndLoadBannerAd("ADMOB_Banner_General", viewById(R.id.layoutAds) as ViewGroup, getTrackingName())
    }

    override fun initListener() {
        viewById(R.id.imgBack).setThrottledClickListener { navigation.navigateUp() }
        // (clicked view, its arrow, the content it opens)
        listOf(
            Triple(R.id.llFAQ1, R.id.imgQ1, R.id.groupContent1),
            Triple(R.id.llFAQ2, R.id.imgQ2, R.id.groupContent2),
            Triple(R.id.llFAQ3, R.id.imgQ3, R.id.groupContent3),
            Triple(R.id.llFAQ4, R.id.imgQ4, R.id.groupContent4),
            Triple(R.id.llFAQ5, R.id.imgQ5, R.id.groupContent5),
            Triple(R.id.llFAQ6, R.id.imgQ6, R.id.groupContent6),
            Triple(R.id.llFAQ7, R.id.imgQ7, R.id.groupContent7),
            Triple(R.id.llFAQ8, R.id.imgQ8, R.id.groupContent8),
            Triple(R.id.llFAQ9, R.id.imgQ9, R.id.groupContent9),
            Triple(R.id.llFAQ10, R.id.imgQ10, R.id.groupContent10),
            Triple(R.id.imgLG, R.id.imgLG, R.id.groupContentLG),
            Triple(R.id.imgSamsung, R.id.imgSamsung, R.id.groupContentSamsung),
            Triple(R.id.imgSony, R.id.imgSony, R.id.groupContentSony),
        ).forEach { (clickId, arrowId, contentId) ->
            val arrow = viewById(arrowId)
            // Both views are looked up once, when the listeners are set, and the closure keeps
            // them, so a missing id throws here rather than on the first tap.
            val content = viewById(contentId)
            viewById(clickId).setThrottledClickListener {
                // Any state other than VISIBLE counts as closed, so a GONE or INVISIBLE group
                // opens on the tap.
                val open = content.visibility != View.VISIBLE
                content.setVisible(open)
                // At 180 degrees the arrow is turned over while open, and 0 restores it. For the
                // brand rows the clicked image is its own arrow, so the image itself turns.
                arrow.rotation = if (open) 180f else 0f
            }
        }
    }

    // The layout's views by id, so the lookup does not depend on the binding's field names.
    private fun viewById(id: Int): View = ViewCompat.requireViewById(binding.root, id)
}
