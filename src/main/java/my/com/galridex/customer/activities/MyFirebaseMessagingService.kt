/*
 * Watches one Firestore document in "user_location" and posts a local notification whenever a
 * snapshot shows its status as "ARRIVED". Despite its name it is a plain class driven by a
 * caller-supplied context, not a messaging service. startListening must be called before
 * stopListening, since the registration it removes is a lateinit field set only there.
 */
package my.com.galridex.customer.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

import my.com.galridex.customer.R
import my.com.galridex.customer.profiles.Delivery

class MyFirebaseMessagingService(private val context: Context) {
    private val TAG = "MyFirebaseMessagingService"
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    private var delivery: Delivery? = null
    private lateinit var documentReference: DocumentReference
    private lateinit var listenerRegistration: ListenerRegistration

    private val channelId = "tanker_status"
    private val notificationId = 1

    // Start listening to Firestore for changes
    fun startListening(id: String) {
        // Create a document reference
        documentReference =
            firestore.collection("user_location").document(id)

        // Add a snapshot listener to listen for real-time updates
        listenerRegistration = documentReference.addSnapshotListener { snapshot, e ->
            if (e != null) {
                // On a listener error the snapshot is ignored; Firestore delivers no further
                // events to a listener after reporting an error.
                Log.w("NOTIFICATION", "Listen failed", e)
                return@addSnapshotListener
            }

            if (snapshot != null && snapshot.exists()) {
                val status = snapshot.getString("status")
                // The listener fires on the first snapshot and on every later change. So any
                // update while status stays "ARRIVED", such as a location change, posts the
                // notification again.
                if (status == "ARRIVED") {
                    showNotification()
                }
            } else {
                Log.d("NOTIFICATION", "Tanker not found")
            }
        }
    }

    // Stop listening to Firestore
    fun stopListening() {
        // Removing the registration stops further callbacks; the document reference is left as it
        // is.
        listenerRegistration.remove()
    }

    // Show a notification
    private fun showNotification() {
        // The channel is registered before every notification, since posting to a channel id that
        // does not exist shows nothing on Android 8 and later.
        createNotificationChannel()

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_baseline_notifications_active_24)
            .setContentTitle("Tanker Arrived")
            .setContentText("The tanker has arrived at its destination.")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        with(NotificationManagerCompat.from(context)) {
            // With the fixed id 1, a repeated arrival replaces the notification already shown
            // instead of adding a second one.
            notify(notificationId, builder.build())
        }
    }

    // Create a notification channel
    private fun createNotificationChannel() {
        val name = "Tanker Status"
        val descriptionText = "Notifications for tanker status updates"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance).apply {
            description = descriptionText
        }
        // Register the channel with the system
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
