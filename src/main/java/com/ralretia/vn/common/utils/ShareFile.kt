/*
 * Builds system share-chooser intents for an image, one or many PDFs, or plain text, and starts
 * them at once from the given context. File paths become content URIs through a FileProvider whose
 * authority is the passed app id plus ".provider", so that authority must match a provider the app
 * declares. The read-permission flag lets the chosen app open those URIs.
 */
package com.ralretia.vn.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import java.io.File

object ShareFile {
    fun shareImage(context: Context, idApp: String, path: String ) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        val bitmapPath: Uri = FileProvider.getUriForFile(
            context,
            "$idApp.provider",
            File(path)
        )
                val intent: Intent = ShareCompat.IntentBuilder(context)
            .setType("image/*")
            .setStream(bitmapPath)
            .createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    fun sharePdf(context: Context, idApp: String, pdfPath: String ) {
        val bitmapPath: Uri = FileProvider.getUriForFile(
            context,
            "$idApp.provider",
            File(pdfPath)
        )
        val intent: Intent = ShareCompat.IntentBuilder(context)
            .setType("application/pdf")
            .setStream(bitmapPath)
            .createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
    fun sharePdfFiles(context: Context, idApp: String, listFile: List<File> ) {
        val builder= ShareCompat.IntentBuilder(context)
        // Each file becomes its own stream; with an empty list no stream is added.
        listFile.forEach {
            val bitmapPath: Uri = FileProvider.getUriForFile(
                context,
                "$idApp.provider",
                File(it.path)
            )
            builder.addStream(bitmapPath)
        }
        // All streams share one MIME type, and ShareCompat sends ACTION_SEND_MULTIPLE when more
        // than one stream is added.
        val intent: Intent = builder.setType("application/pdf")
            .createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    fun shareText(context: Context, text: String) {
        // Text goes in the intent itself, so no URI permission is granted here.
        val intent = ShareCompat.IntentBuilder(context)
            .setType("text/plain")
            .setText(text)
            .createChooserIntent()
        context.startActivity(intent)
    }
}
