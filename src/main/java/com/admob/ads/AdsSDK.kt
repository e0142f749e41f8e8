/*
 * Holds the ad module's shared state: the ad spaces that the banner, interstitial and app-open
 * objects look up by name, the switches that canShowAds checks, and a weak reference to the newest
 * activity. init must run first, because context is lateinit and the spaces start empty. It reads
 * the asset JSON, applies the remote-config value already active, and applies it again once a
 * fetch succeeds. The setters return the object so that they can be chained after init.
 */
package com.admob.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.admob.ActivityLifecycleAdapter
import com.admob.AdEventListener
import com.admob.AdsChild
import com.admob.AdsList
import com.admob.isNetworkAvailable
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.lang.ref.WeakReference

/**
 * Entry point of the ads module: the ad spaces come from the bundled JSON file, and the remote
 * config value under the given key (same shape) replaces the spaces it names once fetched.
 */
object AdsSDK {
    lateinit var context: Application
        private set
    var eventListener: AdEventListener = object : AdEventListener {}
        private set

    private var spaces: List<AdsChild> = emptyList()
    private var testMode = false
    private var debugMode = false
    private var appKey = ""
    private var enableAds = true
    private var premium = false
    private var appResumeEnabled = true
    private val excludedActivities = emptyList<Class<out Activity>>()

    /**
     * Weak, so a destroyed activity can still be collected. It is set on both create and resume,
     * so it names the newest activity even before that activity's first resume.
     */
    internal var resumedActivity: WeakReference<Activity>? = null
    internal var fullScreenAdShowing = false

    fun init(context: Context, pathJsonConfig: String, remoteConfigKey: String, isTest: Boolean = false): AdsSDK {
        this.context = context.applicationContext as Application
        testMode = isTest
        // Read eagerly: a missing asset or malformed JSON throws out of init, unlike the remote
        // value, which applyRemote guards.
        spaces = parse(this.context.assets.open(pathJsonConfig).bufferedReader().use { it.readText() })
        this.context.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                resumedActivity = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                resumedActivity = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the one held, so destroying an older
                // activity in the back stack leaves the newer reference alone.
                if (resumedActivity?.get() === activity) resumedActivity = null
            }
        })
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Applied before the fetch so a value activated earlier takes effect at once; on a failed
        // fetch that value simply stays.
        applyRemote(remoteConfig.getString(remoteConfigKey))
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) applyRemote(remoteConfig.getString(remoteConfigKey))
        }
        MobileAds.initialize(this.context)
        return this
    }

    /**
     * A null Gson result and a missing ads array both end as an empty list.
     */
    private fun parse(json: String): List<AdsChild> = Gson().fromJson(json, AdsList::class.java)?.ads ?: emptyList()

    /** A remote list replaces the spaces of the same name; an empty or unreadable value changes nothing. */
    private fun applyRemote(json: String) {
        if (json.isBlank()) return
        // runCatching absorbs malformed remote JSON. A remote list that parses to empty matches no
        // names and so leaves spaces unchanged.
        val remote = runCatching { parse(json) }.getOrNull() ?: return
        val names = remote.map { it.spaceName }.toSet()
        // Local [banner_home, inter_main] with remote [inter_main'] gives [banner_home,
        // inter_main']: the remote entry replaces the local one and moves to the end, and remote
        // names absent locally are appended. If a name appears twice, findChild returns the
        // earlier entry.
        spaces = spaces.filter { it.spaceName !in names } + remote
    }

    fun setAdEventListener(listener: AdEventListener): AdsSDK = apply { eventListener = listener }

    fun setAppKey(key: String): AdsSDK = apply { appKey = key }

    fun setDebugMode(debug: Boolean): AdsSDK = apply { debugMode = debug }

    fun findChild(space: String): AdsChild? = spaces.firstOrNull { it.spaceName == space }

    fun isTestMode(): Boolean = testMode

    fun isEnableAds(): Boolean = enableAds

    fun setEnableAds(enabled: Boolean) {
        enableAds = enabled
    }

    fun isPremium(): Boolean = premium

    fun setPremium(isPremium: Boolean) {
        premium = isPremium
    }

    fun isAppResumeEnabled(): Boolean = appResumeEnabled

    /** Switches the ads shown on app resume off (e.g. while a rewarded ad runs) and on again. */
    fun setAppResumeEnabled(enabled: Boolean) {
        appResumeEnabled = enabled
    }

    /**
     * The gate every ad type checks before loading or showing; the network is checked again on
     * each call.
     */
    fun canShowAds(): Boolean = enableAds && !premium && context.isNetworkAvailable()

    /**
     * A new default request for each load, with no extras added.
     */
    fun getAdRequest(): AdRequest = AdRequest.Builder().build()

    fun getExcludedActivities(): List<Class<out Activity>> = excludedActivities
}
