package com.admob.ads.open

import android.app.Activity
import android.os.Bundle

object AdmobOpenSplashFloor {
    fun prepareAdIds(
        activity: Activity,
        listId: List<String>,
        onLoadFailAll: () -> Unit,
        onPairValue: (Bundle) -> Unit,
        nextAction: () -> Unit
    ) {
        // A separate copy of listId; the retry below stops only once this copy is empty, and the
        // caller's list is left untouched.
        val tempList: MutableList<String> = ArrayList<String>().apply { addAll(listId) }

        // Loads an ad for an id taken from the list; on failure retries while ids remain
        fun loadFirstAvailable() {
            AdmobOpen.load(tempList.removeFirst(), onLoadFail = {
                if (tempList.isNotEmpty()) loadFirstAvailable()
                else onLoadFailAll()
            }, onLoaded = { it.show(activity) })
        }
        if (tempList.isNotEmpty()) loadFirstAvailable()
        else onLoadFailAll()
    }
}
