package my.com.galridex.customer.fragments

import android.net.Uri
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.com.galridex.customer.R
import my.com.galridex.customer.profiles.Users
import my.com.galridex.customer.profiles.Vehicle
import org.json.JSONException
import org.json.JSONObject

class BottomFragmentNewDeliveryv3: BottomSheetDialogFragment() {

    // Components
    private lateinit var vehicle_input: AutoCompleteTextView

    private var vehicle: Vehicle? = null
    private lateinit var users: Users

    private lateinit var select_date: TextInputEditText
    private lateinit var trip_availablity: TextView

    private lateinit var tripAdapter: ArrayAdapter<String>
    private var unavailableTrips: String? = null

    // INTERFACE callback.
    interface FileSelectionCallback {
        fun onPdfFileSelected(fileUri: Uri)
    }

    private fun showUnavailableTrips() {
        // Construct the URL string
        val mainUrl = resources.getString(R.string.api_url_main)
        val apiVersion = resources.getString(R.string.api_version)
        val urlstr = mainUrl + apiVersion + "check_tanker_trip.php"

        // Prepare the POST request body
        val postObject = JSONObject().apply {
            put("user_id", users.id)
            put("session_token", users.session_token)
            put("location_id", users.location_id)
            put("delivery_date", select_date.text.toString())
            put("vehicle_no", vehicle_input.text.toString())
        }

        // Network call runs on IO and is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            // Call the HTTP POST method
            val results = handlerApi.httpPost(urlstr, postObject)
            // Index 1 of the httpPost result is read as the response body; a non-JSON body lands
            // in the JSONException handler and leaves the views unchanged.
            val jsonString = results[1]  // results[1] holds the JSON response

            try {
                val dataObject = JSONObject(jsonString)
                val statusObject = dataObject.getJSONObject("status")
                // Only an exact "YES" status applies the unavailable-trip filter; any other value
                // shows the message and restores the full trip list.
                val areEqual = statusObject.getString("status") == "YES"
                // Views and the adapter are only touched on the main thread
                withContext(Dispatchers.Main) {
                    if (areEqual) {
                        // Get the message and update tripAvailability TextView
                        val tripAvailabilityMessage = statusObject.getString("message")
                        // Kept in a field so processUnavailableTrips can read it; an empty value
                        // shows every trip.
                        unavailableTrips = statusObject.getString("unavailableTrips")
                        trip_availablity.text = tripAvailabilityMessage

                        // Filter out the unavailable trips
                        processUnavailableTrips()
                    } else {
                        trip_availablity.text = statusObject.getString("message")
                        resetTripAdapter()
                    }
                }
            } catch (e: JSONException) {
                Log.e("ERROR", e.toString())  // Handle JSON parsing errors
            }
        }
    }

    private fun processUnavailableTrips() {
        // Handle the unavailable trips, updating the trip adapter accordingly
        if (!unavailableTrips.isNullOrEmpty()) {
            // The server sends trip numbers as a comma list, e.g. "2, 3" becomes ["2","3"], which
            // removes Trip 2 and Trip 3 below.
            val trips = unavailableTrips!!.split(",").map { it.trim() }
            Log.d("UnavailableTrips", trips.toString())

            // Logic to update trip list to exclude unavailable trips
            val allTrips = ArrayList<String>()
            // Builds "Trip 1".."Trip N" from total_trip; with total_trip 3 the list is Trip 1,
            // Trip 2, Trip 3. Throws if total_trip is not an integer or vehicle is null; a value
            // of 0 gives an empty list.
            for (i in 1..Integer.parseInt(vehicle!!.total_trip)) {
                allTrips.add("Trip $i")
            }

            // A trip is dropped only when its label equals "Trip " plus a listed number, so
            // unknown or out-of-range numbers are ignored.
            val filteredTrips = allTrips
                .filter { trip -> !trips.any { unavailable -> trip == "Trip $unavailable" } }
            tripAdapter.clear()
            tripAdapter.addAll(filteredTrips)
            tripAdapter.notifyDataSetChanged()
        } else {
            val allTrips = ArrayList<String>()
            for (i in 1..Integer.parseInt(vehicle!!.total_trip)) {
                allTrips.add("Trip $i")
            }
            tripAdapter.clear()
            tripAdapter.addAll(allTrips)
            tripAdapter.notifyDataSetChanged()
        }
    }

    private fun resetTripAdapter() {
        val allTrips = ArrayList<String>()
        for (i in 1..Integer.parseInt(vehicle!!.total_trip)) {
            allTrips.add("Trip $i")
        }
        tripAdapter.clear()
        tripAdapter.addAll(allTrips)
        tripAdapter.notifyDataSetChanged()
    }

    private fun createNewDelivery() {
        // Checks run left to right and stop at the first failure, so later checks never run on an
        // invalid date or vehicle; saveRecord runs only when all pass.
        if (checkSelectedDate() && checkVehiclecheckTrip() && checkFormFilled()
            && checkDuplicateCompartment() && checkUploadDocument()) {
            saveRecord()
        }
    }

    companion object
}
