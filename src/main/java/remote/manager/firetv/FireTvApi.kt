/*
 * Declares the Retrofit HTTP endpoints for controlling a Fire TV: listing and launching apps,
 * sending text, media and navigation actions, and displaying and verifying a PIN. Each method
 * returns an unexecuted Call whose raw response body the caller reads. Paths without a leading
 * slash resolve against the base URL's path, while those starting with a slash replace it.
 */
package remote.manager.firetv

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FireTvApi {
    @GET("/v1/FireTV/apps")
    fun getApps(): Call<ResponseBody>

    @POST("/v1/FireTV/app/{id}")
    fun launchApp(
        @Path("id") appId: String,
    ): Call<ResponseBody>

    @POST("/v1/FireTV/text")
    fun sendText(
        @Body body: RequestBody,
    ): Call<ResponseBody>

    @POST("/v1/media")
    fun sendMedia(
        @Query("action") command: String,
        @Body body: RequestBody,
    ): Call<ResponseBody>

    @POST("/apps/FireTVRemote")
    fun openRemoteApp(): Call<ResponseBody>

    @POST("v1/FireTV")
    fun sendAction(@Query("action") action: String): Call<ResponseBody>

    @POST("/v1/FireTV/app/settings")
    fun getAppSettings(): Call<ResponseBody>

    @POST("v1/FireTV/pin/display")
    fun displayPin(@Body body: RequestBody): Call<ResponseBody>

    @POST("v1/FireTV/pin/verify")
    fun verifyPin(@Body body: RequestBody): Call<ResponseBody>
}
