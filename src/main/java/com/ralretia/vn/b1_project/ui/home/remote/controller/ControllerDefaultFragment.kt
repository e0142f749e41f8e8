/*
 * Wires the default controller by convention. initListener searches the layout for a view tagged
 * with each KeyDeviceCommon name and hands the view-to-key pairs it finds to the shared view
 * model, which makes each view send its key.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller

import android.view.View
import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.databinding.FragmentControllerDefaultBinding
import com.ralretia.vn.b1_project.ui.home.HomeChildNavigation
import m2.b1.remote.model.KeyDeviceCommon

/**
 * The controller of a brand with no layout of its own (Android TV). Its binding has no view
 * fields: each key of the layout is found by its tag, the name of the key it sends.
 */
class ControllerDefaultFragment : BaseFragment<FragmentControllerDefaultBinding, HomeChildNavigation>() {

    override val navigation: HomeChildNavigation = HomeChildNavigation(this)

    val viewModel: ControllerViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_controller_default_fragment

    override fun getTrackingName(): String? = null

    override fun initListener() {
        // Keys with no tagged view are skipped, so a view tagged "HOME" sends
        // KeyDeviceCommon.HOME; if two views share a tag, only the first one found is wired.
        viewModel.sendKeysOnClick(KeyDeviceCommon.values().mapNotNull { key ->
            binding.root.findViewWithTag<View>(key.name)?.let { it to key }
        }.toMap())
    }
}
