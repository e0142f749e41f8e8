/*
 * Wraps a LanguageFragment for BaseNavigation and returns it both as the base fragment and as its
 * own type. It defines no routes of its own.
 */
package com.ralretia.vn.b1_project.ui.language

import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation

class LanguageNavigation(private val fragment: LanguageFragment) : BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment

    fun getLanguageFragment(): LanguageFragment = fragment
}
