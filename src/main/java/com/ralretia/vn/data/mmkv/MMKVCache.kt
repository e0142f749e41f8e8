/*
 * Stores categories and per-category dummy lists as Gson JSON strings in MMKV. Reads parse the
 * JSON on every call and fall back to an empty list. saveListDummy reads the current list before
 * writing, so it is a read-modify-write on one key.
 */
package com.ralretia.vn.data.mmkv

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralretia.vn.data.models.DummyCategoryModel
import com.ralretia.vn.data.models.DummyModel
import com.tencent.mmkv.MMKV

/**
 * Categories and dummies cached as JSON in the default MMKV store, dummies under their category id.
 */
object MMKVCache {
    private const val KEY_LIST_CATEGORY = "list_category"
    /**
     * Category ids are appended to this prefix. For example, the id "42" is stored under
     * "list_dummy_42".
     */
    private const val KEY_LIST_DUMMY = "list_dummy_"
    private val gson = Gson()

    fun saveListCategory(list: List<DummyCategoryModel>) {
        MMKV.defaultMMKV().encode(KEY_LIST_CATEGORY, gson.toJson(list))
    }

    fun getListCategory(): List<DummyCategoryModel> =
        read(KEY_LIST_CATEGORY, object : TypeToken<List<DummyCategoryModel>>() {})

    /**
     * replace drops what the category held; otherwise the given dummies replace those with the
     * same id and the rest stay.
     */
    fun saveListDummy(list: List<DummyModel>, idCategory: String, replace: Boolean) {
        // For example, with [a, b] stored and [b2 with b's id, c] given and replace false, kept is
        // [a] and the store becomes [a, b2, c]. Kept entries come first, then the given ones in
        // their order. With replace true, the store becomes [b2, c].
        val kept = if (replace) emptyList() else getListDummy(idCategory).filter { old -> list.none { it.id == old.id } }
        MMKV.defaultMMKV().encode(KEY_LIST_DUMMY + idCategory, gson.toJson(kept + list))
    }

    fun getListDummy(idCategory: String): List<DummyModel> =
        read(KEY_LIST_DUMMY + idCategory, object : TypeToken<List<DummyModel>>() {})

    private fun <T> read(key: String, type: TypeToken<List<T>>): List<T> {
        // A missing key gives an empty list, and so does a null Gson result.
        val json = MMKV.defaultMMKV().decodeString(key) ?: return emptyList()
        return gson.fromJson<List<T>>(json, type.type) ?: emptyList()
    }
}
