/*
 * Wire shapes for a dummy. saveDummy sends one and reads the server's copy back, treating a null
 * remotePath as empty.
 */
package com.ralretia.vn.data.entities.remote.dummy

/**
 * A dummy as the server sends it; customFields may be absent.
 */
data class DummyRemoteEntity(
    val id: String,
    val idCategory: String,
    val priority: Long,
    val customFields: DummyCustomFieldsRemoteEntity?
)

data class DummyCustomFieldsRemoteEntity(
    val remotePath: String?
)
