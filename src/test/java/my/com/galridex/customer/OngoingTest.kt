package my.com.galridex.customer

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import my.com.galridex.customer.activities.ActivityTrack
import my.com.galridex.customer.fragments.ViewOngoingDelivery
import org.junit.Assert.assertEquals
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
        driver.set(mapOf("lat" to 3.05, "lng" to 101.55, "status" to "ON_THE_WAY"))
        val home = logIn()
        home.findViewById<View>(R.id.view_delivery_button).performClick()
        idle()
        val ongoing = home.supportFragmentManager.fragments.filterIsInstance<ViewOngoingDelivery>().single()
        val list = ongoing.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)
        until { list.adapter!!.itemCount == 2 }
        idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("DO-00003", text(row.findViewById(R.id.doc_no)))
        row.findViewById<View>(R.id.card_view).performClick()

        val track = Host.run() as ActivityTrack
        assertEquals("Ahmad Driver", text(track.findViewById(R.id.driver_name)))
        var map: GoogleMap? = null
        (track.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        until { map?.markers?.size == 2 }
        val tanker = map!!.markers.last()
        assertEquals(LatLng(3.05, 101.55), tanker.position)

        driver.set(mapOf("lat" to 3.10, "lng" to 101.60, "status" to "ON_THE_WAY"))
        until { tanker.position == LatLng(3.10, 101.60) }
    }
}
