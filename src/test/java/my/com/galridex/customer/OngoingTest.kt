/*
 * Follows a delivery from the ongoing list to the tracking screen, with the driver's position
 * written to a Firestore document in user_location, and checks that the tanker marker follows
 * later writes. The other two tests check that a failed list request leaves the session in place,
 * and that tracking draws only the station until permission is granted and the driver has a
 * location.
 */
package my.com.galridex.customer

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import my.com.galridex.customer.activities.ActivityTrack
import my.com.galridex.customer.fragments.ViewOngoingDelivery
import my.com.galridex.customer.profiles.Delivery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Host

@RunWith(RobolectricTestRunner::class)
class OngoingTest : AppTest() {
    private val driver = FirebaseFirestore.getInstance().collection("user_location").document("D1")

    @Test
    fun deliveryUnderWayIsTrackedAsItMoves() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Written before login, so a location already exists when tracking opens.
        driver.set(mapOf("lat" to 3.05, "lng" to 101.55, "status" to "ON_THE_WAY"))
        val home = logIn()
        home.findViewById<View>(R.id.view_delivery_button).performClick()
        idle()
        val ongoing = home.supportFragmentManager.fragments.filterIsInstance<ViewOngoingDelivery>().single()
        val list = ongoing.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously, and two ongoing deliveries must appear.
        until { list.adapter!!.itemCount == 2 }
        // Idling again lays the rows out; findViewHolderForAdapterPosition returns null for a row
        // that is not laid out yet.
        idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("DO-00003", text(row.findViewById(R.id.doc_no)))
        row.findViewById<View>(R.id.card_view).performClick()

        val track = Host.run() as ActivityTrack
        assertEquals("Ahmad Driver", text(track.findViewById(R.id.driver_name)))
        var map: GoogleMap? = null
        (track.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // Two markers, the station and the tanker, with the tanker taken as the last one added.
        until { map?.markers?.size == 2 }
        val tanker = map!!.markers.last()
        assertEquals(LatLng(3.05, 101.55), tanker.position)

        driver.set(mapOf("lat" to 3.10, "lng" to 101.60, "status" to "ON_THE_WAY"))
        // The same Marker object must move, so the tanker reference read earlier sees the new
        // position.
        until { tanker.position == LatLng(3.10, 101.60) }
    }

    @Test
    fun failedRequestKeepsTheUserLoggedIn() {
        val home = logIn()
        server.stop()
        home.findViewById<View>(R.id.view_delivery_button).performClick()
        Host.run(1500)
        // A failed request must not close the home screen or clear the stored session token.
        assertFalse(home.isFinishing)
        assertTrue(home.getStoredUser().session_token.isNotEmpty())
    }

    @Test
    fun trackingWaitsForPermissionAndForTheDriversLocation() {
        logIn()
        val delivery = Delivery(id = "9", doc_no = "DO-00009", driver_id = "D9", eta_time = "00:00:00")
        val track = open(ActivityTrack::class.java, Intent().putExtra("delivery", delivery))
        var map: GoogleMap? = null
        (track.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idle()
        assertTrue(map!!.markers.isEmpty())

        grantLocation(track)
        // The driver has no location yet: the station alone is marked.
        assertEquals(1, map!!.markers.size)
        assertTrue(map!!.isMyLocationEnabled)
    }
}
