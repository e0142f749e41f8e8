/*
 * Turns an OkHttp result into TvSateSendKey: a network failure or non-2xx status gives SEND_ERROR,
 * a 2xx status SEND_SUCCESS.
 */
package m2.b1.remote.manager.roku

import java.io.IOException
import m2.b1.remote.model.TvSateSendKey

class RokuSendCallback(
    private val function: (TvSateSendKey) -> Unit
) : okhttp3.Callback {

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        function.invoke(TvSateSendKey.SEND_ERROR)
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        function.invoke(
            if (response.isSuccessful) TvSateSendKey.SEND_SUCCESS
            else TvSateSendKey.SEND_ERROR
        )
        // Closed after reporting so the connection is released.
        response.close()
    }
}
