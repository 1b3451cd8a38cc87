package my.com.galridex.customer.fragments

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText

import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityMain
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.profiles.Vehicle

class BottomFragmentNewDeliveryv2 : BottomSheetDialogFragment() {
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var bottomFragmentOrderCreated: FrameLayout
    private var vehicle: Vehicle? = null
    private lateinit var vehicleList: ArrayList<Vehicle>
    private lateinit var compartmentList: ArrayList<String>

    private lateinit var documentimageUri: Uri


    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_input_5: TextInputEditText

    private lateinit var consignee_input_1: TextInputEditText
    private lateinit var consignee_input_2: TextInputEditText
    private lateinit var consignee_input_3: TextInputEditText
    private lateinit var consignee_input_4: TextInputEditText
    private lateinit var consignee_input_5: TextInputEditText

    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_input_5: TextInputEditText

    private lateinit var vehicle_input: AutoCompleteTextView

    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_input_5: AutoCompleteTextView

    private lateinit var trip_input: AutoCompleteTextView

    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var product_input_5: AutoCompleteTextView

    private fun onDocumentCaptured(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // documentimageUri must have been assigned before the camera was launched; reading
                // it unset throws UninitializedPropertyAccessException.
                saveDocumentImage(documentimageUri)
            }

            // A cancelled capture still reports RESULT_OK to the host activity.
            Activity.RESULT_CANCELED -> {
                requireActivity().setResult(Activity.RESULT_OK)
            }
        }
    }

    private fun onAlbumPicked(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A successful pick with no intent or no data URI is ignored and saves nothing.
                if (result.data != null && result.data!!.data != null) {
                    val imageUri = result.data!!.data as Uri
                    saveDocumentImage(imageUri)
                }
            }

            // As with the camera, cancelling the picker still reports RESULT_OK to the host
            // activity.
            Activity.RESULT_CANCELED -> {
                requireActivity().setResult(Activity.RESULT_OK)
            }
        }
    }

    private fun onTakePhotoClicked(view: View){
        takeDocumentPhoto()
    }
    private fun onPickPhotoClicked(view: View) {
        selectPhotoFromAlbum()
    }


    private fun onVehicleSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The previous vehicle's compartments and any chosen values are dropped first, so no
        // compartment from another vehicle stays selected.
        compartmentList.clear()

        compartment_input_1.text.clear()
        compartment_input_2.text.clear()
        compartment_input_3.text.clear()
        compartment_input_4.text.clear()
        compartment_input_5.text.clear()

        val selectedVehicleNo = vehicle_input.text.toString()
        // Uses the text of vehicle_input, not position, to find the vehicle; first() throws
        // NoSuchElementException when no vehicle_no matches, for example if the field was edited
        // so it no longer equals a listed number.
        vehicle = vehicleList.first { v -> v.vehicle_no == selectedVehicleNo }
        // Each entry reads as the compartment name plus its quantity, e.g. a compartment "C1" with
        // quantity 5000 shows as "C1 (5000 Litres)".
        var compartmentData = vehicle!!.compartment.map { "${it.name} (${it.quantity} Litres)" }
        compartmentList.addAll(compartmentData)
        var compartmentAdapter =
            ArrayAdapter(
                requireContext() as BaseActivity,
                R.layout.list_dropdown,
                compartmentList
            )
        Log.d(compartmentList.size.toString(), "LENGTH COMPARTMENT")

        // All five compartment fields share one adapter backed by compartmentList, so every field
        // offers the same choices.
        compartment_input_1.setAdapter(compartmentAdapter)
        compartment_input_2.setAdapter(compartmentAdapter)
        compartment_input_3.setAdapter(compartmentAdapter)
        compartment_input_4.setAdapter(compartmentAdapter)
        compartment_input_5.setAdapter(compartmentAdapter)

        // Runs after the compartment adapters are set, so the cards it shows already have the new
        // vehicle's options.
        showCardDynamic()

        var tripData = ArrayList<String>()
        // A total_trip of 3 gives "Trip 1", "Trip 2", "Trip 3"; a value below 1 makes the range
        // empty and leaves the trip dropdown with no entries.
        for (i in 1..vehicle!!.total_trip.toInt()) {
            tripData.add("Trip $i")
        }

        var tripAdapter =
            ArrayAdapter(
                requireContext() as BaseActivity,
                R.layout.list_dropdown,
                tripData
            )

        trip_input.setAdapter(tripAdapter)
    }

    private fun onCreateDeliveryClicked(view: View) {
        createNewDelivery()
    }

    private fun onCollapseClicked(view: View) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Clears the five rows of order fields, hides the order-created panel, hides the sheet, then
     * asks ActivityMain to refresh; the vehicle and trip choices are left as they are.
     */
    private fun onResetClicked(view: View) {
        dn_no_input_1.setText("")
        dn_no_input_2.setText("")
        dn_no_input_3.setText("")
        dn_no_input_4.setText("")
        dn_no_input_5.setText("")

        consignee_input_1.setText("")
        consignee_input_2.setText("")
        consignee_input_3.setText("")
        consignee_input_4.setText("")
        consignee_input_5.setText("")

        so_no_input_1.setText("")
        so_no_input_2.setText("")
        so_no_input_3.setText("")
        so_no_input_4.setText("")
        so_no_input_5.setText("")

        compartment_input_1.setText("")
        compartment_input_2.setText("")
        compartment_input_3.setText("")
        compartment_input_4.setText("")
        compartment_input_5.setText("")

        product_input_1.setText("")
        product_input_2.setText("")
        product_input_3.setText("")
        product_input_4.setText("")
        product_input_5.setText("")

        bottomFragmentOrderCreated.visibility = View.GONE

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        (requireActivity() as ActivityMain).refresh()
    }
}
