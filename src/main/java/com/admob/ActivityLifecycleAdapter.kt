/*
 * Gives each of the seven overridden Application.ActivityLifecycleCallbacks methods an empty body,
 * so an open subclass overrides only the callbacks it needs and inherits no-ops for the rest.
 */
package com.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        bundle: Bundle
    ) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
