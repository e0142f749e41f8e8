package m2.b1.remote.manager.firetv

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Builds the coroutine block that enqueues the asynchronous network call and hands its outcome to the callbacks.
 * @param onSuccess Callback for a successful response.
 * @param onError Callback for a failed response.
 */
fun enqueueCall(
    call: Call<ResponseBody>,
    onSuccess: (ResponseBody?) -> Unit,
    onError: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    call.enqueue(EnqueueCallCallback(onSuccess, onError))
}
