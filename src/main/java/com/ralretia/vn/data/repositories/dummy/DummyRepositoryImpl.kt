/*
 * Backs DummyRepository with the API and MMKVCache. All three calls go through load, which takes a
 * cache read, a suspending request and a merge step. Because the flows are cold, both the cache
 * read and the request happen again on every collection, not when the method is called.
 */
package com.ralretia.vn.data.repositories.dummy

import android.app.Application
import api.ApiService
import com.ralretia.vn.data.entities.DataState
import com.ralretia.vn.data.entities.remote.dummy.DummyCustomFieldsRemoteEntity
import com.ralretia.vn.data.entities.remote.dummy.DummyRemoteEntity
import com.ralretia.vn.data.mmkv.MMKVCache
import com.ralretia.vn.data.models.DummyCategoryModel
import com.ralretia.vn.data.models.DummyModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Each flow emits Loading with the cached data, then Success with the server's answer merged into
 * the cache, or Error with the cached data when the request fails.
 */
class DummyRepositoryImpl @Inject constructor(
    private val application: Application,
    private val api: ApiService
) : DummyRepository {

    /**
     * Merges the cached list with the response through mergeDummies, keyed by this category id.
     */
    override suspend fun getDummyList(categoryId: String): Flow<DataState<out List<DummyModel>>> = load({ MMKVCache.getListDummy(categoryId) }, { api.getDummyList(categoryId) }) { cached, response ->
        mergeDummies(cached, response, categoryId)
    }

    /**
     * mergeCategories receives the response first and the cached list second, the reverse of the
     * lambda's order.
     */
    override suspend fun getDummyCategories(): Flow<DataState<out List<DummyCategoryModel>>> = load({ MMKVCache.getListCategory() }, { api.getDummyCategories() }) { cached, response ->
        mergeCategories(response, cached)
    }

    /**
     * Here the "cached" value is the dummy as given, so Loading and Error carry the caller's own
     * object.
     */
    override suspend fun saveDummy(dummy: DummyModel): Flow<DataState<DummyModel>> = load({ dummy }, {
        api.saveDummy(
            DummyRemoteEntity(dummy.id, dummy.idCategory, dummy.priority, DummyCustomFieldsRemoteEntity(dummy.remotePath))
        )
    }) { local, saved ->
        val merged = local.copy(
            id = saved.id,
            idCategory = saved.idCategory,
            priority = saved.priority,
            remotePath = saved.customFields?.remotePath ?: ""
        )
        // Written with replace false, so only this dummy changes in the category's stored list. It
        // is filed under the category id the server returned.
        MMKVCache.saveListDummy(listOf(merged), merged.idCategory, false)
        merged
    }

    private fun <T, R> load(
        cached: () -> T,
        request: suspend () -> R,
        merge: (T, R) -> T
    ): Flow<DataState<T>> = flow {
        // Read inside the flow builder, so it runs in the collector's context every time the flow
        // is collected.
        val data = cached()
        emit(DataState.Loading(data))
        val response = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(DataState.Error(e, data))
            // Ends the flow after Error, so a failed request never emits Success.
            return@flow
        }
        // merge runs only after a successful response, and it gets the same data Loading carried.
        emit(DataState.Success(merge(data, response)))
    }
}
