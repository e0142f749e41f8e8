/*
 * Adapts an OkHttp callback into a send-key result: a network failure reports an error, and any
 * response reports success.
 */
package m2.b1.remote.manager.samsung

import java.io.IOException
import m2.b1.remote.model.TvSateSendKey
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SendKeyCallback(private val onResult: (TvSateSendKey) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onResult(TvSateSendKey.SEND_ERROR)
    }

    override fun onResponse(call: Call, response: Response) {
        onResult(TvSateSendKey.SEND_SUCCESS)
        // Closing the response releases its connection.
        response.close()
    }
}
