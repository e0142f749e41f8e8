/*
 * Forwards to ModelStore, so ModelStore.init must already have run.
 */
package store

import m2.b1.remote.model.TvRemoteModel

/** Read side of ModelStore for the search screen: the TVs connected before. */
object StoreManager {
    fun getListModelFromStore(): List<TvRemoteModel> = ModelStore.getListModel()
}
