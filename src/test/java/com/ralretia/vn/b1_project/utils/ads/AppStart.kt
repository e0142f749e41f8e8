/*
 * Brings up the ads, billing and MMKV storage the app starts with, in one call that tests make
 * from their set-up, after faking a connected Wi-Fi network. onWifi builds a connected Wi-Fi
 * NetworkInfo and gives it the type name the shadow leaves out. It then installs that info both as
 * the Wi-Fi entry and as the active network. startAdsAndBilling next initializes MMKV, AdsSDK and
 * IapConnector with their config file names. Finally it runs the looper so their start-up work
 * settles before tests use them.
 */
package com.ralretia.vn.b1_project.utils.ads

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.admob.ads.AdsSDK
import com.example.iaplibrary.IapConnector
import com.ralretia.vn.b1_project.runFor
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

/**
 * The ads and billing part of the app's start (RalretiaApplication.onCreate), on Wi-Fi, then idle.
 * (Robolectric's network infos have no type name, which AdsUtils reads.)
 */
fun startAdsAndBilling(): Application {
    val app = onWifi()
    MMKV.initialize(app)
    AdsSDK.init(context = app, pathJsonConfig = "admod_id_ads.json", remoteConfigKey = "ads_config", isTest = false)
    IapConnector.initIap(app, "iap_id.json", 3000L, false)
    // The splash's first ad call brings AdsUtils up, which joins premium to the billing answers.
    AdsUtils.interstitialGeneralSpace
    runFor(4)
    return app
}

/** The device is on Wi-Fi (ad slots show only when online). */
fun onWifi(): Application {
    val app = RuntimeEnvironment.getApplication()
    val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    // The field name must match the platform's NetworkInfo field, or setField throws.
    ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
    val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    // Both entries are set, so lookups by type and by active network see the same Wi-Fi info.
    connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
    connectivity.setActiveNetworkInfo(wifi)
    return app
}
