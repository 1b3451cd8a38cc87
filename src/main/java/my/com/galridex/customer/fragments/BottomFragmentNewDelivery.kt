/*
 * Runs a bottom sheet where the user records a new delivery: a date, a vehicle, a trip number, up
 * to four product rows of delivery number and compartment quantity, and document photos from the
 * camera or the gallery, all posted to the server as one JSON request. onCreateDialog builds the
 * view, the helper objects, the two result launchers and every listener, and loads the stored user
 * and the vehicle list. Choosing a vehicle sets the shared `vehicle` field and fills the
 * compartment and trip dropdowns. Submitting runs createNewDelivery, which checks the date, then
 * the rows, then that a vehicle is chosen, before saveRecord builds the request from getDnItem and
 * the photo list. The camera flow depends on `documentimageUri` being set by takeDocumentPhoto
 * before the camera callback reads it.
 */
package my.com.galridex.customer.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.database.getStringOrNull
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityMain
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.adapters.PhotoRecyclerViewAdapter
import my.com.galridex.customer.handlers.HandlerAlert
import my.com.galridex.customer.handlers.HandlerApi
import my.com.galridex.customer.handlers.HandlerDatabase
import my.com.galridex.customer.handlers.HandlerFiles
import my.com.galridex.customer.handlers.HandlerPhoto
import my.com.galridex.customer.handlers.HandlerUtilities
import my.com.galridex.customer.profiles.Photo
import my.com.galridex.customer.profiles.Users
import my.com.galridex.customer.profiles.Vehicle

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds all form state in fields filled in onCreateDialog, so every other method assumes that
 * method has already run.
 */
class BottomFragmentNewDelivery : BottomSheetDialogFragment() {
    lateinit var handlerApi: HandlerApi
    lateinit var handlerUtilities: HandlerUtilities
    lateinit var handlerDatabase: HandlerDatabase
    lateinit var handlerAlert: HandlerAlert
    lateinit var handlerPhoto: HandlerPhoto
    lateinit var handlerFiles: HandlerFiles
    lateinit var handler: Handler

    private lateinit var closeButton: ImageView
    private lateinit var location_name: TextView

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var dn_no_layout_95: TextInputLayout
    private lateinit var dn_no_input_95: TextInputEditText
    private lateinit var quantity_layout_95: TextInputLayout
    private lateinit var quantity_input_95: AutoCompleteTextView
    private lateinit var dn_no_layout_97: TextInputLayout
    private lateinit var dn_no_input_97: TextInputEditText
    private lateinit var quantity_layout_97: TextInputLayout
    private lateinit var quantity_input_97: AutoCompleteTextView
    private lateinit var dn_no_layout_b7: TextInputLayout
    private lateinit var dn_no_input_b7: TextInputEditText
    private lateinit var quantity_layout_b7: TextInputLayout
    private lateinit var quantity_input_b7: AutoCompleteTextView
    private lateinit var dn_no_layout_b20: TextInputLayout
    private lateinit var dn_no_input_b20: TextInputEditText
    private lateinit var quantity_layout_b20: TextInputLayout
    private lateinit var quantity_input_b20: AutoCompleteTextView
    private lateinit var take_photo_button: MaterialButton
    private lateinit var upload_document_button: MaterialButton
    private lateinit var submit_delivery_button: MaterialButton
    private lateinit var dismiss_button: MaterialButton
    private lateinit var bottomFragmentOrderCreated: FrameLayout
    private lateinit var select_date_layout: TextInputLayout
    private lateinit var select_date: TextInputEditText
    private lateinit var vehicle_layout: TextInputLayout
    private lateinit var vehicle_input: AutoCompleteTextView
    private lateinit var trip_layout: TextInputLayout
    private lateinit var trip_input: AutoCompleteTextView
    private lateinit var recyclerViewAdapterDocument: PhotoRecyclerViewAdapter
    private lateinit var recycler_view_document: RecyclerView
    private lateinit var testing_image: ImageView
    private lateinit var check_mark_anim: ImageView

    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Set by takeDocumentPhoto before the camera launches; the camera callback reads it to find
     * the captured image.
     */
    private lateinit var documentimageUri: Uri
    private val pickImage = 100
    private var imageUri: Uri? = null

