package my.com.galridex.customer

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import my.com.galridex.customer.activities.ActivityLogin
import my.com.galridex.customer.activities.ActivityMain
import my.com.galridex.customer.fragments.BottomFragmentNewDeliveryv3
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import standin.Host

/** Each test gets the stand-in server with its starting data, and drives the app's screens. */
abstract class AppTest {
    lateinit var server: ApiServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = ApiServer().start()
        // Intents recorded by an earlier test would otherwise carry into this one.
        Host.systemIntents.clear()
        // FileProvider keeps each authority's paths in a static cache; every test has a new data
        // folder, so the cache from an earlier test would point elsewhere.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The first account is the one logIn uses by default.
     */
    fun account(): JSONObject = server.data.getJSONArray("accounts").getJSONObject(0)

    /**
     * first throws when no record has the id, failing the test at the lookup.
     */
    fun record(id: String): JSONObject = server.data.getJSONArray("records").let { records ->
        (0 until records.length()).map { records.getJSONObject(it) }.first { it.getString("id") == id }
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        type.cast(Host.start(Intent(intent).setClass(app, type)))

    /** Runs the app, starting the activities it asks for, until done() holds; fails after ten seconds. */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("the app did not get there")
            // Each run gets only the time left, so ten seconds bound the whole wait.
            Host.run(deadline - System.currentTimeMillis()) { done() }
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun type(view: View, text: String) = (view as EditText).setText(text)

    fun text(view: View) = (view as TextView).text.toString()

    /** Picks an entry of a dropdown field as a tap on it would. */
    fun pick(field: View, entry: String) {
        val dropdown = field as AutoCompleteTextView
        // false keeps the filter from narrowing the adapter before the position is looked up.
        dropdown.setText(entry, false)
        // The listener expects an AdapterView; this one holds the dropdown's adapter so item
        // lookups work.
        val list = ListView(field.context).apply { adapter = dropdown.adapter }
        val position = (0 until dropdown.adapter.count).first { dropdown.adapter.getItem(it).toString() == entry }
        dropdown.onItemClickListener?.onItemClick(list, field, position, position.toLong())
        idle()
    }

    /** Answers the camera the app opened: a photo is written where it asked, and RESULT_OK comes back. */
    fun answerCamera(activity: Activity) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // Fails the test if the app opened the camera without an output Uri.
        val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use {
            // Any decodable JPEG will do; size and colour are arbitrary.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        idle()
    }

    /** Opens the new-delivery sheet from the home screen's button, as the user does. */
    fun openNewDelivery(home: ActivityMain): Dialog {
        home.findViewById<View>(R.id.add_new_delivery_button).performClick()
        idle()
        // single fails when the button opened no sheet or more than one.
        return home.supportFragmentManager.fragments.filterIsInstance<BottomFragmentNewDeliveryv3>().single().dialog!!
    }

    /** The user allows the location the screen asked for, and the screen hears the answer. */
    fun grantLocation(activity: Activity) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val asked = shadowOf(activity).lastRequestedPermission
        // Zeros are PERMISSION_GRANTED for each requested permission.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        idle()
    }

    /** Logs in on the login screen as a user would, and returns the home screen it goes to. */
    fun logIn(user: String = "station01", password: String = "station123"): ActivityMain {
        val login = open(ActivityLogin::class.java)
        type(login.findViewById(R.id.username_input), user)
        type(login.findViewById(R.id.password_input), password)
        login.findViewById<View>(R.id.login_button).performClick()
        // Waits up to ten seconds for the login to start the next activity.
        return Host.run(10000) as ActivityMain
    }
}
