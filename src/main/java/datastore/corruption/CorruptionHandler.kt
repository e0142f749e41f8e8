package datastore.corruption

import androidx.datastore.core.CorruptionException

// Answers a corruption error with the data built by the given function.
class NewDataCorruptionHandler<T>(
    private val produceNewData: (error: CorruptionException) -> T,
) : androidx.datastore.core.CorruptionHandler<T> {
    /**
     * The returned value stands in for the unreadable data; the error is passed on unchanged.
     */
    override suspend fun produceNewData(ex: CorruptionException): T {
        return produceNewData.invoke(ex)
    }
}
