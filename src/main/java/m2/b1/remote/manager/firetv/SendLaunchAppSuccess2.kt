/*
 * Builds a response callback that ignores the possibly null body and reports SEND_SUCCESS.
 */
package m2.b1.remote.manager.firetv

import m2.b1.remote.model.TvSateSendKey
import okhttp3.ResponseBody

private fun onSuccess(onResult: (TvSateSendKey) -> Unit): (ResponseBody?) -> Unit = {
    onResult(TvSateSendKey.SEND_SUCCESS)
}
