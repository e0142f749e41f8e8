/*
 * Links the FAQ screen's navigation to the fragment passed to the constructor.
 */
package com.ralretia.vn.b1_project.ui.faq

import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation

class FAQNavigation(private val fragment: FAQFragment): BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment
}
