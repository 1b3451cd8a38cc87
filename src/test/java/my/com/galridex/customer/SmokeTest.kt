package my.com.galridex.customer

import android.os.Looper
import my.com.galridex.customer.activities.ActivityLogin
import my.com.galridex.customer.activities.ActivitySplash
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun splashStarts() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        val version = splash.findViewById<android.widget.TextView>(R.id.app_version)
        assertEquals("1.0.0", version.text.toString())
        val login = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