    private lateinit var users: Users
    /**
     * Null until a vehicle is picked from the dropdown; createNewDelivery refuses to save while it
     * is null, which keeps the `!!` uses in saveRecord reachable only with a value.
     */
    private var vehicle: Vehicle ?= null
    private lateinit var vehicleList: ArrayList<Vehicle>
    /**
     * The same list instance is handed to the photo adapter and read by saveRecord to build the
     * request's document array.
     */
    private lateinit var documentPhotoList: ArrayList<Photo>
    private lateinit var vehicleNameList: ArrayList<String>
    /**
     * Labels shared by all four quantity dropdowns; it is cleared and refilled each time a vehicle
     * is chosen.
     */
    private lateinit var compartmentList: ArrayList<String>

    private lateinit var cameraActivityLauncherDocument: ActivityResultLauncher<Intent>
    private lateinit var galleryActivityLauncherDocument: ActivityResultLauncher<Intent>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is opened fully expanded and cannot be dragged, so it closes only through the
        // close and dismiss buttons.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val view = requireActivity().layoutInflater.inflate(R.layout.bottom_fragment_new_delivery, null)
        bottomSheetBehavior = bottomSheet.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false

        handler = Handler(Looper.getMainLooper())

        closeButton = view.findViewById(R.id.close_button)
        location_name = view.findViewById(R.id.location_name)
        dn_no_layout_95 = view.findViewById(R.id.dn_no_layout_95)
        dn_no_input_95 = view.findViewById(R.id.dn_no_input_95)
        quantity_layout_95 = view.findViewById(R.id.quantity_layout_95)
        quantity_input_95 = view.findViewById(R.id.quantity_input_95)
        dn_no_layout_97 = view.findViewById(R.id.dn_no_layout_97)
        dn_no_input_97 = view.findViewById(R.id.dn_no_input_97)
        quantity_layout_97 = view.findViewById(R.id.quantity_layout_97)
        quantity_input_97 = view.findViewById(R.id.quantity_input_97)
        dn_no_layout_b7 = view.findViewById(R.id.dn_no_layout_b7)
        dn_no_input_b7 = view.findViewById(R.id.dn_no_input_b7)
        quantity_layout_b7 = view.findViewById(R.id.quantity_layout_b7)
        quantity_input_b7 = view.findViewById(R.id.quantity_input_b7)
        dn_no_layout_b20 = view.findViewById(R.id.dn_no_layout_b20)
        dn_no_input_b20 = view.findViewById(R.id.dn_no_input_b20)
        quantity_layout_b20 = view.findViewById(R.id.quantity_layout_b20)
        quantity_input_b20 = view.findViewById(R.id.quantity_input_b20)
        take_photo_button = view.findViewById(R.id.take_photo_button)
        upload_document_button = view.findViewById(R.id.upload_document_button)
        submit_delivery_button = view.findViewById(R.id.submit_delivery_button)
        dismiss_button = view.findViewById(R.id.dismiss_button)
        bottomFragmentOrderCreated = view.findViewById(R.id.bottomFragmentOrderCreated)
        select_date_layout = view.findViewById(R.id.select_date_layout)
        select_date = view.findViewById(R.id.select_date)
        vehicle_layout = view.findViewById(R.id.vehicle_layout)
        vehicle_input = view.findViewById(R.id.vehicle_input)
        trip_layout = view.findViewById(R.id.trip_layout)
        trip_input = view.findViewById(R.id.trip_input)
        recycler_view_document = view.findViewById(R.id.recycler_view_document)
        testing_image = view.findViewById(R.id.testing_image)

