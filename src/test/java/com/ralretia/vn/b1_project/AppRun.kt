/*
 * Helpers that the Robolectric tests share. They start MainActivity the way the launcher does,
 * move the main looper's clock forward, and read which navigation destination and fragment the
 * NavHostFragment shows. Every reader goes through the private navHost lookup, so each one works
 * only on an activity whose layout holds R.id.nav_host_fragment.
 */
package com.ralretia.vn.b1_project

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as the launcher does: the real RalretiaApplication and MainActivity. */
fun launchApp(
    intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
): MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

/** Lets the main thread run for [seconds] of its clock. */
fun runFor(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/**
 * The lookup runs again on each access instead of being stored, so it follows the current fragment
 * manager. The cast throws if the container holds anything other than a NavHostFragment.
 */
private val FragmentActivity.navHost: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** The navigation destination that shows. */
fun FragmentActivity.destination(): Int? = navHost.navController.currentDestination?.id

/** The fragment that shows. */
fun FragmentActivity.screenFragment(): Fragment? = navHost.childFragmentManager.primaryNavigationFragment

/**
 * Unlike screenFragment, this throws instead of returning null when no fragment shows or when the
 * fragment is not a BaseFragment.
 */
fun FragmentActivity.screen(): BaseFragment<*, *> = screenFragment() as BaseFragment<*, *>
