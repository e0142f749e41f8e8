/*
 * Hosts the navigation graph, picks its start screen from the first-open flag and an optional
 * language extra, and keeps the system bars hidden. onCreate and onNewIntent both rebuild the
 * graph through navigateToStartScreen. onCreate also starts a Remote Config fetch whose successful
 * result sets AppConfig.adsEnabled.
 */
package com.ralretia.vn.b1_project.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.hjq.language.MultiLanguages
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.AppPreferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Must run after setContentView, because the NavHostFragment is looked up in the inflated
        // layout.
        navigateToStartScreen(intent)
        fetchRemoteConfig()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        navigateToStartScreen(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // hasFocus is not checked, so the bars are hidden again both when focus is gained and when
        // it is lost.
        super.onWindowFocusChanged(hasFocus)
        // Khi có focus trở lại, tiếp tục ẩn thanh điều hướng
        applySystemBarStyle()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped before any resources load, so this activity resolves strings
        // in the language that MultiLanguages holds.
        super.attachBaseContext(
            MultiLanguages.attach(newBase)
        )
    }

    private fun applySystemBarStyle() {
        // Ẩn thanh điều hướng và thanh trạng thái
        val controller = WindowCompat.getInsetsController(window, findViewById<View>(R.id.layoutRoot)!!) ?: return
        controller.hide(WindowInsetsCompat.Type.statusBars())
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        // Hidden bars reappear for a moment on an edge swipe and then hide again on their own.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun navigateToStartScreen(intent: Intent?) {
        try {
            val language = intent?.getStringExtra("LANGUAGE_CURRENT")
            val navController =
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

            val graph =
                navController.navInflater.inflate(R.navigation.main_nav)
            // Onboarding is the start only on a first open whose intent carries LANGUAGE_CURRENT.
            // A first open with no extra, or any later open, starts at splash.
            if (AppPreferences.isFirstOpen) {
                if (language != null) {
                    graph.setStartDestination(R.id.onboardingFragment)
                } else {
                    graph.setStartDestination(R.id.splashFragment)
                }
            } else {
                graph.setStartDestination(R.id.splashFragment)
            }

            // Setting the graph replaces the back stack, so each new intent restarts navigation at
            // the start destination. Any error, such as a missing NavHostFragment, is printed and
            // the current navigation is left as it is.
            navController.setGraph(graph, Bundle().apply {})
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun fetchRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // A zero interval lets every launch fetch fresh values instead of using cached ones.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        val updated = remoteConfig.fetchAndActivate()
        // The settings call is not awaited first. The listener is bound to this activity, so it is
        // dropped if the activity stops before the fetch completes.
        updated.addOnCompleteListener(this) { onRemoteConfigFetched(remoteConfig, it) }
    }

    private fun onRemoteConfigFetched(
        remoteConfig: FirebaseRemoteConfig,
        task: Task<Boolean>
    ) {
        // On failure, AppConfig.adsEnabled keeps its earlier value. On success, the active value
        // is read even when fetchAndActivate reports that nothing new was activated.
        if (task.isSuccessful) {
            AppConfig.adsEnabled = remoteConfig.getBoolean("is_show_iap")
        }
    }
}
