/*
 * Checks and requests permissions on a Xiaomi device through app ops and the security center's
 * permission editor. Each permission string is parsed as a numeric app-op code and checked for
 * this app's uid and package. A request queues the strings and opens the editor for the first one,
 * or runs the callback at once if the array is empty.
 */
package permission.xiaomi

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralretia.b1_team.permission.base.Base

class XiaomiPermission(val fragment: Fragment) : Base(fragment) {
    /**
     * Calls the hidden checkOpNoThrow(int, int, String) by reflection; only MODE_ALLOWED counts as
     * granted, and any throwable, such as a non-numeric op string or a null context, gives true.
     */
    private fun checkOpAllowed(op: String): Boolean {
        return try {
            val manager = fragment.context?.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val result = method.invoke(
                manager,
                op.toInt(),
                android.os.Process.myUid(),
                fragment.context?.packageName
            ) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (t: Throwable) {
            true
        }
    }

    override fun hasPermission(permissions: Array<out String>, yourServiceName: String): Boolean {
        // Once one op is not allowed the accumulator stays false and later ops are not checked; an
        // empty array gives true.
        return permissions.fold(true) { acc, perm ->
            if (!acc) false else checkOpAllowed(perm)
        }
    }

    override fun dispatchPermission(permission: String) {
        // The editor receives this app's package as extra_pkgname, and any exception from
        // launching it is discarded.
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra(
            "extra_pkgname",
            fragment.context?.packageName
        )
        runCatching {
            launcher.launch(intent)
        }
    }

    override fun requestPermission(permissions: Array<out String>, onCallBack: () -> Unit) {
        permissionQueue.clear()
        permissionQueue.addAll(permissions)
        this.onCallBack = onCallBack

        permissionQueue.removeFirstOrNull()?.let {
            dispatchPermission(it)
        } ?: run {
            onCallBack()
        }
    }
}
