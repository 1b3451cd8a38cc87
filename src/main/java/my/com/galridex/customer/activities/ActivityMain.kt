/*
 * Runs the customer's home screen: a Google map centred on the stored user's coordinates, cards
 * showing ongoing and arrived delivery totals, buttons that open delivery bottom sheets and
 * history, and an options dialog with app update, password change and logout. onCreate loads the
 * stored user first, because every request body is built from its id, session token and location
 * fields. Each server call posts a JSON body from an IO coroutine through handlerApi and parses
 * index 1 of the reply; some calls also read index 0 as a session flag, and views are only touched
 * inside runOnUiThread. Permission handling is a chain of system callbacks: location for the map,
 * then file access and install-unknown-apps for self-update, each re-entered through
 * permissionLauncher until granted.
 */
package my.com.galridex.customer.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.appcheck.ktx.appCheck
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.com.galridex.customer.R
import my.com.galridex.customer.dialogs.DialogWarning
import my.com.galridex.customer.fragments.BottomFragmentNewDeliveryv3
import my.com.galridex.customer.fragments.BottomFragmentTankerArrived
import my.com.galridex.customer.fragments.ViewOngoingDelivery
import my.com.galridex.customer.handlers.HandlerUpdate
import my.com.galridex.customer.profiles.Compartment
import my.com.galridex.customer.profiles.DeliveryCount
import my.com.galridex.customer.profiles.Status
import my.com.galridex.customer.profiles.Users
import my.com.galridex.customer.profiles.Vehicle

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the map callbacks itself, so getMapAsync(this) and setOnMarkerClickListener(this)
 * route to onMapReady and onMarkerClick below.
 */
