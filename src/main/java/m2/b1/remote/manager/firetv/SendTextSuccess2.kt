/*
 * Wraps onResult in a callback matching enqueueCall's onSuccess; the body is ignored, SEND_SUCCESS
 * reported.
 */
package m2.b1.remote.manager.firetv

import m2.b1.remote.model.TvSateSendKey
import okhttp3.ResponseBody

private fun onSuccess(onResult: (TvSateSendKey) -> Unit): (ResponseBody?) -> Unit = {
    onResult(TvSateSendKey.SEND_SUCCESS)
}
