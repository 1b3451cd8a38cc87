/*
 * Shows the splash screen with the app version and removes a leftover APK file. It then reports
 * that version to the server and, after a two-second delay, fetches the signed-in user's vehicles.
 * The vehicles are saved to the "vehicles" file and the main screen is opened. Both server
 * requests read the stored user loaded in onCreate, so that user must be set before either request
 * runs. A session status other than "YES" logs the user out and closes the splash.
 */
package my.com.galridex.customer.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.galridex.customer.R
import my.com.galridex.customer.profiles.Compartment
import my.com.galridex.customer.profiles.Users
import my.com.galridex.customer.profiles.Vehicle
import org.json.JSONException
import org.json.JSONObject

class ActivitySplash : BaseActivity() {

    private val splashTimeOut: Long = 2000 // 2 second
    private lateinit var session: SessionManager
    private lateinit var users: Users
    private lateinit var appLogo: ImageView
    private lateinit var appVersion: TextView
    /**
     * Set by navigateToLogin and read in onStop, so the splash closes once another activity covers
     * it.
     */
    private var shouldStop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window setting is in place before the content view is
        // created.
        window.setSharedElementsUseOverlay(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        appLogo = findViewById(R.id.app_logo)
        appVersion = findViewById(R.id.app_version)

        session = SessionManager(applicationContext)
        // Must come before updateAppVersion, which reads this user's id, username, token and
        // location.
        users = getStoredUser()

        val currAppVersion = getString(R.string.version_number)
        updateAppVersion(currAppVersion)
        appVersion.text = currAppVersion

        handlerUpdate.deleteApkFile()

        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        // The main-looper handler waits splashTimeOut (2000 ms) before starting the vehicle
        // request.
        Handler(Looper.getMainLooper()).postDelayed({
            getVehicleList()
        }, splashTimeOut)
    }

    private fun updateAppVersion(currAppVersion: String) {
        val urlstr = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "update_app_version.php"
        val postObject = JSONObject().apply {
            put("user_id", users.id)
            put("user", users.username)
            put("session_token", users.session_token)
            put("location_id", users.location_id)
            put("curr_version_no", currAppVersion)
        }
        // The network call runs on the IO dispatcher, within the activity's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {

            // Element 1 of the httpPost result is the response body; getVehicleList takes element
            // 0 as the session status.
            val jsonString = handlerApi.httpPost(urlstr, postObject)[1]
            try {
            val dataObject = JSONObject(jsonString)
                val status = dataObject.getJSONObject("status")
                status.getString("status") == "YES"
            }catch (e: JSONException) {
                Log.e("ERROR", e.toString())
            }
        }
    }

    /**
     * Vehicles are parsed from the "vehicle" array, and each vehicle's "compartment" entries
     * become Compartment objects.
     */
    private fun getVehicleList(){
        val urlstr = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "retrieve_vehicle.php"
        val postObject = JSONObject().apply {
            put("user_id", users.id)
            put("session_token", users.session_token)
            put("location_id", users.location_id)
            put("location_name", users.location_name)
        }
        val vehicleList = ArrayList<Vehicle>()
        lifecycleScope.launch(Dispatchers.IO){
            // Destructures the response into the session status and the response body.
            val (sessionStatus, jsonString) = handlerApi.httpPost(urlstr, postObject)
            Log.d("SESSION JSON", sessionStatus)
            if (sessionStatus == "YES") {
                try {
                    // An empty body skips parsing, navigation and the file write.
                    if (jsonString != "") {
                        val dataObject = JSONObject(jsonString)
                        val status = dataObject.getJSONObject("status")
                        if(status.getString("status") == "YES"){
                            val vehicleArray = dataObject.getJSONArray("vehicle")
                            // Index runs 0 to length-1, so an empty array adds nothing; an array
                            // of 3 visits indices 0, 1 and 2.
                            for (i in 0..vehicleArray.length() -1){
                                val vehicleObject = vehicleArray.getJSONObject(i)
                                val newVehicle = Vehicle()
                                newVehicle.id = vehicleObject.getString("vehicle_id")
                                newVehicle.vehicle_no = vehicleObject.getString("vehicle_no")
                                newVehicle.total_trip = vehicleObject.getString("total_trip")

                                val compartmentJSONArray = vehicleObject.getJSONArray("compartment")
                                for(j in 0..compartmentJSONArray.length()-1){
                                    val compartmentJSONObject = compartmentJSONArray.getJSONObject(j)
                                    newVehicle.compartment.add(Compartment(compartmentJSONObject.getString("compartment"), compartmentJSONObject.getString("quantity")))
                                }

                                vehicleList.add(newVehicle)
                            }
                            // Starting an activity and finishing must happen on the UI thread, so
                            // these are posted there from the IO coroutine.
                            runOnUiThread {
                                val intent = Intent(this@ActivitySplash, ActivityMain::class.java)
                                startActivity(intent)
                                finish()
                            }
                        }else{
                            runOnUiThread { }
                        }
                        // Runs whether or not the status was "YES"; on a non-"YES" status the list
                        // is still empty when written.
                        handlerFiles.writeFile("vehicles", vehicleList)
                    }
                } catch (e: JSONException) {
                    Log.e("ERROR", e.toString())
                }

            } else {
                // Any session status other than "YES" clears the session and closes the splash.
                session.LogoutUser()
                finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (shouldStop)
            finish()
    }

    /**
     * Opens the login screen with a shared-element transition on the logo named "app_logo".
     * Closing the splash is left to onStop rather than called here.
     */
    private fun navigateToLogin() {
        val intent = Intent(this, ActivityLogin::class.java)
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            appLogo,
            "app_logo"
        )
        startActivity(intent, option.toBundle())
        shouldStop = true
    }
}
