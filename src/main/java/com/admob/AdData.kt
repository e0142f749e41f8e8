/*
 * Immutable holder of three ad strings; each getter returns its constructor property unchanged.
 */
package com.admob

data class AdData(val adUnitId:String, val adType:String, val adSpace:String) {
    fun getAdUnitIdValue():String {
        return adUnitId
    }
    fun getAdSpaceValue():String {
        return adSpace
    }
    fun getAdTypeValue():String {
        return adType
    }
}
