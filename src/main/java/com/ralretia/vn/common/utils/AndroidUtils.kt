/*
 * Context extension helpers for common Android chores: copying an asset to disk, checking
 * connectivity, launching browser, store and share intents, resolving theme colors and requesting
 * a media scan. They share no state, and the intent launchers catch failures instead of crashing
 * the caller.
 */
@file:JvmName("AndroidUtils")

package com.ralretia.vn.common.utils

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun Context.copyAssetToFile(assetPath: String, destPath: String): File {
    val destFile = File(destPath)

    // When destPath has no parent directory, as for a bare name like "a.txt", nothing is created
    // or copied, yet the unwritten File is still returned.
    destFile.parent?.let {
        File(it).mkdirs()
        // An existing file is kept here, but opening the output stream below truncates it before
        // the asset bytes are copied.
        destFile.createNewFile()

        assets.open(assetPath).use { inputStream ->
            destFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    return destFile
}

fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // From Android Q the active network's capabilities are checked; older versions scan every
    // network and return true on the first connected one.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } else {
        for (network in cm.allNetworks) {
            val networkInfo = cm.getNetworkInfo(network)
            if (networkInfo != null && networkInfo.isConnected) {
                return true
            }
        }
        false
    }
}

fun Context.openUrl(url: String) {
    val url1 = when {
        url.startsWith("http://") || url.startsWith("https://") -> {
            url
        }

        else -> {
            "http://$url"
        }
    }
    val requestIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url1))
    try {
        startActivity(requestIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openPlayStore(context: Context?, packageName: String) {
    val goToMarket = Intent(Intent.ACTION_VIEW)
    try {
        goToMarket.data = Uri.parse("market://details?id=$packageName")
        // A null context makes this a no-op, and any failure, such as no app handling the market
        // link, is ignored.
        context?.startActivity(goToMarket)
    } catch (e: Throwable) {
    }
}


@ColorInt
fun Context.getThemeColor(@AttrRes resId: Int): Int {
    val typedValue = resolveThemeAttribute(resId)
    // A nonzero resourceId means the attribute pointed at a color resource, and getColor resolves
    // that id.
    return ContextCompat.getColor(
        this,
        if (typedValue.resourceId != 0) typedValue.resourceId else typedValue.data
    )
}

fun Context.resolveThemeAttribute(@AttrRes resId: Int): TypedValue {
    return TypedValue().also { typedValue ->
        theme.resolveAttribute(resId, typedValue, true)
    }
}

fun Context.scanMediaFile(path: String) {
    // No MIME types and no completion callback are passed, so the scanner infers the type and the
    // caller gets no notice.
    MediaScannerConnection.scanFile(
        this,
        arrayOf(path),
        null,
        null
    )
}


fun Context.shareApp(applicationId: String) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val appName = applicationInfo.loadLabel(packageManager).toString()
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
        val shareMessage = "Download app $appName https://play.google.com/store/apps/details?id=${applicationId}".trimIndent()
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(shareIntent, "choose one"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