class ActivityMain : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private val TAG = "ActivityMain"

    /**
     * Assigned only in onMapReady. Reading it before then throws
     * UninitializedPropertyAccessException, which is why onRequestPermissionsResult checks
     * ::mMap.isInitialized before calling setupMap.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var lastLocation: Location? = null

    /**
     * Loaded once in onCreate from getStoredUser. Its id, session_token, location_id and
     * location_name go into every request body, so it has to be set before getVehicleList and
     * getCount run.
     */
    private lateinit var users: Users
    /**
     * LogoutUser on this is called when check_status reports EXPIRED and from the logout
     * confirmation.
     */
    private lateinit var session: SessionManager

    private lateinit var viewArrivedTankers : MaterialButton
    private lateinit var viewTextButton : MaterialButton
    private lateinit var addNewDeliveryButton : FloatingActionButton
    private lateinit var historyButton : FloatingActionButton
    private lateinit var settingsButton : FloatingActionButton

    /**
     * These three are filled from the delivery count reply in getCount.
     */
    private lateinit var location_name : TextView
    private lateinit var total_ongoing : TextView
    private lateinit var total_arrived : TextView

    /**
     * Copy of the location name from the last getCount reply. It is null until that reply arrives,
     * and the options dialog then shows an empty name.
     */
    private var locationName: String? = null

    /**
     * getCount sets the visibility and height of these cards from the two totals.
     */
    private lateinit var arrivedTankerCard: MaterialCardView
    private lateinit var ongoingCard: MaterialCardView
    private lateinit var newDeliveryCard: MaterialCardView

    private var doubleBackToExitPressedOnce = false

    /**
     * Reused for every settings screen in the permission chain. Its callback re-runs the checks,
     * so each return from settings moves on to the next missing permission.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Tags the location request made in setupMap so onRequestPermissionsResult can tell its
        // answer apart from others.
        private const val LOCATION_REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Firebase is initialised here before App Check and messaging are used, and App Check is
        // given the Play Integrity provider factory.
        Firebase.initialize(this)
        Firebase.appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance(),
        )

        // Subscribes this device to a push topic. The outcome is only logged; a failed
        // subscription is not retried here.
        FirebaseMessaging.getInstance().subscribeToTopic("minsoon_tanker_notification")
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d("Firebase", "Subscribed to topic successfully")
                } else {
                    Log.e("Firebase", "Failed to subscribe to topic: ${task.exception}")
                }
            }

        session = SessionManager(applicationContext)

        // The cast throws if the layout has no SupportMapFragment under this id. getMapAsync calls
        // onMapReady later, so mMap is not usable yet when onCreate continues.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@ActivityMain)

        // Must come before getVehicleList and getCount, which read users when building their
        // request bodies.
        users = getStoredUser()

        viewArrivedTankers = findViewById(R.id.view_arrived_tanker_button)
        viewTextButton = findViewById(R.id.view_delivery_button)
        addNewDeliveryButton = findViewById(R.id.add_new_delivery_button)
        arrivedTankerCard = findViewById(R.id.tanker_arrived_card)
        ongoingCard = findViewById(R.id.ongoing_card)
        newDeliveryCard = findViewById(R.id.new_delivery_card)
        historyButton = findViewById(R.id.history_button)
        location_name = findViewById(R.id.location_name)
        total_ongoing = findViewById(R.id.total_ongoing)
        total_arrived = findViewById(R.id.total_tanker_arrived)

        // Both requests start at once and finish later on their own. One saves the vehicle file
        // and the other fills the count views and cards.
        getVehicleList()
        getCount()

        // The version string from resources is sent to the server as curr_version_no.
        var currAppVersion = getString(R.string.version_number)

        updateAppVersion(currAppVersion)
        // Registration has to happen while the activity is being created, before it starts. The
        // empty callback means the result of the screen launched for the update is ignored.
        val updateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
        // handlerUpdate gets its launcher from this listener. Download and install failures are
        // printed and shown as a toast of the exception message, which reads "null" when the
        // exception carries none.
        handlerUpdate.setErrorListener(object : HandlerUpdate.ErrorListener{
            override fun getUpdateLauncher(): ActivityResultLauncher<Intent> {
                return updateLauncher
            }

            override fun onDownloadError(e: Exception) {
                e.printStackTrace()
                handlerAlert.setToast(e.message.toString())
            }

            override fun onInstallError(e: Exception) {
                e.printStackTrace()
                handlerAlert.setToast(e.message.toString())
            }
        })

        // Runs each time a settings screen opened through this launcher returns. It goes on only
        // when getAllNeededPermission reports true. Missing file access is asked for first, and
        // install-unknown-apps only once file access is granted. Each prompt relaunches through
        // this same launcher, so the chain repeats until both are granted.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(handlerPermission.getAllNeededPermission()) {
                if(!handlerPermission.checkFileAccessPermission()) {
                    MaterialAlertDialogBuilder(this)
                        .setTitle("Permissions")
                        .setMessage("Please enable file access permission for app update")
                        .setPositiveButton("OK"){ _, _ ->
                            handlerPermission.requestFileAccessPermission(permissionLauncher)
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                } else {
                    if(!handlerPermission.checkInstallPermission()) {
                        MaterialAlertDialogBuilder(this)
                            .setTitle("Permissions")
                            .setMessage("Please enable install unknown apps permission for app update")
                            .setPositiveButton("OK"){ _, _ ->
                                handlerPermission.requestInstallPermission(permissionLauncher)
                            }
                            .setCancelable(false)
                            .create()
                            .show()
                    }
                }
            }
        }

        historyButton.setOnClickListener {
            var intent = Intent(this, ActivityHistory::class.java)
            startActivity(intent)
        }

        session = SessionManager(applicationContext)
        handlerPermission.getAllNeededPermission()

        settingsButton = findViewById(R.id.settings_button)
        settingsButton.setOnClickListener {
            showOptionsDialog()
        }

        // Each button shows its bottom sheet on supportFragmentManager, and the string passed is
        // the fragment tag.
        viewArrivedTankers.setOnClickListener {
            BottomFragmentTankerArrived().show(supportFragmentManager, "View Arrived Tankers")
        }

        viewTextButton.setOnClickListener {
            ViewOngoingDelivery().show(supportFragmentManager, "View Ongoing Delivery")
        }

        addNewDeliveryButton.setOnClickListener {
            BottomFragmentNewDeliveryv3().show(supportFragmentManager, "Create New Delivery")
        }
    }

    /**
     * Posts to check_status.php and walks the returned delivery list. The body is parsed only when
     * the session flag is YES. EXPIRED logs the user out, and any other flag does nothing.
     */
    private fun checkDeliveryStatus(){
        val urlstr = resources.getString(R.string.api_url_main) +
                resources.getString(R.string.api_version) +
                "check_status.php"

        val postObject =  JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)

        lifecycleScope.launch(Dispatchers.IO) {
            // Index 0 of the reply holds the session flag and index 1 holds the response body.
            val json_array = handlerApi.httpPost(urlstr,postObject)
            val json_string = json_array[1]
            val session = json_array[0]
            Log.d("SESSION JSON", session)
            // Needs an explicit YES to parse. getVehicleList, by contrast, goes on for anything
            // but EXPIRED.
            if(session == "YES") {
                try {
                    val data = JSONObject(json_string)
                    // read first layer
                    val jsonDataStatus: JSONObject = data.getJSONObject("status")
                    val stat = jsonDataStatus.getString("status")
                    if (stat == "YES") {
                        // read next layer
                        val listDelivery: JSONArray = data.getJSONArray("delivery")
                        val jsonObjectDataListSize: Int = listDelivery.length()
                        for (i in 0 until jsonObjectDataListSize) {
                            val deliveryObject: JSONObject = listDelivery.getJSONObject(i)

                            // Each delivery element must carry a delivery_status string. Otherwise
                            // getString throws and the remaining elements are skipped.
                            val status = Status()
                            status.delivery_status = deliveryObject.getString("delivery_status")

                            runOnUiThread {



                            }
                        }
                    } else {
                        // A missing message key throws JSONException, which the catch below logs.
                        jsonDataStatus.getString("message")
                    }
                } catch (e: JSONException) {
                    Log.e("ERROR", e.toString())
                }
            } else if (session == "EXPIRED") {
                // The qualified name reaches the activity's SessionManager, because the local val
                // session shadows it with the flag string. This runs on the IO coroutine.
                this@ActivityMain.session.LogoutUser()
            }
        }
    }

    /**
     * Re-runs the status check and both refresh requests each time the activity returns to the
     * foreground, for example when coming back from ActivityHistory or the password screen.
     */
    override fun onResume() {
        super.onResume()
        checkDeliveryStatus()
        refresh()
    }

    /**
     * Sends the same three requests when the activity leaves the foreground. lifecycleScope is
     * cancelled only on destroy, so these coroutines keep running while the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        checkDeliveryStatus()
        refresh()
    }

    /**
     * The body is empty and does not call super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    /**
     * Called once the map is ready. It stores the map and configures it before setupMap places the
     * marker and moves the camera.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Zoom levels below 14 are refused for every later camera move, including the one setupMap
        // makes.
        mMap.setMinZoomPreference(14f)

        mMap.uiSettings.isZoomControlsEnabled = true

        // Padding is in pixels and insets the camera centre and the built-in controls: 500 px from
        // the top edge and 700 px from the bottom.
        mMap.setPadding(0, 500, 0, 700)

        //For Marker Click
        mMap.setOnMarkerClickListener(this)

        setupMap()
    }

    /**
     * Without fine location permission it asks for it and returns; onRequestPermissionsResult
     * calls it again after a grant. With permission, it turns on the my-location layer and centres
     * on the user's stored coordinates, not on a live device fix.
     */
    private fun setupMap(){
        if (ActivityCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST_CODE)
            return
        }

        mMap.isMyLocationEnabled = true

        val lat = users.latitude
        val lng = users.longitude
        val currentLatLong = LatLng(lat.toDouble(), lng.toDouble())
        Log.d("Latlng", currentLatLong.toString())
        placeMarkerOnMap(currentLatLong)
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLong, 12f))
    }

    /**
     * Adds one marker per call and removes none. That is why the permission handler re-runs
     * setupMap only while the my-location layer is still off.
     */
    private fun placeMarkerOnMap(currentLatLong: LatLng){
        val markerOptions = MarkerOptions().position(currentLatLong)
        markerOptions.title("You are here")
            .icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources, R.mipmap.gas_station)))
        mMap.addMarker(markerOptions)
    }

    /**
     * Returning false keeps the map's default handling: the camera moves to the marker and its
     * title window opens.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }

    /**
     * Fetches this location's vehicles with their compartments and saves them through handlerFiles
     * under the name "vehicles" for other screens to read.
     */
    private fun getVehicleList(){
        val urlstr = resources.getString(R.string.api_url_main) +
                resources.getString(R.string.api_version) +
                "retrieve_vehicle.php"

        val postObject =  JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)
        postObject.put("location_name", users.location_name)

        val vehicle_list = ArrayList<Vehicle>()
        lifecycleScope.launch(Dispatchers.IO) {
            val json_array = handlerApi.httpPost(urlstr,postObject)
            val json_string = json_array[1]
            val session = json_array[0]
            Log.d("SESSION JSON", session)
            // Any flag other than EXPIRED goes on, including YES. An EXPIRED reply is dropped
            // silently here, without the logout that checkDeliveryStatus performs.
            if(session != "EXPIRED") {
                try {
                    // An empty body skips parsing and the write, so the saved file stays as it
                    // was.
                    if (json_string != "") {
                        val data = JSONObject(json_string)

                        val jsonDataStatus: JSONObject = data.getJSONObject("status")
                        val stat = jsonDataStatus.getString("status")
                        if (stat == "YES") {
                            // read next layer
                            val listDataStatus: JSONArray = data.getJSONArray("vehicle")
                            val jsonObjectDataListSize: Int = listDataStatus.length()
                            for (i in 0 until jsonObjectDataListSize) {
                                val vehicleObjectData: JSONObject = listDataStatus.getJSONObject(i)

                                val vehicle = Vehicle()

                                // vehicle_id, vehicle_no and total_trip are read as strings. A
                                // missing key throws, and the list built so far is discarded
                                // without being written.
                                vehicle.id = vehicleObjectData.getString("vehicle_id")
                                vehicle.vehicle_no = vehicleObjectData.getString("vehicle_no")
                                vehicle.total_trip = vehicleObjectData.getString("total_trip")

                                val vehicleCompartmentObjectList = vehicleObjectData.getJSONArray("compartment")

                                // Each compartment entry needs compartment and quantity strings.
                                // They are appended to the vehicle's list in server order.
                                for(j in 0 until vehicleCompartmentObjectList.length()){
                                    val compartmentListObject : JSONObject = vehicleCompartmentObjectList.getJSONObject(j)

                                    vehicle.compartment.add(
                                        Compartment(
                                            compartmentListObject.getString("compartment"),
                                            compartmentListObject.getString("quantity")
                                        )
                                    )

                                }

                                vehicle_list.add(vehicle)

                            }
                        } else {
                            runOnUiThread {

                            }
                        }
                        // Runs after both branches, so a status other than YES saves an empty list
                        // and replaces any earlier one. For example, two vehicles with three and
                        // one compartments are saved as two Vehicle objects holding four
                        // Compartments in total.
                        handlerFiles.writeFile("vehicles", vehicle_list)
                    }
                } catch (e: JSONException) {
                    Log.e("ERROR", e.toString())
                }
            }
        }
    }

    /**
     * Builds a fresh Dialog on each call. It fills in the location name and username and wires the
     * update, change-password and logout buttons.
     */
    @SuppressLint("SetTextI18n")
    private fun showOptionsDialog() {
        // Inflate the dialog layout
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_options)

        // Set user information in the dialog
        val userFullName = dialog.findViewById<TextView>(R.id.fullname)
        val userName = dialog.findViewById<TextView>(R.id.username)
        val btnChangePassword = dialog.findViewById<Button>(R.id.btnChangePassword)
        val btnLogout = dialog.findViewById<MaterialButton>(R.id.btnLogout)
        val updateAppButton = dialog.findViewById<MaterialButton>(R.id.updateAppButton)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
        val appVersion = dialog.findViewById<TextView>(R.id.app_version)
        val progressLine = dialog.findViewById<ProgressBar>(R.id.progressLine)

        appVersion.text = getString(R.string.version_number)

        // The button is hidden and the spinner shown while checkAppVersion runs. The reply brings
        // the button back disabled, so one tap cannot start a second check.
        updateAppButton.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            checkAppVersion(updateAppButton,
                progressBar, progressLine)
            updateAppButton.visibility = View.GONE
        }

        userFullName.text = locationName ?: ""
        userName.text = users.username

        // The options dialog is dismissed after starting the password screen, so it is gone when
        // the user returns.
        btnChangePassword.setOnClickListener {
            val intent = Intent(this@ActivityMain, ActivityChangePassword::class.java)
            startActivity(intent)
            dialog.dismiss()
        }

        // Asks for confirmation first. On Yes it blanks session_token in the user table, calls
        // LogoutUser, opens the login screen and finishes this activity so back cannot return
        // here. The dialog dismissed inside is DialogWarning's own, because the lambda parameter
        // shadows the options Dialog.
        btnLogout.setOnClickListener {
            DialogWarning(
                "Are you sure you want to logout?",
                "Yes","No"
            ) { dialog, _ ->
                dialog.dismiss()
                val values = ContentValues().apply {
                    put("session_token", "")
                }
                handlerDatabase.updateData(
                    values,
                    "user"
                )
                session.LogoutUser()
                startActivity(Intent(this@ActivityMain, ActivityLogin::class.java))
                finish()
            }.show(fm, "dialog_generic")
        }

        dialog.dismiss()
        // Show the dialog
        dialog.show()
    }

    /**
     * Asks check_app_version.php whether curr_version_no is current. A status of YES shows the
     * server message on a disabled button. Any other status reads new_app_version, builds the APK
     * address and starts the download through handlerUpdate. The session flag at index 0 is not
     * read here.
     */
    private fun checkAppVersion(updateAppButton: Button, progressBar: ProgressBar, progressLine: ProgressBar){
        val urlstr = resources.getString(R.string.api_url_main) +
                resources.getString(R.string.api_version) +"check_app_version.php"

        val currentAppVersion =  getString(R.string.version_number)

        val postObject =  JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)
        postObject.put("curr_version_no", currentAppVersion)

        lifecycleScope.launch(Dispatchers.IO) {
            val json_string = handlerApi.httpPost(urlstr,postObject)[1]
            try {
                val data = JSONObject(json_string)

                // read first layer
                val jsonDataStatus: JSONObject = data.getJSONObject("status")
                val stat = jsonDataStatus.getString("status")

                if (stat == "YES") {
                    val appVersionMessage = jsonDataStatus.getString("message")
                    runOnUiThread {
                        progressBar.visibility = View.GONE
                        updateAppButton.visibility = View.VISIBLE
                        updateAppButton.text = appVersionMessage
                        updateAppButton.setBackgroundColor(resources.getColor(R.color.minsoon_blue))
                        updateAppButton.isEnabled = false
                    }
                } else {
                    val appVersionMessage = jsonDataStatus.getString("new_app_version")
                    // Built from api_url_main without api_version. For example, a new_app_version
                    // of 2.1 gives a path under apk/customer_app/ ending in _v2.1.apk.
                    val updateUrl = "${resources.getString(R.string
                        .api_url_main)}apk/customer_app/minsoon_DMS_v${appVersionMessage}.apk"
                    Log.d("updateUrl", updateUrl)
                    runOnUiThread {
                        progressBar.visibility = View.GONE
                        progressLine.visibility = View.VISIBLE
                        updateAppButton.visibility = View.VISIBLE
                        updateAppButton.text = "Downloading...."
                        updateAppButton.setBackgroundColor(resources.getColor(R.color.success))
                        updateAppButton.isEnabled = false
                    }

                    // Only a reported value of exactly 100 changes the UI; below that, only the
                    // moving progress line shows. The UI work is posted with runOnUiThread so it
                    // runs on the main thread whichever thread reports progress.
                    handlerUpdate.updateApp(
                        apkFileUrl = updateUrl,
                        onPercentage = { percentage ->
                            if (percentage == 100) {
                                this@ActivityMain.runOnUiThread {
                                    updateAppButton.text = "Download Successful"
                                    updateAppButton.setBackgroundColor(resources.getColor(R.color.minsoon_blue))
                                    progressLine.isIndeterminate = false
                                    progressLine.visibility = View.GONE
                                }
                            }
                        })
                }
            } catch (e: JSONException) {
                Log.e("ERROR", e.toString())
            }
        }
    }

    /**
     * Fetches the version_no on record and writes it into the given TextView, or "Not Detected"
     * when the status is not YES. A malformed body is only logged, and the text stays as it was.
     */
    private fun retrieveAppVersion(appVersion: TextView){
        val urlstr = resources.getString(R.string.api_url_main) +
                        resources.getString(R.string.api_version) +
                            "retrieve_app_version.php"

        val postObject =  JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)

        lifecycleScope.launch(Dispatchers.IO) {
            val json_string = handlerApi.httpPost(urlstr,postObject)[1]
            try {
                val data = JSONObject(json_string)

                // read first layer
                val jsonDataStatus: JSONObject = data.getJSONObject("status")
                val stat = jsonDataStatus.getString("status")

                if (stat == "YES") {
                    val version_no = jsonDataStatus.getString("version_no")
                    runOnUiThread {
                        appVersion.text = version_no
                    }
                } else {
                    runOnUiThread {
                        appVersion.text = "Not Detected"
                    }
                }
            } catch (e: JSONException) {
                Log.e("ERROR", e.toString())
            }
        }
    }

    /**
     * Fetches the ongoing and arrived totals plus the location name, then shows them and resizes
     * the cards. It does not check the session flag, and an empty body is ignored.
     */
    private fun getCount(){
        val urlstr = resources.getString(R.string.api_url_main) +
                resources.getString(R.string.api_version) +
                "retrieve_delivery_count.php"

        val postObject =  JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)
        postObject.put("location_name", users.location_name)

        lifecycleScope.launch(Dispatchers.IO) {
            val json_string = handlerApi.httpPost(urlstr,postObject)[1]
            try {
                if (json_string != "") {
                    val data = JSONObject(json_string)

                    // read first layer
                    val jsonDataStatus: JSONObject = data.getJSONObject("response")
                    val count = DeliveryCount()
                    count.total_ongoing = jsonDataStatus.getString("total_ongoing")
                    count.total_arrived= jsonDataStatus.getString("total_arrived")
                    count.location_name = jsonDataStatus.getString("location_name")

                    runOnUiThread {
                        total_ongoing.text = count.total_ongoing
                        total_arrived.text = count.total_arrived
                        location_name.text = count.location_name

                        // Stored for showOptionsDialog, which reads it when the dialog is next
                        // built.
                        locationName = count.location_name

                        // The totals are compared as strings, so > "0" is lexicographic: "12"
                        // passes because '1' sorts after '0'. Four independent ifs choose the
                        // layout. A value that matches none of them, such as an empty string,
                        // leaves the cards as they were.
                        if(count.total_ongoing > "0" && count.total_arrived > "0") {
                            ongoingCard.visibility = View.VISIBLE
                            arrivedTankerCard.visibility = View.VISIBLE

                            // Heights come from the whole physical screen, not the window. On a
                            // 2400 px screen this gives ongoing 672, arrived 1080 and new delivery
                            // 288 px.
                            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                            val fixHeight = (screenHeight * 0.12).toInt()
                            val desiredHeight = (screenHeight * 0.28).toInt()
                            val desiredHeight2 = (screenHeight * 0.45).toInt()

                            // Get the layout parameters of the card
                            val layoutParams = ongoingCard.layoutParams
                            // Set the height as a percentage of the screen height
                            layoutParams.height = desiredHeight
                            // Apply the new layout parameters to the card
                            ongoingCard.layoutParams = layoutParams

                            // Get the layout parameters of the card
                            val layoutParams2 = arrivedTankerCard.layoutParams
                            // Set the height as a percentage of the screen height
                            layoutParams2.height = desiredHeight2
                            // Apply the new layout parameters to the card
                            arrivedTankerCard.layoutParams = layoutParams2

                            // Get the layout parameters of the card
                            val layoutParams3 = newDeliveryCard.layoutParams
                            // Set the height as a percentage of the screen height
                            layoutParams3.height = fixHeight
                            // Apply the new layout parameters to the card
                            newDeliveryCard.layoutParams = layoutParams3
                        }
                        // Only ongoing deliveries: on a 2400 px screen, ongoing gets 720 and new
                        // delivery 336 px. The arrived card is hidden but keeps its old height.
                        if(count.total_ongoing > "0" && count.total_arrived == "0") {
                            ongoingCard.visibility = View.VISIBLE
                            arrivedTankerCard.visibility = View.GONE

                            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                            val fixHeight = (screenHeight * 0.14).toInt()
                            val desiredHeight = (screenHeight * 0.3).toInt()

                            // Get the layout parameters of the card
                            val layoutParams = ongoingCard.layoutParams
                            // Set the height as a percentage of the screen height
                            layoutParams.height = desiredHeight
                            // Apply the new layout parameters to the card
                            ongoingCard.layoutParams = layoutParams

                            // Get the layout parameters of the card
                            val layoutParams3 = newDeliveryCard.layoutParams
                            // Set the height as a percentage of the screen height
                            layoutParams3.height = fixHeight
                            // Apply the new layout parameters to the card
                            newDeliveryCard.layoutParams = layoutParams3
                        }
                        // Mirror of the case above: arrived is shown at 30 % of the screen and
                        // ongoing is hidden.
                        if(count.total_arrived > "0" && count.total_ongoing == "0") {
                            ongoingCard.visibility = View.GONE
                            arrivedTankerCard.visibility = View.VISIBLE

                            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                            val desiredHeight = (screenHeight * 0.3).toInt()
                            val fixHeight = (screenHeight * 0.14).toInt()

                            // Get the layout parameters of the card
                            val layoutParams2 = arrivedTankerCard.layoutParams
                            // Set the height as a percentage of the screen height
                            layoutParams2.height = desiredHeight
                            // Apply the new layout parameters to the card
                            arrivedTankerCard.layoutParams = layoutParams2

                            // Get the layout parameters of the card
                            val layoutParams3 = newDeliveryCard.layoutParams
                            // Set the height as a percentage of the screen height
                            layoutParams3.height = fixHeight
                            // Apply the new layout parameters to the card
                            newDeliveryCard.layoutParams = layoutParams3
                        }
                        // With both totals zero only the two cards are hidden. The new delivery
                        // card keeps whatever height an earlier reply set.
                        if(count.total_ongoing == "0" && count.total_arrived == "0") {
                            ongoingCard.visibility = View.GONE
                            arrivedTankerCard.visibility = View.GONE
                        }

                    }
                }
            } catch (e: JSONException) {
                Log.e("ERROR", e.toString())
            }
        }
    }

    /**
     * Reports the installed version and username to update_app_version.php. The reply goes no
     * further than reading its status value, and malformed JSON is only logged.
     */
    private fun updateAppVersion(currAppVersion: String){
        val urlstr = resources.getString(R.string.api_url_main) +
                resources.getString(R.string.api_version) +"update_app_version.php"

        val postObject =  JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("user", users.username)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)
        postObject.put("curr_version_no", currAppVersion)


        lifecycleScope.launch(Dispatchers.IO) {
            val json_string = handlerApi.httpPost(urlstr,postObject)[1]

            try {

                val data = JSONObject(json_string)

                // read first layer
                val jsonDataStatus: JSONObject = data.getJSONObject("status")
                val stat = jsonDataStatus.getString("status")
            } catch (e: JSONException) {
                Log.e("ERROR", e.toString())
            }

        }
    }

    /**
     * Re-sends the vehicle and count requests; onResume and onPause call it.
     */
    fun refresh() {
        this.getVehicleList()
        this.getCount()
    }

    /**
     * A denied location request sends the user to this app's details page through
     * permissionLauncher, whose callback continues the chain on return. Every other result falls
     * to the update-permission checks, including an empty grantResults from a cancelled request
     * and any other request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both a denial and the location code are needed here. A denial for another request code
        // goes to the else branch.
        if(grantResults.contains(PackageManager.PERMISSION_DENIED) && requestCode == LOCATION_REQUEST_CODE) {
            MaterialAlertDialogBuilder(this)
                .setTitle("Permissions")
                .setMessage("Please enable all the required permissions to continue")
                .setPositiveButton("OK"){ _, _ ->

                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val localUri: Uri = Uri.fromParts("package", packageName, null)
                    intent.data = localUri
                    permissionLauncher.launch(intent)

                }
                .setCancelable(false)
                .create()
                .show()
        } else {
            // A grant after setupMap's own request sets the map up now; a map already set up is
            // left as it is.
            if (requestCode == LOCATION_REQUEST_CODE && grantResults.isNotEmpty() && ::mMap.isInitialized && !mMap.isMyLocationEnabled) setupMap()
            // File access is asked for first and install-unknown-apps only once that is granted,
            // the same order as in permissionLauncher's callback.
            if(!handlerPermission.checkFileAccessPermission()) {
                MaterialAlertDialogBuilder(this)
                    .setTitle("Permissions")
                    .setMessage("Please enable file access permission for app update")
                    .setPositiveButton("OK"){ _, _ ->
                        handlerPermission.requestFileAccessPermission(permissionLauncher)
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            } else {
                if(!handlerPermission.checkInstallPermission()) {
                    MaterialAlertDialogBuilder(this)
                        .setTitle("Permissions")
                        .setMessage("Please enable install unknown apps permission for app update")
                        .setPositiveButton("OK"){ _, _ ->
                            handlerPermission.requestInstallPermission(permissionLauncher)
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                }
            }
        }
    }
}
