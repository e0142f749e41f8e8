/*
 * Supplies the three home tabs to a pager from a list filled once at construction, so each
 * position always returns the same fragment instance.
 */
package com.ralretia.vn.b1_project.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralretia.vn.b1_project.ui.home.apps.AppsFragment
import com.ralretia.vn.b1_project.ui.home.remote.RemoteFragment
import com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadFragment

class HomePagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    private val fragments: MutableList<Fragment> = mutableListOf()

    init {
        fragments.clear()

        // The order sets the tab positions: remote 0, touch pad 1, apps 2. Each fragment is
        // created with setBackPressEnabled(false).
        fragments.add(RemoteFragment.newInstance().apply { setBackPressEnabled(false) })
        fragments.add(TouchPadFragment.newInstance().apply { setBackPressEnabled(false) })
        fragments.add(AppsFragment.newInstance().apply { setBackPressEnabled(false) })
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
