/*
 * Holds the fixed list of app tiles for the apps tab and sends a launch key when one is tapped.
 */
package com.ralretia.vn.b1_project.ui.home.apps

import app.remote.utils.TvKeyMaps
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import m2.b1.remote.model.KeyDeviceCommon

@HiltViewModel
class AppsViewModel @Inject constructor() : BaseViewModel() {
    /**
     * The tiles, each a logo and the key that launches its app on the TV.
     */
    val apps = listOf(
        R.drawable.ic_app_netflix to KeyDeviceCommon.LAUNCH_NETFLIX,
        R.drawable.ic_app_youtube to KeyDeviceCommon.LAUNCH_YOUTUBE,
        R.drawable.ic_app_prime_video to KeyDeviceCommon.LAUNCH_PRIME_VIDEO,
        R.drawable.ic_app_display to KeyDeviceCommon.LAUNCH_DISPLAY
    )

    fun launchApp(key: KeyDeviceCommon) {
        // Goes through the shared TvKeyMaps instance, so the key reaches whichever TV that
        // instance is connected to.
        TvKeyMaps.instance.sendKey(key)
    }
}
