package my.com.galridex.customer.fragments

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.SessionManager
import my.com.galridex.customer.handlers.HandlerAlert
import my.com.galridex.customer.profiles.Photo
import my.com.galridex.customer.profiles.Users
import my.com.galridex.customer.profiles.Vehicle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BottomFragmentNewDeliveryv2 : BottomSheetDialogFragment() {


    lateinit var handlerAlert: HandlerAlert
    private lateinit var session: SessionManager
    private lateinit var users: Users

    // References to UI component
    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_input_5: AutoCompleteTextView

    private lateinit var select_date: TextInputEditText

    private lateinit var select_date_layout: TextInputLayout

    private var vehicle: Vehicle? = null
    private lateinit var vehicle_input: AutoCompleteTextView
    private lateinit var vehicle_layout: TextInputLayout

    private lateinit var trip_input: AutoCompleteTextView
    private lateinit var trip_layout: TextInputLayout

    private lateinit var documentPhotoList: ArrayList<Photo>
    private lateinit var recycler_view_document: androidx.recyclerview.widget.RecyclerView
    private lateinit var bottomFragmentOrderCreated: FrameLayout


    // Posts the delivery record with its items and documents to the server
    private fun saveRecord() {

        val itemString = dnItem

        val documentPhotoBase64Array = JSONArray()
        for (photo in documentPhotoList) {
            documentPhotoBase64Array.put(photo.base64)
        }

        // Nothing is posted when dnItem is empty, and the caller gets no message in that case.
        if (itemString != "") {

            val urlstr = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "save_record.php"

            val postObject = JSONObject()
            postObject.put("user_id", users.id)
            postObject.put("session_token", users.session_token)
            postObject.put("location_id", users.location_id)
            postObject.put("location_name", users.location_name)
            postObject.put("delivery_date", select_date.text.toString())
            // vehicle must already be set before saving; if it is still null, the !! throws here.
            postObject.put("vehicle_id", vehicle!!.id)
            postObject.put("vehicle_no", vehicle!!.vehicle_no)
            postObject.put("trip", trip_input.text.toString())
            postObject.put("document_json", documentPhotoBase64Array)

            // itemString has to be a JSON array, because the JSONArray constructor throws
            // JSONException on any other text.
            val itemArray = JSONArray(itemString)
            postObject.put("items", itemArray)

            // Logs a copy of the payload with session_token removed, so the token never reaches
            // the log while postObject still carries it to the server.
            Log.w("POSTDATA", JSONObject(postObject.toString()).apply { remove("session_token") }.toString())

            // The HTTP call runs on the IO dispatcher; every view change afterwards has to be
            // posted back through runOnUiThread.
            lifecycleScope.launch(Dispatchers.IO) {

                var result: Array<String> = handlerApi.httpPost(urlstr, postObject)

                val jsonString = result.get(1)
                Log.w("RESULT", jsonString)

                // Element 0 of the result is the session flag and element 1 is the response body;
                // any value other than "YES" logs the user out and closes the activity.
                val sessionStatus = result.get(0)
                Log.d("SESSION JSON", sessionStatus)
                if (sessionStatus == "YES") {
                    try {
                        val dataObject = JSONObject(jsonString)

                        //Record Status
                        val statusObject = dataObject.getJSONObject("status")

                        requireActivity().runOnUiThread(Runnable {
                            handlerAlert.setToast(statusObject.getString("message"))
                            // The confirmation panel is only shown when the server reports status
                            // "YES"; the message toast appears either way.
                            if (statusObject.getString("status") == "YES") {
                                bottomFragmentOrderCreated.visibility = View.VISIBLE
                            }
                        })

                    } catch (e: JSONException) {
                        Log.e("ERROR", e.toString())
                    }
                } else {
                    session.LogoutUser()
                    requireActivity().finish()
                }

            }
        }
    }


    @SuppressLint("WrongConstant")
    private fun checkDuplicateCompartment(): Boolean {

        var status = true
        var compartmentArrayList = ArrayList<String>()

        compartmentArrayList.clear()
        compartmentArrayList.add(compartment_input_1.text.toString())
        compartmentArrayList.add(compartment_input_2.text.toString())
        compartmentArrayList.add(compartment_input_3.text.toString())
        compartmentArrayList.add(compartment_input_4.text.toString())
        compartmentArrayList.add(compartment_input_5.text.toString())

        // Only compartment 1 is compared with compartments 2 to 5, so a match between, say, 2 and
        // 3 passes. Empty fields never count as duplicates, and one toast is shown for each match.
        for (i in 1..4) {
            if (compartmentArrayList[0] == compartmentArrayList[i] && compartmentArrayList[i] != "") {
                status = false
                Toast.makeText(context, "Duplicated compartments were selected. Please try again!", Toast.LENGTH_SHORT).show()
            }
        }

        return status
    }

    @SuppressLint("WrongConstant")
    private fun checkSelectedDate(): Boolean {

        var checkStatus = true

        if (select_date.text.toString() == "") {
            checkStatus = false
            select_date_layout.error = "Please select delivery date"
            Toast.makeText(context, "Please select delivery date", Toast.LENGTH_SHORT).show()
        }

        val rawDate = select_date.text.toString()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // String.format uses rawDate as the format string, so the text comes back unchanged as
        // long as it has no % sign.
        var formattedDate = String.format(rawDate, formatter)

        val now = LocalDateTime.now()
        var currentDate = now.format(formatter)

        // Compares the dates as strings. That works only while both are in yyyy-MM-dd form, where
        // text order equals date order: "2024-01-09" < "2024-01-10".
        val compare = formattedDate.compareTo(currentDate)
        if (compare < 0) {
            // An empty date already failed above, and the empty string also sorts before any date,
            // so this guard stops a second message for it.
            if (select_date.text.toString() != "") {
                checkStatus = false
                select_date_layout.error = "You can only create deliveries for today or future dates"
                Toast.makeText(context, "You can only create deliveries for today or future dates", Toast.LENGTH_SHORT).show()
            }
        }

        return checkStatus
    }

    @SuppressLint("WrongConstant")
    private fun checkVehiclecheckTrip(): Boolean {

        var checkStatus = true

        if (vehicle_input.text.toString() == "") {
            checkStatus = false
            vehicle_layout.error = "Please select a vehicle"
            Toast.makeText(context, "Please select a vehicle", Toast.LENGTH_SHORT).show()
        }

        if (trip_input.text.toString() == "") {
            checkStatus = false
            trip_layout.error = "Please select a trip"
            Toast.makeText(context, "Please select a trip for this request", Toast.LENGTH_SHORT).show()
        }

        return checkStatus
    }

    @SuppressLint("WrongConstant")
    private fun checkUploadDocument(): Boolean {

        var checkStatus = true

        // With no adapter attached the check passes; a document is only required once an adapter
        // exists and holds zero items.
        if (recycler_view_document.adapter != null) {
            if (recycler_view_document.adapter!!.itemCount == 0) {
                checkStatus = false
                Toast.makeText(context, "Please at least upload 1 document", Toast.LENGTH_SHORT).show()
            }
        }

        return checkStatus
    }


}
