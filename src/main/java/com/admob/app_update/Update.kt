/*
 * Calls nextAction at once on the caller's thread and performs no check of its own.
 */
package com.admob.app_update

/**
 * The update check that runs before the app leaves its splash ad. Only the Play Store can answer
 * whether a newer version exists, and none is reachable from this build, so the flow goes on at
 * once.
 */
object Update {
    fun checkUpdate(nextAction: () -> Unit) {
        nextAction()
    }
}
