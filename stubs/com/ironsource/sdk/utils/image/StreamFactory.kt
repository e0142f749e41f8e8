// Stand-in for the IronSource SDK's stream factory (the SDK is not served): opens the stream that
// DrawableLoader decodes an https image from.
package com.ironsource.sdk.utils.image

import java.io.InputStream
import java.net.URL

interface StreamFactory {
    fun open(url: String): InputStream
}

object DefaultStreamFactory : StreamFactory {
    override fun open(url: String): InputStream = URL(url).openStream()
}
