/*
 * Holds a fixed list of drawable resource ids and no other state. Hilt builds it through an empty
 * injected constructor.
 */
package com.ralretia.vn.b1_project.ui.select_tv_brand

import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The list is built once per view model instance. When adding a brand, keep the other-TV logo as
 * the final entry.
 */
@HiltViewModel
class SelectTVBrandViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Logos of the brands the app can drive, the last one for any other TV.
     */
    val brandLogos = listOf(
        R.drawable.logos_samsung,
        R.drawable.logos_lg,
        R.drawable.logos_sony,
        R.drawable.logos_tcl,
        R.drawable.logos_roku,
        R.drawable.logos_fire_tv,
        R.drawable.logos_android,
        R.drawable.logos_vizio,
        R.drawable.logos_panasonic,
        R.drawable.logos_othertv
    )
}
