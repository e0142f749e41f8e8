/*
 * Sends Android permission requests to one of four requester objects, choosing by which
 * PermissionLists list holds each permission, and then reports grant or denial. initialize must be
 * called with a Fragment before anything else, because the requesters stay null until then.
 * requestPermission splits its array into groups and adds them to a shared queue.
 * requestFullPermission then drains the queue one group at a time, and each requester's callback
 * starts the next group. When the queue is empty, a fresh checkPermissions decides between onGrand
 * and onDenied.
 */
package com.ralretia.b1_team.permission

import androidx.fragment.app.Fragment
import com.ralretia.b1_team.permission.custom.Custom
import com.ralretia.b1_team.permission.directly.Directly
import mediator.PermissionMediator
import permission.xiaomi.XiaomiPermission

object PermissionB1 {
    /**
     * Holds permission groups still waiting to be requested, each tagged with the requester type
     * that handles it, and is consumed from the front.
     */
    private val pendingRequests = ArrayDeque<Pair<PermissionType, List<String>>>()

    private var directlyRequester: Directly? = null
    private var mediatorRequester: PermissionMediator? = null
    private var xiaomiRequester: XiaomiPermission? = null
    private var customRequester: Custom? = null

    fun initialize(fragment: Fragment){
        directlyRequester = Directly(fragment)
        mediatorRequester = PermissionMediator(fragment)
        xiaomiRequester  = XiaomiPermission(fragment)
        // Custom is handed the Directly and Mediator requesters, so both must be built before it.
        customRequester = Custom(fragment, directlyRequester!!, mediatorRequester!!)
    }

    // Requests the queued permission groups one after another, then calls onRequestFull.
    private fun requestFullPermission(onRequestFull: () -> Unit) {
        // Removing the group before it is requested means each group is asked once, and the
        // recursive callback moves on to the next one.
        val pending = pendingRequests.removeFirstOrNull()
        if (pending != null) {
            when (pending.first) {
                PermissionType.Mediator -> mediatorRequester?.requestPermissions(*pending.second.toTypedArray()) { requestFullPermission(onRequestFull) }
                PermissionType.Xiaomi -> xiaomiRequester?.requestPermissions(*pending.second.toTypedArray()) { requestFullPermission(onRequestFull) }
                PermissionType.Directly -> directlyRequester?.requestPermissions(*pending.second.toTypedArray()) { requestFullPermission(onRequestFull) }
                PermissionType.Custom -> customRequester?.requestPermissions(*pending.second.toTypedArray()) { requestFullPermission(onRequestFull) }
                else -> onRequestFull()
            }
        } else {
            // An empty queue ends the chain and runs the final check.
            onRequestFull()
        }
    }

    fun checkPermissions(vararg allPermissions: String): Boolean {
        // Starts as true, so a call whose permissions match no list, or whose requesters are still
        // null, returns true.
        var result = true

        // A permission found in several lists is checked by every matching requester.
        val directlyRequested = allPermissions.filter { PermissionLists.manifestPermissions.contains(it) }
        if (directlyRequested.isNotEmpty() && directlyRequester != null) {
            result = directlyRequester!!.hasPermissions(*directlyRequested.toTypedArray())
        }

        val mediatorRequested = allPermissions.filter { PermissionLists.settingsPermissions.contains(it) }
        if (mediatorRequested.isNotEmpty() && mediatorRequester != null) {
            val granted = mediatorRequester!!.hasPermissions(*mediatorRequested.toTypedArray())
            // Once result is false it stays false, though later requesters are still queried. For
            // example, Directly false and Mediator true gives false.
            if (result) result = granted
        }

        val xiaomiRequested = allPermissions.filter { PermissionLists.vendorPermissions.contains(it) }
        if (xiaomiRequested.isNotEmpty() && xiaomiRequester != null) {
            val granted = xiaomiRequester!!.hasPermissions(*xiaomiRequested.toTypedArray())
            if (result) result = granted
        }

        val customRequested = allPermissions.filter { PermissionLists.customPermissions.contains(it) }
        if (customRequested.isNotEmpty() && customRequester != null) {
            val granted = customRequester!!.hasPermissions(*customRequested.toTypedArray())
            if (result) result = granted
        }

        return result
    }

    fun requestPermission(
        allPermissions: Array<String>,
        onGrand: () -> Unit,
        onDenied: () -> Unit
    ) {
        // The final check covers only this call's array.
        val directly = allPermissions.filter { PermissionLists.manifestPermissions.contains(it) }
        val mediator = allPermissions.filter { PermissionLists.settingsPermissions.contains(it) }
        val vendor = allPermissions.filter { PermissionLists.vendorPermissions.contains(it) }

        val customPermissions = allPermissions.filter { PermissionLists.customPermissions.contains(it) }
        if (customPermissions.isNotEmpty()) {
            // Groups are queued as Custom, Directly, Mediator, Xiaomi, and they are requested in
            // that order. For example, with A only in the manifest list and B only in the settings
            // list, the queue holds Directly [A] and then Mediator [B].
            pendingRequests.add(PermissionType.Custom to customPermissions)
        }
        if (directly.isNotEmpty()) {
            pendingRequests.add(PermissionType.Directly to directly)
        }
        if (mediator.isNotEmpty()) {
            pendingRequests.add(PermissionType.Mediator to mediator)
        }
        if (vendor.isNotEmpty()) {
            pendingRequests.add(PermissionType.Xiaomi to vendor)
        }

        requestFullPermission {
            // The outcome comes from re-checking the current grant state, not from the individual
            // requester callbacks.
            if (checkPermissions(*allPermissions)) {
                onGrand()
            } else {
                onDenied()
            }
        }
    }
}
