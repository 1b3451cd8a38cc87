/*
 * Shows and edits the header of a Request held by the parent ActivityRequest: document number,
 * delivery date, vehicle number and trip. onCreateView loads each row of the SQLite vehicle table
 * into the vehicle dropdown, then fills the fields from the request, falling back to today's date.
 * The activity can then call validateInputs and saveDocument to copy the field text back into that
 * same Request object. The other methods use views bound in onCreateView, so calling them before
 * the view exists fails on an uninitialized lateinit property.
 */
package my.com.galridex.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityRequest
import my.com.galridex.customer.profiles.Request
import my.com.galridex.customer.profiles.Vehicle
import my.com.galridex.customer.views.MaterialDropdown
import my.com.galridex.customer.views.MaterialEditText

class FragmentInfo(private val vehicle: Vehicle?) : BaseFragment() {
    companion object{const val TAG = "Information"}
    private lateinit var parentActivity: ActivityRequest
    private lateinit var documentNumberText: MaterialEditText
    private lateinit var deliveryDateText: MaterialEditText
    private lateinit var vehicleNoText: MaterialDropdown
    private lateinit var tripText: MaterialDropdown
    /**
     * Keyed by vehicle_no in the order rows come back; a later row with the same vehicle_no
     * replaces the earlier vehicle but keeps the first position, so dropdown entries stay unique.
     */
    private lateinit var vehicleMap: LinkedHashMap<String, Vehicle>
    private lateinit var request: Request
    private lateinit var sdf: SimpleDateFormat

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.new_request_header, null)
        documentNumberText = view.findViewById(R.id.document_number)
        deliveryDateText = view.findViewById(R.id.delivery_date)
        vehicleNoText = view.findViewById(R.id.vehicle_no)
        tripText = view.findViewById(R.id.trip)

        vehicleMap = LinkedHashMap()
        parentActivity = activity as ActivityRequest
        request = parentActivity.request
        sdf = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())

        handlerSQLite.getAllData("vehicle").map { data: HashMap<String, String> ->
            return@map Vehicle().populateFromSQLite(handlerSQLite,data)
        }.forEach { vehicle: Vehicle ->
            vehicleMap.put(vehicle.vehicle_no, vehicle)
        }
        // The dropdown gets only the vehicle numbers; the Vehicle objects stay in vehicleMap.
        vehicleNoText.setDropdownList(ArrayList(vehicleMap.keys))

        // Runs before the request values below, so a request that already has a vehicle_no
        // overwrites the vehicle passed to the constructor; an empty one leaves it.
        vehicle?.let {
            populateVehicle(it)
        }

        // edit existing data
        if(!request.number.isNullOrEmpty()) {
            documentNumberText.setText(request.number)
            documentNumberText.visibility = View.VISIBLE
            documentNumberText.setEnable(false)
            deliveryDateText.setEnable(false)
            vehicleNoText.setEnable(false)
            tripText.setEnable(false)
        }
        if(!request.delivery_date.isNullOrEmpty()) {
            deliveryDateText.setText(request.delivery_date)
        }
        else {
            // Only a request without a delivery date gets today's date, formatted by sdf as
            // year-month-day.
            val currentDate = sdf.format(Calendar.getInstance().time)
            deliveryDateText.setText(currentDate)
        }

        if(!request.vehicle_no.isNullOrEmpty()) vehicleNoText.setText(request.vehicle_no)

        tripText.setText(request.trip)

        return view
    }

    fun setEdit(isEdit:Boolean){
        deliveryDateText.setEnable(isEdit)
        vehicleNoText.setEnable(isEdit)
        tripText.setEnable(isEdit)
    }

    fun populateVehicle(vehicle: Vehicle) {
        vehicle.let {
            vehicleNoText.setText(it.vehicle_no)
            vehicleNoText.clearFocus()
            vehicleNoText.setError("")
        }
    }

    /**
     * Shows request.number read-only, as onCreateView does for an existing request, but leaves the
     * other fields' enabled state unchanged.
     */
    fun updateDocumentNumber(){
        documentNumberText.setText(request.number)
        documentNumberText.visibility = View.VISIBLE
        documentNumberText.setEnable(false)
    }

    /**
     * Checks all three fields instead of stopping at the first empty one, so each empty field gets
     * its own error and a single toast is shown if any of them failed.
     */
    fun validateInputs(): Boolean {
        var isValid = true
        if (deliveryDateText.text.isEmpty()) {
            deliveryDateText.setError("Please select a delivery date")
            isValid = false
        }
        if (vehicleNoText.text.isEmpty()) {
            vehicleNoText.setError("Please select Vehicle No.")
            isValid = false
        }
        if (tripText.text.isEmpty()) {
            tripText.setError("Please select a trip")
            isValid = false
        }

        if(!isValid) handlerAlert.setToast("Please enter all required fields")

        return isValid
    }

    /**
     * Writes straight into the Request owned by the parent activity, so the activity sees the
     * values without a return value. Nothing is checked here; the checks live only in
     * validateInputs.
     */
    fun saveDocument(){
        request.apply {
            number = documentNumberText.text
            delivery_date = deliveryDateText.text
            vehicle_no = vehicleNoText.text
            trip = tripText.text
        }
    }
}
