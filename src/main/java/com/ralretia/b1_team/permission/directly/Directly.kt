/*
 * Checks and requests Android runtime permissions for a fragment through kpermissions:
 * hasPermission reads statuses via the fragment's activity, while requestPermission builds a
 * request from the fragment, attaches a one-shot listener and sends it.
 */
package com.ralretia.b1_team.permission.directly

import androidx.fragment.app.Fragment
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.extension.checkPermissionsStatus
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.isGranted
import com.fondesa.kpermissions.request.PermissionRequest
import com.ralretia.b1_team.permission.base.Base

class Directly(
    private val fragment: Fragment
) : Base(fragment){
    override fun hasPermission(
        permissions: Array<out String>,
        yourServiceName: String
    ): Boolean {
        // Yields false when the fragment has no activity. The permissions array must be non-empty,
        // because first() throws otherwise, and the first entry is checked again through the
        // spread.
        return fragment.activity?.let { it.checkPermissionsStatus(permissions.first(), *permissions) }?.all {
            it.isGranted()
        } ?: false
    }

    override fun requestPermission(
        permissions: Array<out String>,
        onCallBack: () -> Unit
    ) {
        val request = fragment.permissionsBuilder(permissions.first(), *permissions)
            .build()
        // One-shot listener: it removes itself after the first result
        request.addListener(object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
                // Runs on any result, so the callback does not learn whether the permissions were
                // granted.
                onCallBack()
                request.removeListener(this)
            }

        })
        request.send()
    }

    override fun dispatchPermission(permission: String){

    }

}
