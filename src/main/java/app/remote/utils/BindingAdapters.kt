/*
 * Binds custom layout attributes to views for data binding: visibility flags, color tints,
 * backgrounds, marquee scrolling, text from string resources and image loading. Each adapter is a
 * static-callable function on a singleton, so generated binding code calls it directly with the
 * view and the bound value. Image sources go through Glide, except drawableSync, which sets the
 * drawable on the view itself.
 */
package app.remote.utils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.nio.ByteBuffer

object BindingAdapters {

    /**
     * The gone and invisible adapters below are the inverse forms; here a false value removes the
     * view from layout entirely rather than only hiding it.
     */
    @BindingAdapter("visible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("gone")
    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if(gone) View.GONE else View.VISIBLE
    }

    @BindingAdapter("invisible")
    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) {
        view.visibility = if(invisible) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter("text_color_int")
    @JvmStatic
    fun setTextColor(view: TextView, color: Int?) {
        color?.let { view.setTextColor(it) }
    }

    @BindingAdapter("background_tint_int")
    @JvmStatic
    fun setBackgroundTint(view: View, color: Int?) {
        color?.let { view.backgroundTintList = ColorStateList.valueOf(it) }
    }


    @BindingAdapter("backgroundDrawable")
    @JvmStatic
    fun setBackgroundDrawable(view: View, drawable: Drawable?) {
        drawable?.let {
            view.background = it
        }
    }

    @BindingAdapter("marquee")
    @JvmStatic
    fun setMarquee(view:TextView, marquee: Boolean?) {
        if (marquee == true) {
            view.apply {
                // -1 makes the marquee repeat without limit; single-line mode and the selected
                // state are both needed for the text to actually scroll.
                marqueeRepeatLimit = -1
                isSingleLine = true
                isSelected = true
            }
        }
    }

    /**
     * With requireAll false, binding calls this whenever any of these attributes is set and passes
     * null for the rest.
     */
    @BindingAdapter(value =
        [
            "url",
            "uri",
            "file",
            "drawableRes",
            "drawable",
            "bitmap",
            "byteArray",
            "byteBuffer"
        ], requireAll = false)
    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String? = null,
        uri: Uri? = null,
        file: File? = null,
        @DrawableRes drawableRes: Int? = null,
        @SuppressLint("UseCompatLoadingForDrawables") drawable: Drawable? = null,
        bitmap: Bitmap? = null,
        byteArray: ByteArray? = null,
        byteBuffer: ByteBuffer? = null
    ) {
        // The first non-null source wins in the listed order; for example, a layout binding both
        // url and file loads only the url. If all are null, nothing is loaded and the view keeps
        // its current image.
        when {
            url != null -> {
                Glide.with(view.context).load(url).into(view)
            }

            uri != null -> {
                Glide.with(view.context).load(uri).into(view)
            }

            file != null -> {
                Glide.with(view.context).load(file).into(view)
            }

            drawableRes != null -> {
                Glide.with(view.context).load(drawableRes).into(view)
            }

            drawable != null -> {
                Glide.with(view.context).load(drawable).into(view)
            }

            bitmap != null -> {
                Glide.with(view.context).load(bitmap).into(view)
            }

            byteArray != null -> {
                Glide.with(view.context).load(byteArray).into(view)
            }

            byteBuffer != null -> {
                Glide.with(view.context).load(byteBuffer).into(view)
            }
        }
    }

    @BindingAdapter("loadImageNoCache")
    @JvmStatic
    fun loadImageNoCache(view: ImageView, path: String) {
        try {

            val file = File(path)
            // Touching the file's modification time and signing the request with the same
            // timestamp gives each call a new cache key, so Glide loads the file again instead of
            // reusing a cached image.
            val currentTime = System.currentTimeMillis()
            file.setLastModified(currentTime)
            Glide.with(view.context).asDrawable().load(path).signature(ObjectKey(currentTime))
                .into(view)

        } catch (ex: Throwable) {
            // Load failures are ignored
        }
    }


    @BindingAdapter("setTextRes")
    @JvmStatic
    fun setTextRes(view: TextView,@StringRes stringRes:Int?){
        stringRes?.let {
            view.text = view.context.getString(it)
        }
    }

    @BindingAdapter("drawableSync")
    @JvmStatic
    fun setDrawableSync(iv: ImageView, drawable: Drawable?) {
        // Sets the drawable at once on the calling thread, without Glide; a null value clears the
        // image.
        iv.setImageDrawable(drawable)
    }
}
