/*
 * Checks and requests special grants that only a system settings screen can give, where each key
 * is a Settings action string. requestPermission loads the actions into the shared permissionQueue
 * and stores onCallBack. dispatchPermission then opens one screen through the inherited launcher.
 * A screen that fails to launch moves straight on to the next queued action, and onCallBack runs
 * once the queue is empty. hasPermission does not open anything; it reads the current system state
 * for each action.
 */
package mediator

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.ralretia.b1_team.permission.base.Base

/**
 * Grants that only a settings screen gives: each key is a Settings action. A request opens the
 * screens one after another and calls back when the last one returns; the check asks the system
 * for the state behind each screen.
 */
class PermissionMediator(private val fragment: Fragment) : Base(fragment) {

    override fun hasPermission(permissions: Array<out String>, yourServiceName: String): Boolean {
        // Without an attached context nothing can be read, so a detached fragment reports not
        // granted.
        val context = fragment.context ?: return false
        // all is true for an empty array, so asking about no actions reports granted.
        return permissions.all { isAllowed(context, it, yourServiceName) }
    }

    /**
     * A screen without a state to read (any other Settings action) counts as allowed.
     */
    private fun isAllowed(context: Context, action: String, serviceName: String): Boolean = when (action) {
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> Settings.canDrawOverlays(context)
        Settings.ACTION_MANAGE_WRITE_SETTINGS -> Settings.System.canWrite(context)
        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES -> context.packageManager.canRequestPackageInstalls()
        // Before Android 11 there is no all-files grant to read, so this check passes on older
        // releases. Exact alarms below follow the same pattern for releases before Android 12.
        Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION ->
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM ->
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS ->
            NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
        // The secure setting holds colon-separated entries of enabled services. A null setting
        // means none is enabled, and the match against serviceName ignores case.
        Settings.ACTION_ACCESSIBILITY_SETTINGS ->
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                ?.split(':')?.any { it.equals(serviceName, ignoreCase = true) } ?: false
        else -> true
    }

    override fun requestPermission(permissions: Array<out String>, onCallBack: () -> Unit) {
        // Clearing first drops whatever an earlier request left queued, and the earlier onCallBack
        // is replaced, so only the newest request is served.
        permissionQueue.clear()
        permissionQueue.addAll(permissions)
        this.onCallBack = onCallBack
        // An empty array skips straight to onCallBack without opening any screen.
        permissionQueue.removeFirstOrNull()?.let { dispatchPermission(it) } ?: onCallBack()
    }

    /**
     * The per-app screens get the package; a screen that cannot open is passed over.
     */
    override fun dispatchPermission(perm: String) {
        val intent = Intent(perm)
        if (perm in PER_APP_ACTIONS) {
            // The package URI opens these screens on this app's own entry rather than on the list
            // of all apps.
            intent.data = Uri.parse("package:" + fragment.requireContext().packageName)
        }
        // On a launch failure the next action is dispatched recursively, so a run of unopenable
        // actions is walked through in one call chain that ends in onCallBack.
        runCatching { launcher.launch(intent) }.onFailure {
            permissionQueue.removeFirstOrNull()?.let { dispatchPermission(it) } ?: onCallBack()
        }
    }

    private companion object {
        val PER_APP_ACTIONS = setOf(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        )
    }
}
