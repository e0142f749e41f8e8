/*
 * Wraps one Processor.startWork call, with a fixed token and nullable runtime extras, as a
 * Runnable so it can be handed to any executor.
 */
package androidx.work.impl.utils

import androidx.annotation.RestrictTo
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class StartWorkRunnable(
    private val processor: Processor,
    private val startStopToken: StartStopToken,
    private val runtimeExtras: WorkerParameters.RuntimeExtras?
) : Runnable {

    override fun run() {
        processor.startWork(startStopToken, runtimeExtras)
    }
}
