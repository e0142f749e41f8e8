/*
 * Maps permission keys such as "PER_WRITE_ALL", "PER_READ_PHOTO" or "PER_AUTO_START" to platform
 * checks and requests, which differ by API level and, for auto-start, by device manufacturer.
 * hasPermission answers at once by combining per-key checks. requestPermission fills the shared
 * queue from Base and calls dispatchNext, which pops one key and routes it through
 * dispatchPermission to a request method. Each step ends by calling dispatchNext, either directly,
 * through a completion lambda or through the launcher result in Base. Keys are therefore handled
 * strictly one after another until the queue empties and the stored onCallBack runs.
 */
package com.ralretia.b1_team.permission.custom

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import com.ralretia.b1_team.permission.base.Base
import com.ralretia.b1_team.permission.directly.Directly
import mediator.PermissionMediator

/**
 * directly performs ordinary runtime permission checks and requests, while mediator receives only
 * the all-files settings action on API 30 and above.
 */
class Custom(
    private val fragment: Fragment,
    private val directly: Directly,
    private val mediator: PermissionMediator
) : Base(fragment), PermissionHandler {

    override fun isGranted(): Boolean {
        // On API 30 and above the check is MANAGE_EXTERNAL_STORAGE; below that it is
        // WRITE_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) directly.hasPermission(
            arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")
        ) else directly.hasPermission(
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        )
    }

    override fun requestReadWriteAllFilePermission() {
        // On API 30 and above a settings action string, not a permission name, goes to mediator;
        // both branches pass dispatchNext so the queue moves on after the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) mediator.requestPermission(
            arrayOf("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"),

            { dispatchNext() }
        )
        else directly.requestPermission(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), { dispatchNext() })

    }

    /**
     * Picks a manufacturer-specific settings activity, matched case-insensitively. The result
     * returns through the Base launcher, whose callback pops the queue the same way dispatchNext
     * does.
     */
    override fun openSettings() {
        try {
            val intent = Intent()
            // This has no else branch, so an unmatched manufacturer leaves the intent with no
            // component set.
            when {
                "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) -> intent.component =
                    ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )

                "oppo".equals(Build.MANUFACTURER, ignoreCase = true) -> intent.component =
                    ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                    )

                "vivo".equals(Build.MANUFACTURER, ignoreCase = true) -> intent.component =
                    ComponentName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                    )

                "letv".equals(Build.MANUFACTURER, ignoreCase = true) -> intent.component =
                    ComponentName(
                        "com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity"
                    )

                "honor".equals(Build.MANUFACTURER, ignoreCase = true) -> intent.component =
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"
                    )

                "asus".equals(Build.MANUFACTURER, ignoreCase = true) -> intent.component =
                    ComponentName(
                        "com.asus.mobilemanager",
                        "com.asus.mobilemanager.powersaver.PowerSaverSettings"
                    )

                "nokia".equals(Build.MANUFACTURER, ignoreCase = true) -> intent.component =
                    ComponentName(
                        "com.evenwell.powersaving.g3",
                        "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"
                    )

                "huawei".equals(Build.MANUFACTURER, ignoreCase = true) -> intent.component =
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                    )
            }
            // This launches even when no manufacturer matched, with an intent that has no
            // component. If the launch throws, the queue continues with the next key.
            launcher.launch(intent)
        } catch (_: Exception) {
            // The launcher callback never fires when an exception is thrown, so the queue has to
            // be advanced here, or onCallBack would never run.
            dispatchNext()
        }
    }

    override fun hasReadFileMediaPermission(perm: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // On API 33 and above each media key maps to its own permission, and unknown keys fall
            // back to READ_MEDIA_IMAGES. Below 33, every key checks READ_EXTERNAL_STORAGE; for
            // example, "PER_READ_AUDIO" on API 32 checks READ_EXTERNAL_STORAGE.
            when (perm) {
                "PER_READ_PHOTO" -> directly.hasPermission(arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES))
                "PER_READ_VIDEO" -> directly.hasPermission(arrayOf(android.Manifest.permission.READ_MEDIA_VIDEO))
                "PER_READ_AUDIO" -> directly.hasPermission(arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO))
                else -> directly.hasPermission(arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES))
            }
        else
            directly.hasPermission(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    override fun isRationaleNeeded(): Boolean {
        return try {
            // True only for the same eight manufacturer names that openSettings handles.
            // hasPermission uses this for "PER_AUTO_START", so the result depends on the device
            // maker alone.
            when {
                "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) -> true
                "oppo".equals(Build.MANUFACTURER, ignoreCase = true) -> true
                "vivo".equals(Build.MANUFACTURER, ignoreCase = true) -> true
                "letv".equals(Build.MANUFACTURER, ignoreCase = true) -> true
                "honor".equals(Build.MANUFACTURER, ignoreCase = true) -> true
                "asus".equals(Build.MANUFACTURER, ignoreCase = true) -> true
                "nokia".equals(Build.MANUFACTURER, ignoreCase = true) -> true
                "huawei".equals(Build.MANUFACTURER, ignoreCase = true) -> true
                else -> false
            }
        } catch (_: Exception) {
            // A failure here gives the same answer as an unmatched manufacturer.
            false
        }
    }

    override fun requestReadFileMediaPermission(perm: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // Uses the same key-to-permission mapping as hasReadFileMediaPermission, so a key is
            // checked and requested against the same permission.
            when (perm) {
                "PER_READ_PHOTO" -> directly.requestPermission(
                    arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                    { dispatchNext() }
                )

                "PER_READ_VIDEO" -> directly.requestPermission(
                    arrayOf(android.Manifest.permission.READ_MEDIA_VIDEO),
                    { dispatchNext() }
                )

                "PER_READ_AUDIO" -> directly.requestPermission(
                    arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO),
                    { dispatchNext() }
                )

                else -> directly.requestPermission(
                    arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                    { dispatchNext() }
                )
            }
        else
            directly.requestPermission(
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                { dispatchNext() }
            )
    }

    override fun isAutoStartEnabled(): Boolean {
        // On API 30 and above this returns true with no check; below that it checks
        // WRITE_EXTERNAL_STORAGE. It is paired with requestWritePublicFilePermission, which skips
        // the request on those same levels.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            true
        else
            directly.hasPermission(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))

    }

    override fun requestWritePublicFilePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            // There is nothing to request, so the next key is dispatched at once; consecutive
            // skipped keys recurse through dispatchNext and dispatchPermission.
            dispatchNext()
        else
            directly.requestPermission(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), { dispatchNext() })
    }

    override fun hasPermission(permissions: Array<out String>, yourServiceName: String): Boolean {
        // Keys are combined as a logical AND. Once the result is false, later checks are skipped.
        // Unknown keys leave it unchanged, so an empty array returns true. Example:
        // ["PER_WRITE_PUBLIC", "PER_READ_VIDEO"] on API 33 gives true from the first key, then the
        // READ_MEDIA_VIDEO result.
        var check = true
        for (perm in permissions) {
            check = when (perm) {
                "PER_WRITE_ALL" -> if (check) isGranted() else check
                "PER_WRITE_PUBLIC" -> if (check) isAutoStartEnabled() else check
                "PER_READ_PHOTO", "PER_READ_VIDEO", "PER_READ_AUDIO" -> if (check) hasReadFileMediaPermission(perm) else check
                "PER_AUTO_START" -> if (check) isRationaleNeeded() else check
                else -> check
            }
        }
        return check
    }

    override fun dispatchPermission(perm: String) {
        // Routes one popped key to its request method; the three media keys share a method that
        // receives the key itself.
        when (perm) {
            "PER_WRITE_ALL" -> requestReadWriteAllFilePermission()
            "PER_WRITE_PUBLIC" -> requestWritePublicFilePermission()
            "PER_READ_AUDIO",
            "PER_READ_PHOTO",
            "PER_READ_VIDEO" -> requestReadFileMediaPermission(perm)
            "PER_AUTO_START" -> openSettings()
        }
    }

    override fun requestPermission(permissions: Array<out String>,
        onCallBack: () -> Unit) {
        // Permissions are requested one by one; each result continues with the next queued one
        permissionQueue.clear()
        // Clearing first means a new call drops any keys still pending from an earlier one.
        // Duplicate keys are kept and dispatched twice, and an empty array runs onCallBack
        // immediately.
        permissionQueue.addAll(permissions.toList())
        // This is stored before dispatching because dispatchNext, which the request lambdas call,
        // reads the property when they fire, not when they are created.
        this.onCallBack = onCallBack
        dispatchNext()
    }

    private fun dispatchNext() {
        // Example: with the queue ["PER_WRITE_ALL", "PER_READ_PHOTO"], the first call dispatches
        // "PER_WRITE_ALL", and its callback dispatches "PER_READ_PHOTO". That key's callback finds
        // the queue empty and runs onCallBack.
        permissionQueue.removeFirstOrNull()?.let { dispatchPermission(it) } ?: onCallBack()
    }


}
