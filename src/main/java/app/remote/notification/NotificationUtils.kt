/*
 * Posts a single status notification that opens a given activity when tapped. showNotification
 * creates the notification channel on first use and keeps it in the singleton. It then builds a
 * pending intent for the activity, scales the large icon, and posts only when the permission check
 * passes. Every call uses the same fixed notification id, so each new call replaces the
 * notification shown before rather than adding another.
 */
package app.remote.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.b1.remote.R

object NotificationUtils {
    private const val CHANNEL_ID = "1203"
    const val TAG = "NotificationUtils"
    private const val NOTIFICATION_ID = 1203
    private var channel:NotificationChannel?=null

    /**
     * True below API 33, where posting needs no runtime grant; otherwise true only if
     * POST_NOTIFICATIONS has been granted.
     */
    private fun canPostNotifications(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED

    private fun createChannel(context: Context) :NotificationChannel{
        val chn = NotificationChannel(
            CHANNEL_ID,
            "RemoteTV",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        chn.description = "RemoveTV"
        val notifyManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifyManager.createNotificationChannel(chn)
        return chn
    }

    fun showNotification(context: Context,cls: Class<*>, title: String, content: String) {
        // The channel is created at most once per process; later calls reuse the cached object,
        // even with a different context.
        if (channel==null){
            channel = createChannel(context)
        }

        val intent = Intent(context, cls).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls update one pending intent
        // instead of creating new ones.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context,
                0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)


        // The drawable is decoded and then scaled to 128 by 128 pixels without filtering before it
        // is set as the large icon.
        val bitmap  = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_connected),128,128,false)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setLargeIcon(
                bitmap
            )
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(NotificationCompat.BigTextStyle())

        val notifyManager = NotificationManagerCompat.from(context)
        if (NotificationUtils.canPostNotifications(context)) {
            notifyManager.notify(NOTIFICATION_ID, builder.build())
        }
    }
}
