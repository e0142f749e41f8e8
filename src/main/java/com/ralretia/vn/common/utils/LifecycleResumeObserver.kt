/*
 * Runs a callback once when the fragment next resumes, then unregisters itself; a destroy event
 * unregisters it without calling back.
 */
package com.ralretia.vn.common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleResumeObserver(
    private val onCall: () -> Unit,
    private val fragment: Fragment
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onCall.invoke()
            // Removing itself keeps a later resume from running the callback again.
            fragment.lifecycle.removeObserver(this)
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            fragment.lifecycle.removeObserver(this)
        }
    }
}
