/*
 * Links the feedback screen's navigation to the fragment passed to the constructor.
 */
package com.ralretia.vn.b1_project.ui.feedback

import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation

class FeedBackNavigation(private val fragment: FeedBackFragment): BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment
}
