/*
 * Merges freshly fetched remote category and item lists into locally held models, writes the
 * merged list to MMKVCache and returns it. Both functions walk the remote list in order, so the
 * output holds exactly the remote entries in remote order. A local model is used only as the base
 * for a copy when its id matches, and local entries missing from the response are dropped.
 */
package com.ralretia.vn.data.repositories.dummy

import com.ralretia.vn.data.entities.remote.dummy.DummyCategoryRemoteEntity
import com.ralretia.vn.data.entities.remote.dummy.DummyRemoteEntity
import com.ralretia.vn.data.mmkv.MMKVCache
import com.ralretia.vn.data.models.DummyCategoryModel
import com.ralretia.vn.data.models.DummyModel

fun DummyRepositoryImpl.mergeCategories(
    listResponse: List<DummyCategoryRemoteEntity>,
    listData: List<DummyCategoryModel>
): List<DummyCategoryModel> {
    val listMerged = mutableListOf<DummyCategoryModel>()
    // Remote id, name and priority overwrite the matching local model, and copy keeps its other
    // fields. If several local models share an id, find takes the first one.
    listResponse.forEach { item ->
        val temp = listData.find { it.id == item.id }?.copy(
            id = item.id,
            name = item.name,
            priority = item.priority
        ) ?: DummyCategoryModel(
            id = item.id,
            name = item.name,
            priority = item.priority
        )
        listMerged.add(temp)
    }
    // The cache is written before returning, so callers get the same list that was stored.
    MMKVCache.saveListCategory(listMerged)
    return listMerged
}

fun DummyRepositoryImpl.mergeDummies(
    listData: List<DummyModel>,
    listResponse: List<DummyRemoteEntity>,
    idCategory: String
): List<DummyModel> {
    val listMerged = mutableListOf<DummyModel>()
    listResponse.forEach { item ->
        val temp = listData.find { it.id == item.id }?.copy(
            id = item.id,
            idCategory = item.idCategory,
            priority = item.priority,
            remotePath = item.customFields?.remotePath ?: ""
        ) ?: DummyModel(
            id = item.id,
            idCategory = item.idCategory,
            priority = item.priority,
            remotePath = item.customFields?.remotePath ?: "",
            ""
        )
        listMerged.add(temp)
    }
    MMKVCache.saveListDummy(listMerged, idCategory, true)
    return listMerged
}
