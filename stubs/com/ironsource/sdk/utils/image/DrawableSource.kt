// Stand-in for the IronSource SDK's image source interface (the SDK is not served): what
// DrawableLoader implements.
package com.ironsource.sdk.utils.image

import android.graphics.drawable.Drawable

interface DrawableSource {
    fun load(url: String): Result<Drawable>
}
