/*
 * Loads each generated binding class by name, taking the names from the file listing of the
 * databinding source directory, and calls its static inflate through reflection; it then inflates
 * three layouts directly with no parent.
 */
package my.com.galridex.customer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.io.File
import my.com.galridex.customer.activities.BaseActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout inflates, and each binding finds every view it looks up. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesAndBinds() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val inflater = activity.layoutInflater
        // The path is relative to the working directory, and list() returns null when the
        // directory is missing, so the !! fails the test in that case.
        val bindings = File("src/main/java/my/com/galridex/customer/databinding").list()!!.map { it.removeSuffix(".java") }
        for (name in bindings) {
            val type = Class.forName("my.com.galridex.customer.databinding.$name")
            val binding = try {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, null, false)
            } catch (e: NoSuchMethodException) {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(activity))
            }
            assertNotNull(name, (binding as ViewBinding).root)
        }
        for (layout in listOf(R.layout.activity_history, R.layout.activity_splash, R.layout.dialog_filter)) {
            assertNotNull(inflater.inflate(layout, null))
        }
    }
}
