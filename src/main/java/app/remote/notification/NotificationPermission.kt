/*
 * Asks for the notification-posting permission on behalf of a fragment and reports the outcome
 * through grant or deny callbacks. The result launcher is registered when the object is built, so
 * the object must be constructed early in the fragment's lifecycle. Each request overwrites the
 * stored callbacks, and the launcher's result goes to whichever pair was stored last.
 */
package app.remote.notification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class NotificationPermission(private val fragment: Fragment) {
    private var onGrantCallback: (() -> Unit)? = null
    private var onDenyCallback: (() -> Unit)? = null

    private val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            handleResult(isGranted)
        }

    private fun handleResult(granted: Boolean) {
        if (granted) {
            onGrantCallback?.invoke()
        } else {
            onDenyCallback?.invoke()
        }
    }

    /**
     * onDeny comes first, so a trailing lambda binds to onGrant. When the permission is already
     * granted, or below API 33, onGrant runs at once and the launcher is skipped; a null context
     * also falls through to the launcher.
     */
    fun requestNotificationPermission(onDeny: () -> Unit = {}, onGrant: () -> Unit = {}) {
        this.onGrantCallback = onGrant
        this.onDenyCallback = onDeny
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (fragment.context != null && ContextCompat.checkSelfPermission(
                    fragment.context!!,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onGrant.invoke()
            } else {
                permissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        } else {
            onGrant.invoke()
        }
    }
}
