/*
 * Provides a fragment-bound base for permission flows. Subclasses check and request permission
 * keys, and a shared queue holds the keys still to request. The launcher resumes that queue, or
 * runs the stored callback once it is empty.
 */
package com.ralretia.b1_team.permission.base

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

abstract class Base(
    fragment: Fragment
){
    val permissionQueue = ArrayDeque<String>()
    // After returning from a settings screen, continue with the next queued permission or finish
    val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        permissionQueue.removeFirstOrNull()?.let { dispatchPermission(it) } ?: onCallBack()
    }
    var onCallBack: () -> Unit = {}
    abstract fun hasPermission(permissions: Array<out String>, yourServiceName: String = ""): Boolean
    abstract fun requestPermission(permissions: Array<out String>,onCallBack: () -> Unit = {})
    abstract fun dispatchPermission(perm: String)

    fun hasPermissions(vararg permissions: String): Boolean = hasPermission(permissions)

    fun requestPermissions(vararg permissions: String, onCallBack: () -> Unit) = requestPermission(permissions, onCallBack)
}
