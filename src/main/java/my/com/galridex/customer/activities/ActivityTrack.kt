/*
 * Shows one delivery's details next to a map that tracks the driver's vehicle relative to the
 * stored user's station. onCreate reads the Delivery from the intent and fills the card. It also
 * starts the arrival watcher and subscribes to the driver's document in the Firestore
 * "user_location" collection. When the map is ready, onMapReady fits the camera around both points
 * and calls setupMap, which places the station marker and creates vehicleMarker. Snapshot updates
 * only move vehicleMarker, so they have no visible effect until setupMap's fetch has created it.
 * onDestroy stops both the watcher and the snapshot listener.
 */
package my.com.galridex.customer.activities

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import java.text.SimpleDateFormat
import java.util.Locale

import my.com.galridex.customer.R
import my.com.galridex.customer.profiles.Delivery
import my.com.galridex.customer.profiles.Users

class ActivityTrack : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private lateinit var doc_no: TextView
    private lateinit var vehicle_no: TextView
    private lateinit var eta_time: TextView
    private lateinit var driver_name: TextView
    private lateinit var trackVehicleCard: MaterialCardView
    private lateinit var homeButton: FloatingActionButton
    private lateinit var mMap: GoogleMap
    private lateinit var session: SessionManager
    private val locationPermissionCode = 2
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Stays null until setupMap's document fetch succeeds with both coordinates; the snapshot
     * listener uses a safe call, so updates arriving earlier are dropped.
     */
    private var vehicleMarker: Marker? = null
    private lateinit var arrivalWatcher: MyFirebaseMessagingService
    private lateinit var locationListener: ListenerRegistration

    private var lastLocation: Location? = null
    private lateinit var users: Users
    private lateinit var delivery: Delivery
    /**
     * Text coordinates of the driver, written by the snapshot listener and by onMapReady's fetch;
     * setupMap and setMapBound use same-named locals instead.
     */
    var lat: String = ""
    var lng: String = ""

    companion object {
        var IS_ACTIVE = false
        private const val LOCATION_CHANNEL_ID = "location_notification_channel"
        private const val LOCATION_NOTIFICATION_ID = 8866

        /**
         * Passed to requestPermissions in setupMap and matched in onRequestPermissionsResult to
         * rerun setupMap after a grant.
         */
        private const val LOCATION_REQUEST_CODE = 1
        private const val INTERVAL: Long = 60000  /* 60 secs */
        private const val FASTEST: Long = 30000 /* 30 sec */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track)

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)

        users = this.getStoredUser()
        trackVehicleCard = findViewById(R.id.track_vehicle_card)
        homeButton = findViewById(R.id.home_button)
        doc_no = findViewById(R.id.doc_no)
        vehicle_no = findViewById(R.id.vehicle_no)
        eta_time = findViewById(R.id.eta_time)
        driver_name = findViewById(R.id.driver_name)


        // The launching intent must carry a Delivery under "delivery"; without it this cast throws
        // and the activity fails to start.
        delivery = intent.getSerializableExtra("delivery") as Delivery
        arrivalWatcher = MyFirebaseMessagingService(this)
        // Listens per driver id; stopped again in onDestroy.
        arrivalWatcher.startListening(delivery.driver_id)
        doc_no.text = delivery.doc_no
        vehicle_no.text = delivery.vehicle_no
        driver_name.text = delivery.driver_name

        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val sdf2 = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        // An empty ETA skips formatting and keeps the layout's text; "00:00:00" is treated as
        // unset. For example, "14:30:00" parses with HH:mm:ss and formats as "02:30 PM" in an
        // English locale.
        if(delivery.eta_time != "" && delivery.eta_time != "00:00:00") {
            val etaDate = sdf.parse(delivery.eta_time)!!
            val result = sdf2.format(etaDate)
            Log.d("ETA TIME", result)
            eta_time.text = result
        }
        if(delivery.eta_time == "00:00:00") {
            eta_time.text = "Not Set"
        }

        // Colour is chosen from the displayed text, so the unset case gets red and every other
        // value, including an untouched layout text, gets the second colour.
        if(eta_time.text == "Not Set") {
            eta_time.setTextColor(Color.parseColor("#FF0000"))
        }
        else {
            eta_time.setTextColor(Color.parseColor("#AFEA0D"))
        }

        homeButton.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        session = SessionManager(applicationContext)
        handlerPermission.getAllNeededPermission()

        val db = Firebase.firestore
        val mCurrentLocationDatabaseReference = db.collection("user_location")
        val docRef = mCurrentLocationDatabaseReference.document(delivery.driver_id)
        // Fires once with the current document and again on every change. Errors are logged and
        // ignored. A missing lat or lng field becomes "", so the marker is not moved; {lat: 3.1,
        // lng: 101.6} becomes LatLng(3.1, 101.6).
        locationListener = docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("myapp", "Listen failed.", e)
                return@addSnapshotListener
            }

            if (snapshot != null && snapshot.exists()) {
                Log.d("myapp", "Current data: ${snapshot.data}")
                lat = snapshot.data?.get("lat")?.toString() ?: ""
                lng = snapshot.data?.get("lng")?.toString() ?: ""

                if(lat != "" && lng  != "") {
                    Log.d("myapp", "Current Lat: " + lat + " Lng: " + lng + " ")

                    val vehicleCurrentLatLong = LatLng(lat.toDouble(), lng.toDouble())
                    vehicleMarker?.position = vehicleCurrentLatLong
                }
            } else {
                Log.d("myapp", "Current data: null")
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        arrivalWatcher.stopListening()
        // Removing the registration stops callbacks that would otherwise touch views after
        // destruction.
        locationListener.remove()
    }

    /**
     * Does a one-shot read of the driver's document to frame both points, then calls setupMap
     * straight away, without waiting for that read.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val stationlat = users.latitude
        val stationlng = users.longitude

        // The stored user's coordinates serve as the station point, the same point setupMap marks
        // with the gas station icon.
        val stationPt = LatLng(stationlat.toDouble(), stationlng.toDouble())
        val db = Firebase.firestore
        val mCurrentLocationDatabaseReference = db.collection("user_location")
        val docRef = mCurrentLocationDatabaseReference.document(delivery.driver_id)
        docRef.get().addOnSuccessListener { document ->
            if (document != null && document.exists()) {
                lat = document.data?.get("lat").toString()
                lng = document.data?.get("lng").toString()
                val driverPt = LatLng(lat.toDouble(), lng.toDouble())


                // The bounds span exactly the station and the driver. The 100-pixel padding keeps
                // both markers away from the map edges.
                val builder = LatLngBounds.Builder()
                builder.include(stationPt)
                builder.include(driverPt)

                val bounds: LatLngBounds = builder.build()
                val padding = 100
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                // setupMap's zoom-8 animation starts before this callback returns, so this later
                // animation normally replaces it.
                mMap.animateCamera(cu)
            }
        }


        Log.d("LOCATION","here1")

        setupMap();
    }

    private fun setupMap() {

        // Without fine-location permission this requests it and returns, so neither marker is
        // placed in this pass; onRequestPermissionsResult runs setupMap again after the grant.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_REQUEST_CODE
            )
            return
        }
        // Show the current location of the device

        mMap.isMyLocationEnabled = true

        var lat = users.latitude
        var lng = users.longitude

        val currentLatLong = LatLng(lat.toDouble(), lng.toDouble())
        Log.d("LOCATION",currentLatLong.toString())
        placeMarkerOnMap(currentLatLong)

        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLong, 8f))

        val db = Firebase.firestore
        val mCurrentLocationDatabaseReference = db.collection("user_location")
        val docRef = mCurrentLocationDatabaseReference.document(delivery.driver_id)
        // The callback reassigns the captured locals lat and lng. After it runs they hold the
        // driver's position, not the station's.
        docRef.get().addOnSuccessListener { document ->
                        if (document != null) {
                            lat = document.data?.get("lat")?.toString() ?: ""
                            lng = document.data?.get("lng")?.toString() ?: ""

                            if(lat != "" && lng  != "") {
                                val vehicleCurrentLatLng = LatLng(lat.toDouble(), lng.toDouble())
                                // The returned marker is kept so the snapshot listener can move it
                                // instead of adding new markers. Each successful run of setupMap
                                // adds another vehicle marker.
                                vehicleMarker = mMap.addMarker(MarkerOptions()
                                    .position(vehicleCurrentLatLng)
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.fuel_truck))));

                            }

                            Log.d("SUCCESS", "DocumentSnapshot data: ${document.data}")
                        } else {
                            Log.d("FAILED", "No such document")
                        }
                    }
                        .addOnFailureListener { exception ->
                            Log.d("FAILED", "get failed with ", exception)
                        }

    }

    private fun placeMarkerOnMap(currentLatLong: LatLng) {
        // The title is LatLng's own text, for example "lat/lng: (3.1,101.6)".
        val markerOptions = MarkerOptions().position(currentLatLong);
        markerOptions.title(currentLatLong.toString())
            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.gas_station)))
        mMap.addMarker(markerOptions);
    }

    private fun placeVehicleMarkerOnMap(currentLatLong: LatLng) {
        val markerOptions = MarkerOptions().position(currentLatLong);
        markerOptions.title(currentLatLong.toString())
        mMap.addMarker(markerOptions);
    }

    private fun setMapBound() {
        var lat = users.latitude
        var lng = users.longitude

        val db = Firebase.firestore
        val mCurrentLocationDatabaseReference = db.collection("user_location")
        val docRef = mCurrentLocationDatabaseReference.document(delivery.driver_id)
        docRef.get().addOnSuccessListener { document ->
            if (document != null && document.exists()) {

                lat = document.data?.get("lat").toString()
                lng = document.data?.get("lng").toString()

                val mapBounds = LatLngBounds(
                    LatLng(lat.toDouble(),lng.toDouble()),
                    LatLng(lat.toDouble(),lng.toDouble())
                )
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mapBounds, 0));
            }
        
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reruns setupMap only when every requested permission was granted, the map exists and
        // my-location is still off. A grant that arrives before onMapReady is covered by
        // onMapReady's own call. The my-location check keeps a run that already placed markers
        // from running again.
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)
            && ::mMap.isInitialized && !mMap.isMyLocationEnabled) setupMap()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }

}
