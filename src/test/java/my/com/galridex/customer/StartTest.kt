/*
 * Robolectric tests of the app's start, each checking the activity that standin.Host.launch
 * returns and then the one Host.run returns. Without a login, the splash shows version 1.0.0 and
 * leads to ActivityLogin. After logIn, it leads to ActivityMain, writes a vehicles file naming
 * both plates, and leaves version_no 1.0.0 on account(). If the account's session_token is
 * replaced, it ends at ActivityLogin with isLoggedIn false in the minsoon preferences.
 */
package my.com.galridex.customer

import android.content.Context
import android.widget.TextView
import java.io.File
import my.com.galridex.customer.activities.ActivityLogin
import my.com.galridex.customer.activities.ActivityMain
import my.com.galridex.customer.activities.ActivitySplash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Host

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun withoutSessionSplashShowsVersionThenLogin() {
        val splash = Host.launch()
        assertTrue(splash is ActivitySplash)
        assertEquals("1.0.0", splash.findViewById<TextView>(R.id.app_version).text.toString())
        assertTrue(Host.run() is ActivityLogin)
    }

    @Test
    fun withSessionSplashStoresVehiclesThenHome() {
        logIn()
        // Deleting the file first means the text read below can only come from this start, not
        // from an earlier run.
        File(app.filesDir, "vehicles").delete()
        Host.launch()
        assertTrue(Host.run() is ActivityMain)
        val vehicles = File(app.filesDir, "vehicles").readText()
        assertTrue(vehicles.contains("WXY 1234") && vehicles.contains("BKT 5678"))
        assertEquals("1.0.0", account().getString("version_no"))
    }

    @Test
    fun refusedSessionLogsOut() {
        logIn()
        account().put("session_token", "taken over by another login")
        Host.launch()
        assertTrue(Host.run() is ActivityLogin)
        assertFalse(app.getSharedPreferences("minsoon", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false))
    }
}
