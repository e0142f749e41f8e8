/*
 * Wraps onResult in a no-argument callback, fitting enqueueCall's onError, that reports
 * SEND_ERROR.
 */
package m2.b1.remote.manager.firetv

import m2.b1.remote.model.TvSateSendKey

private fun onError(onResult: (TvSateSendKey) -> Unit): () -> Unit = {
    onResult(TvSateSendKey.SEND_ERROR)
}
