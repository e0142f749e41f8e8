/*
 * Declares how callers obtain media of one MediaType as a flow of loading and result states.
 */
package com.ralretia.vn.data.repositories.read_file

import com.ralretia.vn.data.entities.DataState
import com.ralretia.vn.data.models.read_file.MediaModel
import com.ralretia.vn.data.models.read_file.MediaType
import kotlinx.coroutines.flow.Flow

interface ReadFileRepository {
    suspend fun getLocalData(type: MediaType) : Flow<DataState<List<MediaModel>>>
}
