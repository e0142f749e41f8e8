/*
 * Wraps the brand-selection fragment for navigation. Its one route goes to the connection prompt
 * through the generated Safe Args action, naming this screen's destination id as the source.
 */
package com.ralretia.vn.b1_project.ui.select_tv_brand

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation

class SelectTVBrandNavigation(private val fragment: SelectTVBrandFragment) : BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment

    fun navigateToConnectionPrompt() {
        navigateTo(
            R.id.selectTVBrandFragment,
            SelectTVBrandFragmentDirections.actionSelectTVBrandFragmentToConnectionPromptFragment()
        )
    }
}
