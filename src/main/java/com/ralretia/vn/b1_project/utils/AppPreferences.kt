/*
 * Reads the first-open flag from MMKV on every access, with a default of true while the key is
 * unset. setFirstOpen writes it, and this object caches nothing.
 */
package com.ralretia.vn.b1_project.utils

import com.tencent.mmkv.MMKV

/**
 * App flags kept in MMKV under the keys of [PrefKeys].
 */
object AppPreferences {
    /** True until onboarding is finished once. */
    val isFirstOpen: Boolean
        get() = MMKV.defaultMMKV().decodeBool(PrefKeys.FIRST_OPEN_KEY, true)

    fun setFirstOpen(value: Boolean) {
        MMKV.defaultMMKV().encode(PrefKeys.FIRST_OPEN_KEY, value)
    }
}
