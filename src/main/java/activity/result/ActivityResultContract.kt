package activity.result

import android.content.Context
import android.content.Intent

/**
 * Subclasses must implement createIntent and parseResult. getSynchronousResult returns null unless
 * overridden, which per its KDoc means the result is always produced asynchronously through the
 * intent.
 */
abstract class ActivityResultContract<I, O> {

    /**
     * An optimization class which allows to provide a result synchronously.
     */
    class SyncResult<T>(val value: T)

    /**
     * Create an intent that can be used in [android.app.Activity.startActivityForResult].
     *
     * @param context to be used during the call.
     * @param input to be converted to an intent.
     *
     * @return the Intent used to start for result.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Optional method to provide a synchronous execution of result for the given contract.
     *
     * @param context to be used during the call.
     * @param input the input provided during creation of intent.
     *
     * @return result of the call encoded as [SyncResult] or null if the contract
     * needs to be executed asynchronously.
     */
    open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? = null

    /**
     * Convert result obtained from [android.app.Activity.onActivityResult] to [O].
     *
     * @param resultCode returned by the [android.app.Activity].
     * @param intent returned by the [android.app.Activity].
     *
     * @return parsed result.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
