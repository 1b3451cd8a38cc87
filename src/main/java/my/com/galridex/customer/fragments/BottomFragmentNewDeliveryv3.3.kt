package my.com.galridex.customer.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.profiles.Vehicle

class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {

    private lateinit var vehicle_input: AutoCompleteTextView
    private lateinit var trip_input: AutoCompleteTextView
    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_input_5: AutoCompleteTextView
    private lateinit var trip_availablity: TextView
    private lateinit var error1: TextView
    private lateinit var error2: TextView
    private lateinit var error3: TextView
    private lateinit var error4: TextView
    private lateinit var error5: TextView

    private lateinit var radioGroup: RadioGroup
    private lateinit var documentUploadTitle: TextView
    

    private var vehicle: Vehicle? = null
    private lateinit var vehicleList: ArrayList<Vehicle>

    private lateinit var compartmentList: ArrayList<String>

    private lateinit var tripAdapter: ArrayAdapter<String>

    private val getPhoto: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    Log.d("photo_ok", "photo taken!")
                    // documentimageUri is lateinit and must be assigned before the camera is
                    // launched, or reading it here throws.
                    saveDocumentImage(documentimageUri)
                }
                Activity.RESULT_CANCELED -> {
                    // A cancelled pick still reports RESULT_OK to the host activity.
                    requireActivity().setResult(Activity.RESULT_OK)
                }
            }
        }

    private lateinit var documentimageUri: Uri

    private val getAlbum: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // Picker results without a data Uri are ignored.
                    it.data?.data?.let { it1 -> saveDocumentImage(it1) }
                }
                Activity.RESULT_CANCELED -> {
                    requireActivity().setResult(Activity.RESULT_OK)
                }
            }
        }

    private fun onTakePhotoClicked(view: View) {
        takeDocumentPhoto()
    }

    private fun onSelectAlbumClicked(view: View) {
        selectPhotoFromAlbum()
    }

    // Resets the inputs and fills the compartment dropdowns for the vehicle typed in vehicle_input
    private fun onVehicleSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // compartmentList backs the shared compartment adapter, so it is cleared in place before
        // refilling rather than replaced.
        compartmentList.clear()
        compartment_input_1.text.clear()
        compartment_input_2.text.clear()
        compartment_input_3.text.clear()
        compartment_input_4.text.clear()
        compartment_input_5.text.clear()
        trip_input.text.clear()

        val data = arrayListOf<String>()
        // The trip dropdown gets a fresh empty adapter so trips from the previously chosen vehicle
        // cannot be picked; resetTripAdapter repopulates it at the end.
        tripAdapter = ArrayAdapter(requireContext() as BaseActivity, R.layout.list_dropdown, data)
        trip_input.setAdapter(tripAdapter)
        val vleName = vehicle_input.text.toString()
        // first throws NoSuchElementException if the typed text matches no vehicle_no, so this
        // relies on the text coming from a dropdown entry.
        vehicle = vehicleList.first { it.vehicle_no == vleName }

        // Each entry reads as name plus capacity, e.g. a compartment "C1" with quantity 5000 shows
        // as "C1 (5000 Litres)".
        val compartmentName: List<String> = vehicle!!.compartment.map { "${it.name} (${it.quantity} Litres)" }

        compartmentList.addAll(compartmentName)
        val adapter =
            ArrayAdapter(requireContext() as BaseActivity, R.layout.list_dropdown, compartmentList)
        Log.d(compartmentList.size.toString(), "LENGTH COMPARTMENT")
        // All five compartment fields share one adapter over the same list, so they always offer
        // identical choices.
        compartment_input_1.setAdapter(adapter)
        compartment_input_2.setAdapter(adapter)
        compartment_input_3.setAdapter(adapter)
        compartment_input_4.setAdapter(adapter)
        compartment_input_5.setAdapter(adapter)
        showCardDynamic()
        showUnavailableTrips()
        trip_availablity.visibility = View.VISIBLE
        radioGroup.visibility = View.VISIBLE
        documentUploadTitle.visibility = View.VISIBLE
        resetTripAdapter()
    }

    private fun onUploadDocument1Clicked(view: View) {
        // The field's error is hidden before choosing a file, and the number passed to
        // showFileChooser selects which of the five document slots is being filled.
        error1.visibility = View.GONE
        showFileChooser(1)
    }

    private fun onUploadDocument2Clicked(view: View) {
        error2.visibility = View.GONE
        showFileChooser(2)
    }

    private fun onUploadDocument3Clicked(view: View) {
        error3.visibility = View.GONE
        showFileChooser(3)
    }

    private fun onUploadDocument4Clicked(view: View) {
        error4.visibility = View.GONE
        showFileChooser(4)
    }

    private fun onUploadDocument5Clicked(view: View) {
        error5.visibility = View.GONE
        showFileChooser(5)
    }

}
