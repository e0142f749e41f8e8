/*
 * Exposes device media as a flow that emits Loading, then Success with the full list. The
 * MediaStore query runs on Dispatchers.Default. Because queryMedia fills the list through a
 * callback it invokes before returning, the awaited async block finishes only after data is
 * populated.
 */
package com.ralretia.vn.data.repositories.read_file

import javax.inject.Inject
import com.ralretia.vn.data.entities.DataState
import com.ralretia.vn.data.models.read_file.MediaModel
import com.ralretia.vn.data.models.read_file.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ReadFileLocalRepositoryImpl @Inject constructor(
    private val readFileLocal: ReadFileLocalDataSource
) :
    ReadFileRepository {

    override suspend fun getLocalData(type: MediaType): Flow<DataState<List<MediaModel>>> {
        return  flow {
            emit(DataState.Loading())
            val data: MutableList<MediaModel> = mutableListOf()
            withContext(Dispatchers.Default) {
                val promise = async {
                    readFileLocal.queryMedia(type) {
                        data.addAll(it)
                    }
                }
                promise.await()
            }
            // Emitting outside withContext keeps emission in the collector's context, as the flow
            // builder requires.
            emit(DataState.Success(data))
        }
    }
}
