/*
 * Models a load as a success with data, or as an error or loading state that may carry data.
 */
package com.ralretia.vn.data.entities

sealed class DataState<T> {
    data class Success<T>(val data: T) : DataState<T>()

    data class Error<T>(val error: Exception, val data: T? = null) : DataState<T>()

    data class Loading<T>(val data: T? = null) : DataState<T>()
}
