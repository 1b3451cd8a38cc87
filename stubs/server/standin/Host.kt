// Stand-in for the parts of Android's launcher and activity manager that Robolectric leaves to
// its caller: it starts the activity the manifest names as the launcher, starts each activity the
// app asks for, runs the main thread while the app's background work comes back, and reads out
// what a screen shows.
package standin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object Host {
    /** The intents the app handed to the system (no activity of its own answers them), oldest first. */
    val systemIntents = mutableListOf<Intent>()

    /** Starts the activity that answers MAIN/LAUNCHER in this package, as the home screen would. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Throws unless exactly one activity matches; Android's home screen would list each.
        val found = app.packageManager.queryIntentActivities(query, 0).single().activityInfo
        return start(Intent(query).setClassName(found.packageName, found.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        // This always creates a new instance and takes it through resume. Unlike Android, launch
        // flags have no effect and the previous activity is not paused.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main thread, moving its clock on as it goes, until the app starts another activity
     * or done() holds; the activity started is returned, null if none was in the time given.
     */
    fun run(millis: Long = 5000, done: () -> Boolean = { false }): Activity? {
        val deadline = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(100))
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null && next.component != null) return start(next)
            // No other app is installed here to take an intent meant for the system.
            if (next != null) {
                systemIntents += next
                println("  (the app asks the system for ${next.action})")
            }
            if (done()) return null
            Thread.sleep(20)
        }
        return null
    }

    /** The screen's name, then each text it shows, a line each; a field reads "hint: text". */
    fun describe(activity: Activity): String {
        val lines = mutableListOf("Screen: ${activity.javaClass.simpleName}")
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is EditText) lines += "  ${view.hint ?: ""}: ${view.text}"
            else if (view is TextView && view.text.isNotBlank()) lines += "  ${view.text}"
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return lines.joinToString("\n")
    }
}
