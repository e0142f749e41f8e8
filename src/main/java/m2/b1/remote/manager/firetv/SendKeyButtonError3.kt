/*
 * Builds a no-argument error callback that always reports SEND_ERROR through onResult.
 */
package m2.b1.remote.manager.firetv

import m2.b1.remote.model.TvSateSendKey

private fun onError(onResult: (TvSateSendKey) -> Unit): () -> Unit = {
    onResult(TvSateSendKey.SEND_ERROR)
}
