/*
 * Turns buttons into remote keys: sendKeysOnClick puts a throttled listener on each view in the
 * map, and each tap calls sendKey, which passes the key to the shared TvKeyMaps instance.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller

import android.view.View
import app.remote.utils.TvKeyMaps
import com.ralretia.vn.b1_project.base.BaseViewModel
import com.ralretia.vn.common.utils.setThrottledClickListener
import m2.b1.remote.model.KeyDeviceCommon

/**
 * Common part of the brand controllers' view models: a key goes to whichever TV is connected, and
 * TvKeyMaps turns it into that brand's key.
 */
open class ControllerViewModel : BaseViewModel() {
    fun sendKey(key: KeyDeviceCommon) {
        TvKeyMaps.instance.sendKey(key)
    }

    /**
     * Each button sends its key when tapped.
     */
    fun sendKeysOnClick(keys: Map<out View, KeyDeviceCommon>) {
        // An empty map wires nothing.
        keys.forEach { (button, key) -> button.setThrottledClickListener { sendKey(key) } }
    }
}
