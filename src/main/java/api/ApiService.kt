/*
 * Retrofit generates the implementation of these endpoints; each suspend call sends one HTTP
 * request and decodes the response body into the remote entity types.
 */
package api

import com.ralretia.vn.data.entities.remote.dummy.DummyCategoryRemoteEntity
import com.ralretia.vn.data.entities.remote.dummy.DummyRemoteEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The REST endpoints behind DummyRepository. The base URL is set in NetworkModule.
 */
interface ApiService {
    @GET("categories")
    suspend fun getDummyCategories(): List<DummyCategoryRemoteEntity>

    /**
     * categoryId is sent as a query parameter, for example dummies?categoryId=7.
     */
    @GET("dummies")
    suspend fun getDummyList(@Query("categoryId") categoryId: String): List<DummyRemoteEntity>

    @POST("dummies")
    suspend fun saveDummy(@Body dummy: DummyRemoteEntity): DummyRemoteEntity
}
