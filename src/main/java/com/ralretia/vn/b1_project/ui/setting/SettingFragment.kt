/*
 * Binds the settings screen. The back button and three rows route through SettingNavigation, and a
 * switch mirrors the vibrate flag kept in ModelStore. The flag is read when the view is made and
 * written on every toggle, so there is no separate save step.
 */
package com.ralretia.vn.b1_project.ui.setting

import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentSettingBinding
import com.ralretia.vn.common.utils.setThrottledClickListener
import dagger.hilt.android.AndroidEntryPoint
import store.ModelStore

/**
 * Rows to the language, feedback and FAQ screens, and the vibrate switch read when a key is sent.
 */
@AndroidEntryPoint
class SettingFragment : HiltSettingFragment<FragmentSettingBinding, SettingNavigation>() {

    override val navigation: SettingNavigation = SettingNavigation(this)
    val viewModel: SettingViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun getTrackingName(): String = "open_screen_11"

    override fun onViewCreatedExtra() {
        // Read each time the view is created, so the switch shows the stored value again after
        // coming back from a sub-screen.
        binding.switchVibrate.isChecked = ModelStore.isVibrate
    }

    override fun initListener() {
        binding.imgBack.setThrottledClickListener { navigation.navigateUp() }
        binding.llLanguage.setThrottledClickListener { navigation.navigateToLanguage() }
        binding.llFeedback.setThrottledClickListener { navigation.navigateToFeedBack() }
        binding.llFaq.setThrottledClickListener { navigation.navigateToFAQ() }
        // A plain listener rather than a throttled one, so every flip is written to ModelStore at
        // once.
        binding.switchVibrate.setOnCheckedChangeListener { _, checked -> ModelStore.isVibrate = checked }
    }
}
