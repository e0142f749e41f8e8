/*
 * The list is built once in onViewCreatedExtra and marks the entry whose locale equals the saved
 * or current language code. A tap runs chooseLanguage, which writes the choice to MMKV under
 * LANGUAGE_KEY before switching locale, so the restarted MainActivity and later launches read the
 * new value. loading is cleared when the list shows and set again while the restart happens.
 */
package com.ralretia.vn.b1_project.ui.language

import android.content.Intent
import androidx.fragment.app.viewModels
import com.hjq.language.MultiLanguages
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.databinding.FragmentLanguageBinding
import com.ralretia.vn.b1_project.settingsItem
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.utils.PrefKeys
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Lists the languages of [LanguageProvider]. Choosing one saves it, switches the app locale and
 * restarts MainActivity with the LANGUAGE_CURRENT extra, which opens onboarding on a first open.
 */
@AndroidEntryPoint
class LanguageFragment : HiltLanguageFragment<FragmentLanguageBinding, LanguageNavigation>() {

    override val navigation: LanguageNavigation = LanguageNavigation(this)
    val viewModel: LanguageViewModel by viewModels()

    /**
     * Taken once, when the fragment is created.
     */
    private val languages = LanguageProvider.INSTANCE.languages

    override fun getLayoutId(): Int = R.layout.fragment_language

    override fun getTrackingName(): String = "open_screen_2"

    override fun onViewCreatedExtra() {
        binding.titleText.setText(R.string.language_title)
        binding.subtitleText.setText(R.string.language_subtitle)
        binding.loading = false
        // The saved choice is marked; before any choice, the app's current language.
        val current = MMKV.defaultMMKV().decodeString(PrefKeys.LANGUAGE_KEY)
            ?: MultiLanguages.getAppLanguage(requireContext()).language
        binding.recyclerView.withModels {
            languages.forEach { entity ->
                settingsItem {
                    setKey(entity.locale)
                    // The model binds nameRes to the flag image and logoRes to the name text.
                    setNameRes(entity.iconRes)
                    setLogoRes(entity.language)
                    setSelected(entity.locale == current)
                    setOnClickItem { chooseLanguage(entity) }
                }
            }
        }
    }

    private fun chooseLanguage(entity: LanguageEntity) {
        binding.loading = true
        MMKV.defaultMMKV().encode(PrefKeys.LANGUAGE_KEY, entity.locale)
        val activity = requireActivity()
        // Locale(entity.locale) treats the whole string as the language part.
        MultiLanguages.setAppLanguage(activity, Locale(entity.locale))
        // NEW_TASK with CLEAR_TASK discards the existing task, so screens are recreated under the
        // new locale and back cannot return to them.
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra(PrefKeys.LANGUAGE_KEY, entity.locale)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
