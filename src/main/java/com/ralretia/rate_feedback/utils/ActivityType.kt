/*
 * Builds implicit Intents and starts them from a given Context, either to rate this app in a store
 * or to compose an email. Every Intent carries FLAG_ACTIVITY_NEW_TASK, so a Context that is not an
 * Activity, such as the application, can start it.
 */
package com.ralretia.rate_feedback.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The screens of other apps that the dialogs open.
 */
object ActivityType {
    /**
     * Opens the app's store listing in the store app, or in the browser when there is none.
     */
    fun rateApp(context: Context) {
        val id = context.packageName
        try {
            context.startActivity(view("market://details?id=$id"))
        } catch (e: ActivityNotFoundException) {
            // This fallback start has no catch of its own. If no browser handles the link either,
            // the ActivityNotFoundException reaches the caller.
            context.startActivity(view("https://play.google.com/store/apps/details?id=$id"))
        }
    }

    fun sendEmail(context: Context, to: Array<String>, subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, to)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no mail app can take the Intent, the failure is only printed and the call
            // returns normally.
            e.printStackTrace()
        }
    }

    private fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
