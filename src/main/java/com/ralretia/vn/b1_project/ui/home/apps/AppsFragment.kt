/*
 * Fills the ervApps list once, when the view is created, with one model per entry of the view
 * model's apps. Each tile shows the logo and carries the key's enum name, and a tap passes the key
 * to launchApp.
 */
package com.ralretia.vn.b1_project.ui.home.apps

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.AppsFragmentBinding
import com.ralretia.vn.b1_project.itemAppsBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tab 2 of home: one tile per app; a tap launches that app on the connected TV.
 */
@AndroidEntryPoint
class AppsFragment : AppsFragmentBase<AppsFragmentBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: AppsViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.apps_fragment

    /**
     * Returns null because this tab has no tracking name of its own.
     */
    override fun getTrackingName(): String? = null

    override fun onViewCreatedExtra() {
        binding.ervApps.withModels {
            // Each pair destructures into its drawable id and its key.
            viewModel.apps.forEach { (logo, key) ->
                itemAppsBinding {
                    setKey(key.name)
                    setLogoApp(logo)
                    setOnClickItem { viewModel.launchApp(key) }
                }
            }
        }
    }

    companion object {
        fun newInstance(): AppsFragment = AppsFragment()
    }
}