        // Every helper casts the host context to BaseActivity, so this sheet can only be shown
        // from an activity of that type.
        handlerDatabase = HandlerDatabase(context as BaseActivity, resources.getString(R.string.database_setting))
        handlerApi = HandlerApi(requireContext() as BaseActivity, requireActivity() as BaseActivity)
        handlerUtilities = HandlerUtilities(requireContext() as BaseActivity, requireActivity() as BaseActivity)
        handlerAlert = HandlerAlert(requireContext() as BaseActivity, requireActivity() as BaseActivity)
        handlerPhoto = HandlerPhoto(requireContext() as BaseActivity, requireContext() as BaseActivity)
        handlerFiles = HandlerFiles(requireContext() as BaseActivity, requireContext() as BaseActivity)

        documentPhotoList = ArrayList()

        // Two columns of document thumbnails; saveDocumentImage adds to this adapter after each
        // capture or pick.
        recyclerViewAdapterDocument = PhotoRecyclerViewAdapter(requireActivity(), requireActivity(), documentPhotoList)
        recycler_view_document.layoutManager = GridLayoutManager(requireContext(), 2)
        recycler_view_document.adapter = recyclerViewAdapterDocument

        // Both launchers are registered here, during creation, because the Activity Result API
        // requires registration before the fragment reaches the started state.
        cameraActivityLauncherDocument = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                if (it.resultCode == Activity.RESULT_OK) {
                    // The camera wrote into the file behind documentimageUri, so that URI, not the
                    // returned intent, is where the image is read from.
                    saveDocumentImage(documentimageUri)
                } else if (it.resultCode == Activity.RESULT_CANCELED) {
                    requireActivity().setResult(Activity.RESULT_OK)
                }
            });

        galleryActivityLauncherDocument = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                if (it.resultCode == Activity.RESULT_OK) {
                    // A gallery result without a data URI is dropped silently and adds no photo.
                    if (it.data != null && it.data!!.data != null) {
                        var imageUri = it.data!!.data
                        saveDocumentImage(imageUri!!)
                    }
                } else if (it.resultCode == Activity.RESULT_CANCELED) {
                    requireActivity().setResult(Activity.RESULT_OK)
                }
            });

        take_photo_button.setOnClickListener {
            takeDocumentPhoto()
        }

        upload_document_button.setOnClickListener {
            selectPhotoFromAlbum()
        }

        users = getUser()

        // The vehicle list is read from a locally stored file named "vehicles"; its vehicle_no
        // values become the vehicle dropdown entries in the same order.
        vehicleList = handlerFiles.readFileList("vehicles", Vehicle::class.java) as ArrayList<Vehicle>
        vehicleNameList = ArrayList()
        compartmentList = ArrayList()

        for (theVehicle in vehicleList) {
            vehicleNameList.add(theVehicle.vehicle_no)
        }

        val dataAdapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.list_dropdown, vehicleNameList)
        vehicle_input.setAdapter(dataAdapter)
        // Picking a vehicle resets all four quantity fields, because quantity choices are labels
        // taken from the previous vehicle's compartments.
        vehicle_input.setOnItemClickListener { parent, view, position, l ->
            compartmentList.clear()
            quantity_input_95.text.clear()
            quantity_input_97.text.clear()
            quantity_input_b7.text.clear()
            quantity_input_b20.text.clear()

            val selectedVehicleName = vehicle_input.text.toString()
            // The chosen text is matched back to a vehicle by vehicle_no; the dropdown entries
            // come from this same list, so a chosen item has a match.
            vehicle = vehicleList.first { selectedVehicleName == it.vehicle_no }

            // Each compartment becomes a label such as "C1 (5000)" for a compartment named C1 with
            // quantity 5000, and that label text is what later goes into an item's quantity field.
            compartmentList.addAll(vehicle!!.compartment.map { "${it.name} (${it.quantity})" })

            // Each of the four dropdowns gets its own adapter, but all of them show the one shared
            // compartmentList.
            val vehicleCompartment95: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.list_dropdown, compartmentList)
            Log.d(compartmentList.size.toString(), "LENGTH COMPARTMENT")
            quantity_input_95.setAdapter(vehicleCompartment95)

            val vehicleCompartment97: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.list_dropdown, compartmentList)
            quantity_input_97.setAdapter(vehicleCompartment97)

            val vehicleCompartmentB7: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.list_dropdown, compartmentList)
            quantity_input_b7.setAdapter(vehicleCompartmentB7)

            val vehicleCompartmentB20: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.list_dropdown, compartmentList)
            quantity_input_b20.setAdapter(vehicleCompartmentB20)

            // One entry per trip the vehicle can make, numbered from 1
            var tripList = ArrayList<String>()

            // A total_trip of 3 yields the entries "1", "2" and "3"; a value of 0 or less gives an
            // empty range and an empty trip dropdown.
            for (i in 1..(vehicle!!.total_trip.toInt())) {
                tripList.add(i.toString())
            }

            val tripAdapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.list_dropdown, tripList)
            trip_input.setAdapter(tripAdapter)
        }

        submit_delivery_button.setOnClickListener {
            createNewDelivery()
        }

        closeButton.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Clears only the delivery numbers and quantities; the date, vehicle, trip and photos keep
        // their values. The sheet then hides the success panel and asks the main activity to
        // refresh.
        dismiss_button.setOnClickListener {
            dn_no_input_95.setText("")
            quantity_input_95.setText("")
            dn_no_input_97.setText("")
            quantity_input_97.setText("")
            dn_no_input_b7.setText("")
            quantity_input_b7.setText("")
            dn_no_input_b20.setText("")
            quantity_input_b20.setText("")

            bottomFragmentOrderCreated.visibility = View.GONE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

            (requireActivity() as ActivityMain).refresh()
        }

        select_date.setOnClickListener {
            val builder = MaterialDatePicker.Builder.datePicker()
            val picker = builder.build()
            picker.show(childFragmentManager, picker.toString())

            // The picker returns the selected day as milliseconds; these are turned into
            // "yyyy-MM-dd" text, the form checkSelectedDate compares against today.
            picker.addOnPositiveButtonClickListener {
                val sf = SimpleDateFormat("yyyy-MM-dd")
                val date = Date(it)
                val selected_date = sf.format(date)

                select_date.setText(selected_date)
            }
        }

        // Focus listeners go on only after every input field has been bound above.
        onFocus()

        bottomSheet.setContentView(view)

        return bottomSheet
    }

    /**
     * Adds the same behavior to all eight delivery-number and quantity fields: gaining focus
     * removes any error shown by the checks, and losing focus hides the keyboard.
     */
    private fun onFocus() {
        dn_no_input_95.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                dn_no_layout_95.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_95.clearFocus()
            }
        }
        quantity_input_95.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                quantity_layout_95.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(view)
                quantity_layout_95.clearFocus()
            }
        }
        dn_no_input_97.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                dn_no_layout_97.isErrorEnabled = false
            }else{
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_97.clearFocus()
            }
        }
        quantity_input_97.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                quantity_layout_97.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(view)
                quantity_layout_97.clearFocus()
            }
        }
        dn_no_input_b7.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                dn_no_layout_b7.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_b7.clearFocus()
            }
        }
        quantity_input_b7.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                quantity_layout_b7.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(view)
                quantity_layout_b7.clearFocus()
            }
        }
        dn_no_input_b20.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                dn_no_layout_b20.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_b20.clearFocus()
            }
        }
        quantity_input_b20.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                quantity_layout_b20.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(view)
                quantity_layout_b20.clearFocus()
            }
        }
    }

    /**
     * The image is always written to one fixed file, document.jpg, in app-private storage, so only
     * one capture can be in progress at a time. Any leftover file is deleted and an empty one
     * created so the camera app has a target to write into.
     */
    private fun takeDocumentPhoto() {
        val file = File(requireContext().filesDir, "document.jpg")

        if (file.exists()) {
            file.delete()
        }

        file.createNewFile()

        // The private file is exposed through a FileProvider, using the authority from resources,
        // because the camera app cannot write to a plain file path in this app's storage.
        documentimageUri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), file)

        val cameraIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, documentimageUri)
        cameraActivityLauncherDocument.launch(cameraIntent)
    }

    /**
     * Opens the system picker over shared external images; the chosen URI comes back through
     * galleryActivityLauncherDocument.
     */
    private fun selectPhotoFromAlbum() {
        val gallery_intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryActivityLauncherDocument.launch(gallery_intent)
    }

    /**
     * Handles both camera and gallery results: the image is rotated, compressed and turned into a
     * string through handlerPhoto, then added to the grid as a Photo.
     */
    private fun saveDocumentImage(imageUri: Uri) {
        val imageBitmap = handlerPhoto.rotateImage(imageUri)
        val imageBitmapCompressed = handlerPhoto.compressImage(imageBitmap)
        val imageString = handlerPhoto.convertBitmapToString(imageBitmapCompressed)
        // The name is the calendar's full toString text, which changes with the current time, so
        // photos added in turn get different names.
        val imageName = Calendar.getInstance().toString()
        val photo = Photo(imageName, imageString)
        
        Log.d("Test", imageString)

        recyclerViewAdapterDocument.addPhoto(photo)

        // The temporary camera file is removed once its contents are stored in the Photo; this
        // also runs after gallery picks, where it only deletes a leftover file if one exists.
        val file = File(requireContext().filesDir, "document.jpg")

        if (file.exists()) {
            file.delete()
        } 
    }

    /**
     * Reads the first row of the local user table; with no rows it returns a Users object with
     * default values. Fields are read by fixed column position, so a change in the table's column
     * order would fill the wrong fields.
     */
    fun getUser(): Users {
        var user = Users()
        val data: Cursor = handlerDatabase.getAllData("user")

        // Columns of the stored user row; a null column becomes the text "null"
        if (data.moveToFirst()) {
            user.id = data.getStringOrNull(1).toString()
            user.username = data.getStringOrNull(2).toString()
            user.full_name = data.getStringOrNull(4).toString()
            // Columns 3 (password) and 5 (contact) are skipped.
            user.session_token = data.getStringOrNull(6).toString()
            user.fcm_token = data.getStringOrNull(7).toString()
            user.location_id = data.getStringOrNull(8).toString()
            user.location_name = data.getStringOrNull(9).toString()
        }
        data.close()
        Log.d("Data", user.toString())
        return user
    }

    /**
     * A request is sent only when getDnItem finds at least one complete row; otherwise a toast
     * asks for an item and nothing is posted.
     */
    private fun saveRecord() {
        val itemList = getDnItem()
        val documentPhotoBase64Array: JSONArray = JSONArray()

        for (photo in documentPhotoList) {
            documentPhotoBase64Array.put(photo.base64)
        }

        if(itemList != "")
        {
            // The endpoint is built from two resource strings followed by the script name.
            val urlstr = resources.getString(R.string.api_url_main)+resources.getString(R.string.api_version)+"save_record.php"
            val postObject = JSONObject()
            postObject.put("user_id", users.id)
            postObject.put("session_token", users.session_token)
            postObject.put("location_id", users.location_id)
            postObject.put("location_name", users.location_name)
            postObject.put("delivery_date", select_date.text.toString())
            // The `!!` here depends on createNewDelivery having confirmed that a vehicle was
            // chosen.
            postObject.put("vehicle_id", vehicle!!.id)
            postObject.put("vehicle_no", vehicle!!.vehicle_no)
            postObject.put("trip", trip_input.text.toString())
            postObject.put("document_json", documentPhotoBase64Array)
            // getDnItem returns the items as JSON text, so it is parsed back into an array to be
            // nested inside the request.
            var items = JSONArray(itemList)
            postObject.put("items", items)

            // Logged copy leaves out the session token
            val logObject = JSONObject(postObject.toString())
            logObject.remove("session_token")
            Log.w("POSTDATA", logObject.toString())

            // The network call runs on the IO dispatcher; the UI change after a reply is sent back
            // to the main thread through runOnUiThread.
            lifecycleScope.launch(Dispatchers.IO) {
                val result = handlerApi.httpPost(urlstr, postObject)
                // The reply text is taken from the second element of the result returned by
                // httpPost.
                val response = result[1]

                Log.w("RESULT", response)

                try {
                    val responseJSON = JSONObject(response)
                    val jsonStatusArray = responseJSON.getJSONObject("status")

                    requireActivity().runOnUiThread {
                        // The success panel appears only when the nested status field equals
                        // "YES"; any other status leaves the form unchanged without a message, and
                        // a reply that cannot be parsed is only logged.
                        if (jsonStatusArray.getString("status") == "YES") {
                            bottomFragmentOrderCreated.visibility = View.VISIBLE
                        }
                    }
                } catch (e: JSONException) {
                    Log.e("ERROR", e.toString())
                }
            }
        }
        else
        {
            Toast.makeText(getContext(), "Please fill in at least (1) item", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * An empty date sets the first error. The later past-date error is guarded by a non-empty
     * check, because "" sorts before any date and would otherwise trigger it as well.
     */
    private fun checkSelectedDate(): Boolean {
        var filledup = true

        if(select_date.text.toString() == "")
        {
            filledup = false
            select_date_layout.setError("Please select delivery date")
            Toast.makeText(getContext(), "Please select delivery date", Toast.LENGTH_SHORT).show()
        }

        val selectedDateRaw = select_date.text.toString()
        val selectedDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val selectedDate = selectedDateRaw.format(selectedDateFormatter)

        val currentDate = LocalDateTime.now().format(selectedDateFormatter)

        // Both sides are "yyyy-MM-dd" text with zero padding, so comparing them as strings orders
        // them by date: "2023-05-01" against "2023-05-02" gives a negative value and counts as
        // past, and the same day gives 0 and passes.
        var compareSelectedDateToCurrentDate: Int = selectedDate.compareTo(currentDate)

        if(compareSelectedDateToCurrentDate < 0)
        {
            if(select_date.text.toString() != "")
            {
                filledup = false
                select_date_layout.setError("You can only create deliveries for today or future dates")
                Toast.makeText(getContext(), "You can only create deliveries for today or future dates", Toast.LENGTH_SHORT).show()
            }
        }
        return filledup
    }

    /**
     * Checks all four products without stopping early, so several errors and toasts can show at
     * once. A row fails only when exactly one of its two fields is filled; a fully empty row
     * passes.
     */
    private fun checkDnQuantity(): Boolean {
        var filledup = true

        if(dn_no_input_95.text.toString() != "")
        {
            if(quantity_input_95.text.toString() == "")
            {
                filledup = false
                quantity_layout_95.setError("Please input quantity")
                Toast.makeText(getContext(),"SAP DN No. for PRIMAX 95 PREMIUM is filled in without stating the quantity",Toast.LENGTH_LONG).show()
            }
        }

        if(dn_no_input_95.text.toString() == "")
        {
            if(quantity_input_95.text.toString() != "")
            {
                filledup = false
                dn_no_layout_95.setError("Please input SAP DN No.")
                Toast.makeText(getContext(),"Quantity set for PRIMAX 95 PREMIUM without SAP DN No.",Toast.LENGTH_LONG).show()
            }
        }

        if(dn_no_input_97.text.toString() != "")
        {
            if(quantity_input_97.text.toString() == "")
            {
                filledup = false
                quantity_layout_97.setError("Please input quantity")
                Toast.makeText(getContext(),"SAP DN No. for PRIMAX 97 PREMIUM is filled in without stating the quantity",Toast.LENGTH_LONG).show()
            }
        }

        if(dn_no_input_97.text.toString() == "")
        {
            if(quantity_input_97.text.toString() != "")
            {
                filledup = false
                dn_no_layout_97.setError("Please input SAP DN No.")
                Toast.makeText(getContext(),"Quantity set for PRIMAX 97 PREMIUM without SAP DN No.",Toast.LENGTH_LONG).show()
            }
        }

        if(dn_no_input_b7.text.toString() != "")
        {
            if(quantity_input_b7.text.toString() == "")
            {
                filledup = false
                quantity_layout_b7.setError("Please input quantity")
                Toast.makeText(getContext(),"SAP DN No. for BIODIESEL B7 EURO5 is filled in without stating the quantity",Toast.LENGTH_LONG).show()
            }
        }

        if(dn_no_input_b7.text.toString() == "")
        {
            if(quantity_input_b7.text.toString() != "")
            {
                filledup = false
                dn_no_layout_b7.setError("Please input SAP DN No.")
                Toast.makeText(getContext(),"Quantity set for BIODIESEL B7 EURO5 without SAP DN No.",Toast.LENGTH_LONG).show()
            }
        }

        if(dn_no_input_b20.text.toString() != "")
        {
            if(quantity_input_b20.text.toString() == "")
            {
                filledup = false
                quantity_layout_b20.setError("Please input quantity")
                Toast.makeText(getContext(),"SAP DN No. for BIODIESEL B20 EURO5 is filled in without stating the quantity",Toast.LENGTH_LONG).show()
            }
        }

        if(dn_no_input_b20.text.toString() == "")
        {
            if(quantity_input_b20.text.toString() != "")
            {
                filledup = false
                dn_no_layout_b20.setError("Please input SAP DN No.")
                Toast.makeText(getContext(),"Quantity set for BIODIESEL B20 EURO5 without SAP DN No.",Toast.LENGTH_LONG).show()
            }
        }

        return filledup
    }

    /**
     * Builds one JSON object for each product row where both fields are filled, adding that
     * product's fixed code and type label. It returns the array as text, or "" when no row is
     * complete; saveRecord treats "" as nothing to submit.
     */
    private fun getDnItem(): String {
        var itemArray = JSONArray()
        var filledup = ""

        // Half-filled rows are skipped here, but createNewDelivery has already rejected them
        // through checkDnQuantity before this runs.
        if(dn_no_input_95.text.toString() != "") {
            if (quantity_input_95.text.toString() != "") {
                var item = JSONObject()
                item.put("dn_no", dn_no_input_95.text.toString())
                item.put("product_code", "70020771")
                item.put("product_type", "PRIMAX 95 PREMIUM")
                item.put("quantity", quantity_input_95.text.toString())

                itemArray.put(item)
            }
        }

        if(dn_no_input_97.text.toString() != "") {
            if (quantity_input_97.text.toString() != "") {
                var item = JSONObject()
                item.put("dn_no", dn_no_input_97.text.toString())
                item.put("product_code", "70000011")
                item.put("product_type", "PRIMAX 97 PREMIUM")
                item.put("quantity", quantity_input_97.text.toString())

                itemArray.put(item)
            }
        }

        if(dn_no_input_b7.text.toString() != "") {
            if (quantity_input_b7.text.toString() != "") {
                var item = JSONObject()
                item.put("dn_no", dn_no_input_b7.text.toString())
                item.put("product_code", "70100454")
                item.put("product_type", "BIODIESEL B7 EURO5")
                item.put("quantity", quantity_input_b7.text.toString())

                itemArray.put(item)
            }
        }

        if(dn_no_input_b20.text.toString() != "") {
            if (quantity_input_b20.text.toString() != "") {
                var item = JSONObject()
                item.put("dn_no", dn_no_input_b20.text.toString())
                item.put("product_code", "70100992")
                item.put("product_type", "BIODIESEL B20 EURO5")
                item.put("quantity", quantity_input_b20.text.toString())

                itemArray.put(item)
            }
        }

        // For example, with only the first row filled the result is an array text holding one
        // object, and with no rows filled the initial "" is returned.
        if(itemArray.length() > 0)
        {
            filledup = itemArray.toString()
        }

        return filledup
    }

    private fun createNewDelivery() {
        // Because && stops at the first false, row errors are not shown while the date is still
        // invalid; the vehicle is checked only after both checks pass.
        if((checkSelectedDate())&&(checkDnQuantity()))
        {
            if (vehicle == null) Toast.makeText(getContext(), "Please select a vehicle", Toast.LENGTH_SHORT).show()
            else saveRecord()
        }
    }
}
