/*
 * Adapts a Retrofit callback to two lambdas, one for success and one for error.
 */
package m2.b1.remote.manager.firetv

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A 2xx answer goes to onSuccess with its body; any other status or a failed call to onError.
 */
class EnqueueCallCallback(
    private val onSuccess: (ResponseBody?) -> Unit,
    private val onError: () -> Unit,
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // isSuccessful covers status codes 200 to 299; the body passed on may be null.
        if (response.isSuccessful) onSuccess(response.body()) else onError()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onError()
    }
}
