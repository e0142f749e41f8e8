/*
 * getFragment returns the fragment given at construction. homeViewModel walks up from the direct
 * parent, one parent at a time, to the first HomeFragment and returns its view model. If there is
 * none above, first() throws NoSuchElementException.
 */
package com.ralretia.vn.b1_project.ui.home

import androidx.fragment.app.Fragment
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.base.BaseNavigation

/**
 * Navigation of a fragment shown inside home (a tab or a brand controller). Such a fragment opens
 * no screen itself; home does.
 */
class HomeChildNavigation(private val fragment: BaseFragment<*, *>) : BaseNavigation() {
    override fun getFragment(): BaseFragment<*, *> = fragment
}

/**
 * The view model of the home screen this fragment is nested in, at any depth.
 */
val Fragment.homeViewModel: HomeViewModel
    get() = generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<HomeFragment>().first().viewModel
