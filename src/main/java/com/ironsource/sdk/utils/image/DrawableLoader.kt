/*
 * Loads a Drawable from an https URL, read through the injected StreamFactory, or from a local
 * file path, and returns the outcome as a Result. Any exception raised while loading becomes a
 * failure instead of propagating. The public no-argument constructor always uses
 * DefaultStreamFactory.
 */
package com.ironsource.sdk.utils.image

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

class DrawableLoader private constructor(
    private val streamFactory: StreamFactory,
) : DrawableSource {
    constructor() : this(DefaultStreamFactory)

    override fun load(url: String): Result<Drawable> = try {
        if (URLUtil.isHttpsUrl(url)) {
            loadHttpsDrawable(url)
        } else {
            // Any string that is not an https URL, an http URL included, is treated as a file
            // path.
            val file = File(url)
            if (file.exists()) {
                val drawable = Drawable.createFromPath(file.path)
                if (drawable != null) {
                    Result.success(drawable)
                } else {
                    Result.failure(Exception("failed to create a drawable"))
                }
            } else {
                Result.failure(Exception("file does not exists"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    private fun loadHttpsDrawable(url: String): Result<Drawable> {
        val stream = streamFactory.open(url)
        return stream.use {
            // use closes the stream even when decoding throws, and the last path segment of the
            // URL serves as the source name.
            Drawable.createFromStream(it, File(url).name)
        }?.let {
            Result.success(it)
        } ?: Result.failure(Exception("failed to create a drawable"))
    }

}
