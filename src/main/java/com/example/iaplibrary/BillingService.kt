/*
 * queryPurchases and subscribeIap default to doing nothing, so an implementation must supply only
 * the two suspend lookups and unSubscribeIap.
 */
package com.example.iaplibrary

import product.IapProduct

/**
 * One billing product type (InApp or Subs): product details, owned purchases, and consuming them.
 */
interface BillingService {
    suspend fun getInformation(list: List<IapProduct>)
    suspend fun getPriceSubscribeIap(list: List<IapProduct>)
    fun queryPurchases() {}
    fun subscribeIap() {}
    fun unSubscribeIap()
}
