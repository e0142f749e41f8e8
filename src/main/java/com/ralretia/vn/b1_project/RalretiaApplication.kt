/*
 * Application class, set up for Hilt, that starts the process-wide services in onCreate. These are
 * language support, MMKV storage, Firebase with the ads SDK, crash recovery, the TV remote
 * controller and in-app purchases. initServices starts Firebase before AdsSDK.init, which is given
 * a remote-config key. The ad event listener is a property, so it already exists when initServices
 * passes it in.
 */
package com.ralretia.vn.b1_project

import android.app.Application
import com.admob.AdEventListener
import com.admob.AdType
import com.admob.ads.AdsSDK
import com.example.iaplibrary.IapConnector
import com.google.firebase.FirebaseApp
import com.hjq.language.MultiLanguages
import com.tencent.mmkv.MMKV
import com.ralretia.vn.b1_project.ui.MainActivity
import com.zxy.recovery.callback.RecoveryCallback
import com.zxy.recovery.core.Recovery
import dagger.hilt.android.HiltAndroidApp
import m2.b1.remote.connect.TvRemoteController

@HiltAndroidApp
class RalretiaApplication : BaseApplication() {
    private fun initServices() {
        FirebaseApp.initializeApp(this)
        // Ad settings come from the named JSON asset and the "ads_config" remote-config key. Both
        // the test and debug flags are off.
        AdsSDK.init(
            context = this,
            pathJsonConfig = "admod_id_ads.json",
            remoteConfigKey = "ads_config",
            isTest = false
        )
            .setAdEventListener(adListener)
            .setAppKey("YOUR_APP_KEY")
            .setDebugMode(false)
    }

    override fun onCreate() {
        super.onCreate()
        MultiLanguages.init(this)

        // MMKV must be initialized before any code reads or writes MMKV storage, including the
        // services started below.
        MMKV.initialize(this)

        initServices()

        // Every method of this callback has an empty body, so recovery events are received but
        // nothing is done with them.
        class AppRecoveryCallback : RecoveryCallback {
            override fun a(text: String?) {
            }

            override fun throwable(throwable: Throwable?) {
            }

            override fun c(tag: String?) {
            }

            override fun exception(
                tag: String?,
                title: String?,
                msg: String?,
                type: Int
            ) {
            }
        }

        // Sets MainActivity as the main page, turns stack recovery on and background recovery off,
        // and calls init last, after all settings.
        Recovery.getInstance()
            .debug(false)
            .recoverInBackground(false)
            .recoverStack(true)
            .mainPage(MainActivity::class.java)
            .recoverEnabled(true)
            .callback(AppRecoveryCallback())
            .silent(false, Recovery.SilentMode.RECOVER_ACTIVITY_STACK)
            .init(this)

        TvRemoteController.init(applicationContext)
        IapConnector.initIap(this, "iap_id.json",3000L, false)
    }

    /**
     * Property initializers run when the object is constructed, so this listener exists before
     * onCreate calls initServices. Its only override, onAdLoaded, does nothing.
     */
    private val adListener = object : AdEventListener{
        override fun onAdLoaded(adUnit: String, adType: AdType) {

        }
    }
}
