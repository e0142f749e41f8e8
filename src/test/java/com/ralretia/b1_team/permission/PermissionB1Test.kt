/*
 * Exercises PermissionB1 and PermissionMediator through a headless fragment on a resumed
 * FragmentActivity. Keys from PermissionNames are mapped to media permissions and asked one at a
 * time. The outcome reaches a grant or deny callback once the main looper is idled, and the test
 * answers the system dialog by calling onRequestPermissionsResult by hand. The overlay permission
 * instead opens the settings screen and is checked again when the result comes back.
 */
package com.ralretia.b1_team.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralretia.b1_team.permission.custom.PermissionNames
import mediator.PermissionMediator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionB1Test {

    class HostFragment : Fragment() {
        lateinit var mediator: PermissionMediator

        /**
         * Initializes PermissionB1 and builds the mediator in onCreate, when the fragment is
         * attached, so both are bound to this host.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            PermissionB1.initialize(this)
            mediator = PermissionMediator(this)
        }
    }

    private fun host(): Pair<FragmentActivity, HostFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        // commitNow runs onCreate before host returns, so PermissionB1 is already initialized with
        // this fragment when the test starts requesting. The second test expects later requests to
        // go through the newest host.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        return activity to fragment
    }

    @Test
    fun requestIsDeniedThenGranted() {
        val (activity, _) = host()
        var result = ""
        val photos = arrayOf(PermissionNames.READ_PHOTO)

        PermissionB1.requestPermission(photos, { result = "granted" }, { result = "denied" })
        // The request is posted to the main looper; until it is idled, nothing has been asked.
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        // distinct() folds repeats, so the check is only that READ_PHOTO maps to READ_MEDIA_IMAGES
        // and to nothing else.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.distinct())
        // Answers every requested permission with denied, using the request code the shadow
        // recorded.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("denied", result)

        // Once the permission is granted at the application level, the same request ends in the
        // grant callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        PermissionB1.requestPermission(photos, { result = "granted" }, { result = "denied" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("granted", result)
        // one missing media permission turns the whole check false
        assertFalse(PermissionB1.checkPermissions(PermissionNames.READ_PHOTO, PermissionNames.READ_VIDEO))
    }

    @Test
    fun eachKeyIsAskedInTurnAndAnEarlierDenialCountsNoMore() {
        var result = ""
        val (first, _) = host()
        PermissionB1.requestPermission(arrayOf(PermissionNames.READ_AUDIO), { result = "granted" }, { result = "denied" })
        shadowOf(Looper.getMainLooper()).idle()
        // Audio is denied here. The later request on a new host neither asks for audio nor lets
        // that denial count, and it ends in granted.
        val audio = shadowOf(first).lastRequestedPermission
        first.onRequestPermissionsResult(audio.requestCode, audio.requestedPermissions, IntArray(audio.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("denied", result)

        // On a later screen photos are granted already; video is asked next, and granted.
        val (activity, _) = host()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        PermissionB1.requestPermission(arrayOf(PermissionNames.READ_PHOTO, PermissionNames.READ_VIDEO), { result = "granted" }, { result = "denied" })
        shadowOf(Looper.getMainLooper()).idle()
        val video = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO), video.requestedPermissions.distinct())
        // Granted in the shadow before the result arrives, so any recheck after the dialog also
        // sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        activity.onRequestPermissionsResult(video.requestCode, video.requestedPermissions, IntArray(video.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("granted", result)
    }

    @Test
    fun settingsScreenOpensForThePackageAndIsRecheckedOnReturn() {
        val (activity, fragment) = host()
        var called = false

        fragment.mediator.requestPermission(arrayOf(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) { called = true }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.action)
        assertEquals("package:" + activity.packageName, started.intent.dataString)
        assertFalse(fragment.mediator.hasPermissions(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))

        ShadowSettings.setCanDrawOverlays(true)
        // RESULT_CANCELED still ends in the callback and a granted state: the result code is
        // ignored, and the overlay setting is read again on return.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertTrue(called)
        assertTrue(fragment.mediator.hasPermissions(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
    }
}
