/*
 * Holds one language choice: an icon resource, a language Int and a locale string.
 */
package com.ralretia.vn.b1_project.ui.language

data class LanguageEntity(
    val iconRes: Int,
    val language: Int,
    val locale: String,
)
