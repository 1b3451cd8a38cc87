/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed registration token is saved to the
 * private "pref" preferences under "fcm_token", and an incoming message that carries a
 * notification payload is shown as a high-priority notification. onCreate must run first, because
 * both callbacks use the preferences and notification manager it sets up. Each shown message posts
 * its own notification plus a shared group summary, so several messages stack under one "Tanker"
 * group.
 */
package my.com.galridex.customer.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Calendar

import my.com.galridex.customer.R

class FirebaseService : FirebaseMessagingService() {
    private lateinit var notificationManager: NotificationManager
    private lateinit var sharedPreferences: SharedPreferences

    private val channelId: String = "notification_channel"

    override fun onCreate() {
        super.onCreate()
        sharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE)

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onNewToken(token: String) {
        val editor = sharedPreferences.edit()
        editor.putString("fcm_token", token)
        // apply writes to disk asynchronously, but the in-memory preferences hold the new token at
        // once, so a later read of "fcm_token" sees it.
        editor.apply()

        Log.d("Notification", "Refreshed token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("Notification", "From: ${remoteMessage.from}")

        remoteMessage.notification?.let {
            Log.d(
                "Notification",
                "Message Notification Title: ${it.title}"
            )
            Log.d(
                "Notification",
                "Message Notification Body: ${it.body}"
            )
            // A missing title or body is shown as empty text rather than skipping the
            // notification.
            generateNotification(it.title ?: "", it.body ?: "")
        }

        // Data-only payloads are just logged and raise no notification.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d("Notification", "Message data payload: " + remoteMessage.data)
        }
    }

    private fun generateNotification(title: String, message: String) {
        val notificationChannel =
            NotificationChannel(
                channelId, "Tanker Status Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
        notificationChannel.description = "Tanker status notification"
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern = longArrayOf(500, 0, 500, 0)
        // Creating a channel that already exists does not change its importance or vibration
        // settings. So calling this for every message does nothing new after the first time, and
        // later edits to those values do not reach a channel already on the device.
        notificationManager.createNotificationChannel(notificationChannel)


        // The id is the current time in milliseconds narrowed to Int, so messages arriving at
        // different moments normally get separate notifications instead of replacing each other.
        val notificationId = Calendar.getInstance().timeInMillis
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_baseline_notifications_active_24)
            .setContentTitle(title)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setColor(ContextCompat.getColor(applicationContext, R.color.neon_green))
            .setGroup("Tanker")
            .build()
        val summaryNotification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_baseline_notifications_active_24)
            .setContentTitle(title)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setColor(ContextCompat.getColor(applicationContext, R.color.neon_green))
            .setGroup("Tanker")
            .setGroupSummary(true)
            .build()

        notificationManager.notify(notificationId.toInt(), notification)
        // The summary always uses this one fixed id, so each new message replaces the previous
        // summary instead of adding another. setGroupSummary makes it the collapsed header for the
        // group's notifications.
        notificationManager.notify(8866, summaryNotification)
    }
}
