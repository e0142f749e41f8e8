/*
 * One immutable price record; date and volume are kept as strings.
 */
package com.ralretia.vn.data.models

data class BitcoinModel(
    val date: String,
    val price: Double,
    val volume: String
)
