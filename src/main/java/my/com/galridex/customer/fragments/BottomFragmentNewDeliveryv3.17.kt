package my.com.galridex.customer.fragments

import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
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

class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {

    private lateinit var recycler_view_document: RecyclerView
    private lateinit var select_date: TextInputEditText
    private lateinit var select_date_layout: TextInputLayout
    private lateinit var trip_layout: TextInputLayout
    private lateinit var trip_input: AutoCompleteTextView
    private lateinit var vehicle_layout: TextInputLayout
    private lateinit var vehicle_input: AutoCompleteTextView
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var compartment_input_5: AutoCompleteTextView

    private lateinit var bottomFragmentOrderCreated: FrameLayout
    private lateinit var requestForm: LinearLayout

    private lateinit var session: SessionManager
    private lateinit var users: Users
    private var vehicle: Vehicle? = null
    private lateinit var documentPhotoList: ArrayList<Photo>
    lateinit var handlerAlert: HandlerAlert

    private fun saveRecord() {
        val itemString = getDnItem()
        val documentPhotoBase64Array = JSONArray()
        // Each photo is sent as its base64 string in list order. An empty list sends an empty
        // document_json array.
        for (item in documentPhotoList) {
            val base64 = item.base64
            documentPhotoBase64Array.put(base64)
        }

        // Nothing is sent when getDnItem returns an empty string. The request goes out only when
        // there is item data.
        if (itemString != "") {
            val urlstr =
                resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "save_record.php"

            val postObject = JSONObject()
            postObject.put("user_id", users.id)
            postObject.put("session_token", users.`session_token`)
            postObject.put("location_id", users.location_id)
            postObject.put("location_name", users.location_name)
            postObject.put("consignee_no", users.consignee_no)
            postObject.put("acc_no", users.acc_no)
            postObject.put("delivery_date", select_date.text.toString())

            // vehicle must already be set by the time this runs, or this throws. An empty
            // vehicle_input check alone does not guarantee it.
            postObject.put("vehicle_id", vehicle!!.id)
            postObject.put("vehicle_no", vehicle!!.`vehicle_no`)
            postObject.put("trip", trip_input.text.toString())
            postObject.put("document_json", documentPhotoBase64Array)

            // itemString must be a JSON array text. JSONArray throws JSONException here, outside
            // the try block below.
            var itemArray = JSONArray(itemString)
            postObject.put("items", itemArray)

            Log.w("POSTDATA", postObject.toString())

            lifecycleScope.launch(Dispatchers.IO) {
                val result = handlerApi.httpPost(urlstr, postObject)
                val jsonString = result[1]
                Log.w("RESULT", jsonString)

                val sessionStatus = result[0]
                Log.d("SESSION JSON", sessionStatus)
                // Any session status other than "YES" logs the user out and closes the hosting
                // activity, whatever the response body holds.
                if (sessionStatus == "YES") {
                    try {
                        val dataObject = JSONObject(jsonString)
                        val statusObject = dataObject.getJSONObject("status")

                        // The response is parsed on the IO dispatcher. Views and toasts are
                        // touched only inside this UI-thread block.
                        requireActivity().runOnUiThread {
                            handlerAlert.setToast(statusObject.getString("message"))

                            // The form is swapped for the confirmation view only when the server's
                            // own status is "YES". Otherwise only its message is shown.
                            if (statusObject.getString("status") == "YES") {
                                bottomFragmentOrderCreated.visibility = View.VISIBLE
                                requestForm.visibility = View.GONE
                            }
                        }
                    } catch (err: JSONException) {
                        Log.e("ERROR", err.toString())
                    }
                } else {
                    session.LogoutUser()
                    requireActivity().finish()
                }
            }
        }
    }

    private fun checkDuplicateCompartment(): Boolean {
        var status: Boolean = true
        val inputValues = arrayListOf<String>()
        inputValues.clear()

        inputValues.add(compartment_input_1.text.toString())
        inputValues.add(compartment_input_2.text.toString())
        inputValues.add(compartment_input_3.text.toString())
        inputValues.add(compartment_input_4.text.toString())
        inputValues.add(compartment_input_5.text.toString())

        // Only the first compartment is compared against the other four, so two equal values among
        // compartments 2 to 5 pass. Empty slots never count as duplicates, and one toast is shown
        // for each match.
        for (loop in 1..4) {
            if (inputValues[0] == inputValues[loop] && inputValues[loop] != "") {
                status = false
                Toast.makeText(
                    context,
                    "Duplicated compartments were selected. Please try again!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        return status

    }


    /**
     * Returns false when the date is empty or sorts before today. Today itself is allowed because
     * the comparison result is 0.
     */
    private fun checkSelectedDate(): Boolean {
        var status: Boolean = true

        if (select_date.text.toString() == "") {
            status = false
            select_date_layout.error = "Please select delivery date"
            Toast.makeText(context, "Please select delivery date", Toast.LENGTH_SHORT).show()
        }

        // The selected text is used as the format string, so it comes back unchanged
        val s: String =
            String.format(
                select_date.text.toString(),
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )
        var now: String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // This is a plain string comparison. It orders dates correctly only when the text is in
        // the same zero-padded yyyy-MM-dd form as now, e.g. "2024-03-09" sorts before
        // "2024-03-10".
        var res = s.compareTo(now)

        if (res < 0) {
            // An empty date already failed above. This guard stops a second, misleading past-date
            // error, since "" always compares below today's date.
            if (select_date.text.toString() != "") {
                status = false
                select_date_layout.error = "You can only create deliveries for today or future dates"
                Toast.makeText(context,
                    "You can only create deliveries for today or future dates",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        return status

    }

    /**
     * Every check runs even after one fails, so all missing fields get their error and toast in
     * one pass.
     */
    private fun checkVehiclecheckTrip(): Boolean {
        var status: Boolean = true

        if (vehicle_input.text.toString() == "") {
            status = false
            vehicle_layout.error = "Please select a vehicle"
            Toast.makeText(context, "Please select a vehicle", Toast.LENGTH_SHORT).show()
        }

        if (trip_input.text.toString() == "") {
            status = false
            trip_layout.error = "Please select a trip"
            Toast.makeText(context, "Please select a trip for this request", Toast.LENGTH_SHORT).show()
        }

        // Fails only when all five DN numbers are empty. Any single filled DN field is enough to
        // pass.
        if (dn_no_input_1.text.toString() == "") {
            if (dn_no_input_2.text.toString() == "") {
                if (dn_no_input_3.text.toString() == "") {
                    if (dn_no_input_4.text.toString() == "") {
                        if (dn_no_input_5.text.toString() == "") {
                            status = false
                            Toast.makeText(context, "Please fill in at least 1 compartment with its product to submit request", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        return status
    }

    private fun checkUploadDocument(): Boolean {
        var status: Boolean = true

        // A missing adapter gives null, not 0, so this check passes when no adapter is attached.
        if (recycler_view_document.adapter?.itemCount == 0) {
            status = false
            Toast.makeText(context, "Please upload at least 1 document", Toast.LENGTH_SHORT).show()
        }

        return status
    }

}
