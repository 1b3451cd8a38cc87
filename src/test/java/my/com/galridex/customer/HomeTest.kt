/*
 * Drives the logged-in home screen under Robolectric: the test base's logIn() returns the main
 * activity, and each test works its views, dialogs and map, then checks what they show or what
 * reaches storage, the server data or Host. Map checks get the GoogleMap through getMapAsync and
 * read its markers, so each test waits before it touches the map. Location permission is granted
 * either before login or partway through with grantLocation, and the two map tests cover each
 * order.
 */
package my.com.galridex.customer

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.io.File
import my.com.galridex.customer.activities.ActivityLogin
import my.com.galridex.customer.dialogs.DialogWarning
import my.com.galridex.customer.handlers.HandlerUpdate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Host

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    @Test
    fun homeShowsCountsAndStation() {
        // Granted before login, so the home screen already holds the permission when it starts;
        // mapIsSetUpOnceLocationIsGranted covers the opposite order.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = logIn()
        val ongoing = home.findViewById<TextView>(R.id.total_ongoing)
        // The counts arrive after login, so the test waits for the ongoing total before it reads
        // the other fields, which it expects to be filled by then.
        until { ongoing.text.toString() == "2" }
        assertEquals("1", text(home.findViewById(R.id.total_tanker_arrived)))
        assertEquals("Station One", text(home.findViewById(R.id.location_name)))
        val map = home.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        var googleMap: GoogleMap? = null
        map.getMapAsync { googleMap = it }
        until { googleMap?.markers?.isNotEmpty() == true }
        // single() fails on zero markers or on several, so the station must be the only marker
        // drawn.
        val station = googleMap!!.markers.single()
        assertEquals(LatLng(3.1390, 101.6869), station.position)
        assertEquals("You are here", station.title)
    }

    @Test
    fun mapIsSetUpOnceLocationIsGranted() {
        val home = logIn()
        var googleMap: GoogleMap? = null
        (home.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { googleMap = it }
        // The getMapAsync callback runs later; without idling, googleMap would still be null and
        // the !! below would throw.
        idle()
        assertTrue(googleMap!!.markers.isEmpty())
        grantLocation(home)
        assertEquals("You are here", googleMap!!.markers.single().title)
        assertTrue(googleMap!!.isMyLocationEnabled)
    }

    @Test
    fun optionsDialogLogsOut() {
        val home = logIn()
        home.findViewById<View>(R.id.settings_button).performClick()
        val options = ShadowDialog.getLatestDialog()
        assertEquals("station01", text(options.findViewById(R.id.username)))
        options.findViewById<Button>(R.id.btnLogout).performClick()
        idle()
        // Logout asks for confirmation through a DialogWarning found by its tag, and its positive
        // button completes the logout.
        val warning = home.supportFragmentManager.findFragmentByTag(DialogWarning.TAG) as DialogWarning
        (warning.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(Host.run() is ActivityLogin)
        assertEquals("", home.getStoredUser().session_token)
        // Because false is the default, this passes whether the flag was set to false or removed.
        assertFalse(app.getSharedPreferences("minsoon", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false))
    }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        // The update check compares against a latest_version of 1.1.0 on the server, and the file
        // downloaded afterwards must match server.apkBytes for that version.
        server.data.put("latest_version", "1.1.0")
        val home = logIn()
        home.findViewById<View>(R.id.settings_button).performClick()
        val options: Dialog = ShadowDialog.getLatestDialog()
        options.findViewById<Button>(R.id.updateAppButton).performClick()
        until { Host.systemIntents.any { it.action == Intent.ACTION_VIEW } }
        // single requires exactly one ACTION_VIEW intent, and it must carry the package-archive
        // MIME type that hands the file to the installer.
        val install = Host.systemIntents.single { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertArrayEquals(server.apkBytes("1.1.0"), File(app.filesDir, HandlerUpdate.APK_FILE_NAME).readBytes())
        assertEquals("Download Successful", text(options.findViewById(R.id.updateAppButton)))
    }
}
