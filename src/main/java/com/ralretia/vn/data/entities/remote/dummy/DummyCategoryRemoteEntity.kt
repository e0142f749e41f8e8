package com.ralretia.vn.data.entities.remote.dummy

/**
 * A category as the server sends it; merged into DummyCategoryModel by mergeCategories.
 */
data class DummyCategoryRemoteEntity(
    val id: String,
    val name: String,
    val priority: Long
)
