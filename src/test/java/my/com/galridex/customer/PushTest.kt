/*
 * Exercises FirebaseService and the tracking screen's notifications. A new push token must reach
 * the account at the next login, an incoming message must be posted as a notification, and a
 * tracked driver whose status turns ARRIVED must produce a Tanker Arrived notification.
 */
package my.com.galridex.customer

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import my.com.galridex.customer.activities.ActivityTrack
import my.com.galridex.customer.activities.FirebaseService
import my.com.galridex.customer.profiles.Delivery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    /**
     * Titles of all notifications posted so far, read through Robolectric's shadow of the
     * NotificationManager.
     */
    private fun titles() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }

    @Test
    fun newTokenIsSentWithTheNextLogin() {
        // The token arrives before any login, so it must be kept until logIn sends it with the
        // account.
        Robolectric.setupService(FirebaseService::class.java).onNewToken("token-from-push-service")
        logIn()
        assertEquals("token-from-push-service", account().getString("fcm_token"))
    }

    @Test
    fun messageBecomesNotification() {
        val service = Robolectric.setupService(FirebaseService::class.java)
        service.onMessageReceived(RemoteMessage("/topics/minsoon_tanker_notification", RemoteMessage.Notification("Tanker WXY 1234", "On its way")))
        assertTrue(titles().contains("Tanker WXY 1234"))
    }

    @Test
    fun trackedTankerArrivalIsNotified() {
        val driver = FirebaseFirestore.getInstance().collection("user_location").document("D2")
        driver.set(mapOf("lat" to 3.0, "lng" to 101.5, "status" to "ON_THE_WAY"))
        logIn()
        val delivery = Delivery(id = "4", doc_no = "DO-00004", driver_id = "D2", eta_time = "00:00:00")
        open(ActivityTrack::class.java, Intent().putExtra("delivery", delivery))
        idle()
        // No arrival notice may appear while the driver is still ON_THE_WAY; only the ARRIVED
        // write below should post it.
        assertTrue(titles().none { it == "Tanker Arrived" })
        driver.set(mapOf("lat" to 3.139, "lng" to 101.687, "status" to "ARRIVED"))
        until { titles().contains("Tanker Arrived") }
    }
}
