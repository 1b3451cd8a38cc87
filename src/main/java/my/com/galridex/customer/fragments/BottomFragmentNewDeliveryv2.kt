/*
 * Runs a bottom-sheet form that submits one delivery: a date, a vehicle and trip, up to five item
 * rows and at least one document photo, posted together as JSON to the server. onCreateDialog
 * inflates the layout, binds the views, builds the handler objects, loads the signed-in user from
 * the local database and the vehicle list from a file, and wires the dropdowns, pickers and
 * listeners. Picking a vehicle fills the compartment and trip dropdowns and reveals one item
 * section per compartment, up to five. Camera and gallery results pass through saveDocumentImage
 * into the photo adapter, whose backing list saveRecord reads later. The submit button runs
 * createNewDelivery, which chains the validators and calls saveRecord only when all of them pass;
 * saveRecord posts on an IO coroutine and reports the outcome on the UI thread.
 */
package my.com.galridex.customer.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityMain
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.activities.SessionManager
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
 * Takes no constructor arguments; all of its state comes from the views, the local database and
 * the vehicles file once onCreateDialog runs, and the framework re-creates fragments through a
 * no-argument constructor.
 */
class BottomFragmentNewDeliveryv2(): BottomSheetDialogFragment(){
    /**
     * Used only in saveRecord, to log the user out when the server reports the session as expired.
     */
    private lateinit var session: SessionManager
    /**
     * Shows the document photos in a grid; its itemCount is the value checkUploadDocument tests
     * before anything is submitted.
     */
    private lateinit var recyclerViewAdapterDocument: PhotoRecyclerViewAdapter
    private lateinit var closeButton: ImageView
    private lateinit var dismiss_button: MaterialButton
    private lateinit var recycler_view_document: RecyclerView
    private lateinit var take_photo_button: MaterialButton
    private lateinit var upload_document_button: MaterialButton
    private lateinit var location_name: TextView
    private lateinit var submit_delivery_button: MaterialButton
    private lateinit var check_mark_anim: ImageView
    /**
     * Confirmation overlay: saveRecord makes it visible after the server accepts a record, and
     * dismiss_button hides it again.
     */
    private lateinit var bottomFragmentOrderCreated: FrameLayout
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var select_date: TextInputEditText
    private lateinit var select_date_layout: TextInputLayout
    /**
     * Labels of the chosen vehicle's compartments. The same list object backs the compartment
     * dropdown adapter built in onVehicleSelected, and its size decides how many item sections
     * showCardDynamic reveals.
     */
    private lateinit var compartmentList: ArrayList<String>
    /**
     * Vehicle numbers in the same order as vehicleList, used as the entries of the vehicle
     * dropdown.
     */
    private lateinit var vehicleNameList: ArrayList<String>
    /**
     * Vehicles read from the "vehicles" file in onCreateDialog; onVehicleSelected searches this
     * list by vehicle number.
     */
    private lateinit var vehicleList: ArrayList<Vehicle>
    private lateinit var testing_image: ImageView
    private val pickImage = 100
    private var imageUri: Uri? = null
    /**
     * Content URI of the file the camera app writes into. takeDocumentPhoto sets it before
     * launching the camera and onDocumentCaptured reads the image back from it, so it must be
     * assigned before any capture result arrives.
     */
    private lateinit var documentimageUri: Uri
    /**
     * Handed to the document adapter at creation and read directly by saveRecord, so a photo is
     * posted only if the adapter keeps it in this same list object.
     */
    private lateinit var documentPhotoList: ArrayList<Photo>
    /**
     * Launchers are registered in onCreateDialog and are used by takeDocumentPhoto and
     * selectPhotoFromAlbum respectively.
     */
    private lateinit var cameraActivityLauncherDocument: ActivityResultLauncher<Intent>
    private lateinit var galleryActivityLauncherDocument: ActivityResultLauncher<Intent>
    /**
     * The dialog returned by onCreateDialog; the inflated layout becomes its content view at the
     * end of that method.
     */
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var vehicle_input: AutoCompleteTextView
    private lateinit var vehicle_layout: TextInputLayout
    private lateinit var trip_layout: TextInputLayout
    private lateinit var trip_input: AutoCompleteTextView
    /**
     * Item-row cards, one per compartment. showCardDynamic sets their visibility and
     * checkFormFilled only validates the visible ones.
     */
    private lateinit var section_1: MaterialCardView
    private lateinit var section_2: MaterialCardView
    private lateinit var section_3: MaterialCardView
    private lateinit var section_4: MaterialCardView
    private lateinit var section_5: MaterialCardView
    private lateinit var consignee_input_1: TextInputEditText
    private lateinit var consignee_input_2: TextInputEditText
    private lateinit var consignee_input_3: TextInputEditText
    private lateinit var consignee_input_4: TextInputEditText
    private lateinit var consignee_input_5: TextInputEditText
    private lateinit var consignee_layout_1: TextInputLayout
    private lateinit var consignee_layout_2: TextInputLayout
    private lateinit var consignee_layout_3: TextInputLayout
    private lateinit var consignee_layout_4: TextInputLayout
    private lateinit var consignee_layout_5: TextInputLayout
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var dn_no_layout_1: TextInputLayout
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var dn_no_layout_3: TextInputLayout
    private lateinit var dn_no_layout_4: TextInputLayout
    private lateinit var dn_no_layout_5: TextInputLayout
    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var product_input_5: AutoCompleteTextView
    private lateinit var product_layout_1: TextInputLayout
    private lateinit var product_layout_2: TextInputLayout
    private lateinit var product_layout_3: TextInputLayout
    private lateinit var product_layout_4: TextInputLayout
    private lateinit var product_layout_5: TextInputLayout
    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_input_5: TextInputEditText
    private lateinit var so_no_layout_1: TextInputLayout
    private lateinit var so_no_layout_2: TextInputLayout
    private lateinit var so_no_layout_3: TextInputLayout
    private lateinit var so_no_layout_4: TextInputLayout
    private lateinit var so_no_layout_5: TextInputLayout
    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_input_5: AutoCompleteTextView
    private lateinit var compartment_layout_1: TextInputLayout
    private lateinit var compartment_layout_2: TextInputLayout
    private lateinit var compartment_layout_3: TextInputLayout
    private lateinit var compartment_layout_4: TextInputLayout
    private lateinit var compartment_layout_5: TextInputLayout
    /**
     * Signed-in user loaded once by getUser; its id, session token and location are copied into
     * every posted record.
     */
    private lateinit var users: Users
    /**
     * Vehicle matched in onVehicleSelected. It stays null until a vehicle is chosen from the
     * dropdown, and saveRecord reads its id and number with a non-null assertion.
     */
    private var vehicle: Vehicle? = null
    lateinit var handler: Handler
    /**
     * These helpers are created in onCreateDialog from the host activity; being lateinit, none of
     * them may be used before that method has run.
     */
    lateinit var handlerApi: HandlerApi
    lateinit var handlerPhoto: HandlerPhoto
    lateinit var handlerFiles: HandlerFiles
    lateinit var handlerDatabase: HandlerDatabase
    lateinit var handlerUtilities: HandlerUtilities
    lateinit var handlerAlert: HandlerAlert

    /**
     * Builds the whole sheet in one pass: dialog setup, view binding, helper construction, data
     * loading and listener wiring, then attaches the layout. Both result launchers are registered
     * here, which works because registerForActivityResult must be called before the fragment
     * reaches STARTED and onCreateDialog runs before that point. The order matters further down:
     * getUser needs handlerDatabase and the vehicle load needs handlerFiles, so both are created
     * first.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent class creates the BottomSheetDialog; keeping a reference lets setContentView
        // attach the inflated layout just before it is returned.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Inflated without a parent, because the dialog becomes its container only when
        // setContentView runs.
        val view: View = requireActivity().layoutInflater.inflate(R.layout.bottom_fragment_new_delivery_v2, null)
        bottomSheetBehavior = bottomSheet.behavior
        // Opens fully expanded and cannot be dragged, so the user cannot swipe the sheet down;
        // closeButton dismisses it instead.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.setDraggable(false)
        session = SessionManager(requireActivity())
        handler = Handler(Looper.getMainLooper())
        // Each id looked up below must exist in bottom_fragment_new_delivery_v2, since every field
        // is declared non-null and later code uses it without checks.
        closeButton = view.findViewById(R.id.close_button)
        location_name = view.findViewById(R.id.location_name)
        section_1 = view.findViewById(R.id.section_1)
        section_2 = view.findViewById(R.id.section_2)
        section_3 = view.findViewById(R.id.section_3)
        section_4 = view.findViewById(R.id.section_4)
        section_5 = view.findViewById(R.id.section_5)
        dn_no_layout_1 = view.findViewById(R.id.dn_no_layout_1)
        dn_no_input_1 = view.findViewById(R.id.dn_no_input_1)
        consignee_layout_1 = view.findViewById(R.id.consignee_no_layout_1)
        consignee_input_1 = view.findViewById(R.id.consignee_no_input_1)
        so_no_layout_1 = view.findViewById(R.id.so_no_layout_1)
        so_no_input_1 = view.findViewById(R.id.so_no_input_1)
        compartment_layout_1 = view.findViewById(R.id.compartment_layout_1)
        compartment_input_1 = view.findViewById(R.id.compartment_input_1)
        product_layout_1 = view.findViewById(R.id.product_layout_1)
        product_input_1 = view.findViewById(R.id.product_input_1)
        dn_no_layout_2 = view.findViewById(R.id.dn_no_layout_2)
        dn_no_input_2 = view.findViewById(R.id.dn_no_input_2)
        consignee_layout_2 = view.findViewById(R.id.consignee_no_layout_2)
        consignee_input_2 = view.findViewById(R.id.consignee_no_input_2)
        so_no_layout_2 = view.findViewById(R.id.so_no_layout_2)
        so_no_input_2 = view.findViewById(R.id.so_no_input_2)
        compartment_layout_2 = view.findViewById(R.id.compartment_layout_2)
        compartment_input_2 = view.findViewById(R.id.compartment_input_2)
        product_layout_2 = view.findViewById(R.id.product_layout_2)
        product_input_2 = view.findViewById(R.id.product_input_2)
        dn_no_layout_3 = view.findViewById(R.id.dn_no_layout_3)
        dn_no_input_3 = view.findViewById(R.id.dn_no_input_3)
        consignee_layout_3 = view.findViewById(R.id.consignee_no_layout_3)
        consignee_input_3 = view.findViewById(R.id.consignee_no_input_3)
        so_no_layout_3 = view.findViewById(R.id.so_no_layout_3)
        so_no_input_3 = view.findViewById(R.id.so_no_input_3)
        compartment_layout_3 = view.findViewById(R.id.compartment_layout_3)
        compartment_input_3 = view.findViewById(R.id.compartment_input_3)
        product_layout_3 = view.findViewById(R.id.product_layout_3)
        product_input_3 = view.findViewById(R.id.product_input_3)
        dn_no_layout_4 = view.findViewById(R.id.dn_no_layout_4)
        dn_no_input_4 = view.findViewById(R.id.dn_no_input_4)
        consignee_layout_4 = view.findViewById(R.id.consignee_no_layout_4)
        consignee_input_4 = view.findViewById(R.id.consignee_no_input_4)
        so_no_layout_4 = view.findViewById(R.id.so_no_layout_4)
        so_no_input_4 = view.findViewById(R.id.so_no_input_4)
        compartment_layout_4 = view.findViewById(R.id.compartment_layout_4)
        compartment_input_4 = view.findViewById(R.id.compartment_input_4)
        product_layout_4 = view.findViewById(R.id.product_layout_4)
        product_input_4 = view.findViewById(R.id.product_input_4)
        dn_no_layout_5 = view.findViewById(R.id.dn_no_layout_5)
        dn_no_input_5 = view.findViewById(R.id.dn_no_input_5)
        consignee_layout_5 = view.findViewById(R.id.consignee_no_layout_5)
        consignee_input_5 = view.findViewById(R.id.consignee_no_input_5)
        so_no_layout_5 = view.findViewById(R.id.so_no_layout_5)
        so_no_input_5 = view.findViewById(R.id.so_no_input_5)
        compartment_layout_5 = view.findViewById(R.id.compartment_layout_5)
        compartment_input_5 = view.findViewById(R.id.compartment_input_5)
        product_layout_5 = view.findViewById(R.id.product_layout_5)
        product_input_5 = view.findViewById(R.id.product_input_5)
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
        // Photos
        recycler_view_document = view.findViewById(R.id.recycler_view_document)


        testing_image = view.findViewById(R.id.testing_image)

        // The helpers are built before getUser and the vehicle load further down, which use
        // handlerDatabase and handlerFiles. Each cast requires the host to be a BaseActivity,
        // otherwise a ClassCastException is thrown while the dialog is created.
        handlerDatabase = HandlerDatabase(
            context as BaseActivity,
            resources.getString(R.string.database_setting)
        )
        handlerApi = HandlerApi(
            requireContext() as BaseActivity,
            requireActivity() as BaseActivity
        )
        handlerUtilities = HandlerUtilities(
            requireContext() as BaseActivity,
            requireActivity() as BaseActivity
        )
        handlerAlert = HandlerAlert(requireContext() as BaseActivity, requireActivity() as BaseActivity)
        handlerPhoto = HandlerPhoto(requireContext() as BaseActivity, requireContext() as BaseActivity)
        handlerFiles = HandlerFiles(requireContext() as BaseActivity, requireContext() as BaseActivity)
        // Document Photos
        documentPhotoList = ArrayList()
        // The adapter receives documentPhotoList, the list that saveRecord later turns into the
        // posted document array.
        recyclerViewAdapterDocument = PhotoRecyclerViewAdapter(requireActivity() as Context, requireActivity() as Activity, documentPhotoList)
        // Document thumbnails are laid out two per row.
        recycler_view_document.layoutManager = GridLayoutManager(requireContext(), 2)
        recycler_view_document.adapter = recyclerViewAdapterDocument

        // Camera activity launcher
        cameraActivityLauncherDocument = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result -> onDocumentCaptured(result) }
        // Photo gallery activity launcher
        galleryActivityLauncherDocument = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result -> onAlbumPicked(result) }
        // On take photo button clicked
        take_photo_button.setOnClickListener { view -> onTakePhotoClicked(view) }
        // On upload documents button clicked
        upload_document_button.setOnClickListener { view -> onPickPhotoClicked(view) }

        // Loaded once here; later edits to the local user table do not reach this dialog until it
        // is created again.
        users = getUser()

        // One adapter instance feeds all five product dropdowns, so each row offers the same fixed
        // list of four options.
        val productOptions:Array<String> = arrayOf("PRIMAX 95 PREMIUM (70020771)","PRIMAX 97 PREMIUM (70000011)","BIODIESEL B7 EURO5 (70100454) ", "BIODIESEL B20 EURO5 (70100992)")
        var adapter = ArrayAdapter(requireContext(), R.layout.list_dropdown, productOptions)
        product_input_1.setAdapter(adapter)
        product_input_2.setAdapter(adapter)
        product_input_3.setAdapter(adapter)
        product_input_4.setAdapter(adapter)
        product_input_5.setAdapter(adapter)
        // Load vehicle options
        vehicleList = handlerFiles.readFileList("vehicles", Vehicle::class.java) as ArrayList<Vehicle>
        vehicleNameList = ArrayList<String>()
        compartmentList = ArrayList()
        // Fills vehicleNameList in vehicleList order, so dropdown entry n corresponds to
        // vehicleList[n].
        for (singleVehicle in vehicleList) vehicleNameList.add((singleVehicle as Vehicle).vehicle_no)
        var dataAdapter = ArrayAdapter(
            requireContext(), R.layout.list_dropdown, vehicleNameList)
        // Choosing an entry fires onVehicleSelected; typing text by hand does not, so vehicle
        // stays unchanged until an entry is picked.
        vehicle_input.setAdapter(dataAdapter)
        vehicle_input.setOnItemClickListener { parent: AdapterView<*>, selectedView, position, id ->
            onVehicleSelected(parent, selectedView, position, id)
        }
        // Submitting runs the validators and, when all pass, the network post.
        submit_delivery_button.setOnClickListener { view ->
            createNewDelivery()
        }
        closeButton.setOnClickListener { view ->
            this.dismiss()
        }
        // Hides only the confirmation overlay; the form keeps its contents.
        dismiss_button.setOnClickListener { view ->
            bottomFragmentOrderCreated.visibility = View.GONE
        }
        // On select date
        select_date.setOnClickListener { view ->
            val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
            val mdpv :MaterialDatePicker<Long> = builder.build()


            mdpv.show(childFragmentManager,mdpv.toString())

            // The selection arrives as epoch milliseconds and is written into the field as
            // yyyy-MM-dd text, the form that checkSelectedDate compares with today and saveRecord
            // sends as delivery_date.
            mdpv.addOnPositiveButtonClickListener {
                val sf = SimpleDateFormat("yyyy-MM-dd")
                val date = Date(it)
                val selectedDate = sf.format(date)
                select_date.setText(selectedDate)

            }

        }
        // Runs after all inputs are bound and handlerUtilities exists, because the listeners it
        // installs use both.
        onFocus()

        // Attaches the inflated form to the dialog; without this call the sheet would show no
        // content.
        bottomSheet.setContentView(view)
        return bottomSheet
    }

    /**
     * Handles the camera result. On RESULT_OK the image is read from documentimageUri rather than
     * from the result intent, because takeDocumentPhoto told the camera where to write. Result
     * codes other than OK and CANCELED are ignored.
     */
    private fun onDocumentCaptured(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                saveDocumentImage(documentimageUri)
            }

            Activity.RESULT_CANCELED -> {
                // A cancelled capture adds no photo; the host activity's own result is set to
                // RESULT_OK.
                requireActivity().setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Handles the gallery result; the chosen image's URI arrives as the data of the returned
     * intent.
     */
    private fun onAlbumPicked(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // An OK result without an intent or without a URI adds nothing and shows no
                // message.
                if (result.data != null && result.data!!.data != null) {
                    val imageUri = result.data!!.data as Uri
                    saveDocumentImage(imageUri)
                }
            }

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

    /**
     * Applies a vehicle choice: resets the compartment choices, finds the chosen vehicle, rebuilds
     * the compartment dropdowns from its compartments, shows the matching number of item sections
     * and builds the trip list. The parent, view, position and id arguments are not read; the
     * choice is taken from the field text.
     */
    private fun onVehicleSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Emptied before refilling, because the dropdown adapters share this list object with the
        // rows.
        compartmentList.clear()

        // Clears compartment text that may name a compartment of the previously chosen vehicle.
        compartment_input_1.text.clear()
        compartment_input_2.text.clear()
        compartment_input_3.text.clear()
        compartment_input_4.text.clear()
        compartment_input_5.text.clear()

        val selectedVehicleNo = vehicle_input.text.toString()
        // first throws NoSuchElementException when no vehicle number matches; since the text comes
        // from a dropdown entry built from vehicleList, a match exists. With duplicate vehicle
        // numbers, the earliest vehicle in the list wins.
        vehicle = vehicleList.first { v -> v.vehicle_no == selectedVehicleNo }
        // Each compartment becomes a label like "A (5000 Litres)" for name A and quantity 5000;
        // getDnItem later sends this whole label as the item's quantity.
        var compartmentData = vehicle!!.compartment.map { "${it.name} (${it.quantity} Litres)" }
        compartmentList.addAll(compartmentData)
        // A new adapter over compartmentList is built on each choice, and all five compartment
        // dropdowns share it.
        var compartmentAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.list_dropdown,
                compartmentList
            )
        Log.d(compartmentList.size.toString(), "LENGTH COMPARTMENT")

        compartment_input_1.setAdapter(compartmentAdapter)
        compartment_input_2.setAdapter(compartmentAdapter)
        compartment_input_3.setAdapter(compartmentAdapter)
        compartment_input_4.setAdapter(compartmentAdapter)
        compartment_input_5.setAdapter(compartmentAdapter)

        // Must follow the refill above, because showCardDynamic reads the new compartmentList
        // size.
        showCardDynamic()

        var tripData = ArrayList<String>()
        // A total_trip of 3 gives "Trip 1", "Trip 2" and "Trip 3"; a value of 0 or below yields an
        // empty range and so no trips to choose from.
        for (i in 1..vehicle!!.total_trip.toInt()) {
            tripData.add("Trip $i")
        }

        var tripAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.list_dropdown,
                tripData
            )

        // The new trip adapter replaces any earlier one; text already in trip_input is left as it
        // was.
        trip_input.setAdapter(tripAdapter)
    }

    private fun onCreateDeliveryClicked(view: View) {
        createNewDelivery()
    }

    private fun onCollapseClicked(view: View) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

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

    /**
     * Installs focus listeners on every input. Gaining focus turns the layout's error off, which
     * hides any message a validator set; a later call that sets error text turns the error on
     * again. Losing focus clears the layout's focus, and for the typed fields it also hides the
     * keyboard.
     */
    private fun onFocus(){
        // The date, vehicle and trip fields are picked rather than typed, so their handlers do not
        // hide the keyboard.
        select_date.setOnFocusChangeListener { view, b ->
            if(b){
                select_date_layout.isErrorEnabled =false
            }
            else {
                select_date_layout.clearFocus()

            }
        }

        vehicle_input.setOnFocusChangeListener { view, b ->
            if(b){
                vehicle_layout.isErrorEnabled =false
            }
            else {
                vehicle_layout.clearFocus()
            }
        }
        trip_input.setOnFocusChangeListener { view, b ->
            if(b){
                trip_layout.isErrorEnabled =false
            }
            else {
                trip_layout.clearFocus()
            }
        }
        // The five DN number fields use inline listeners, each tied to its own layout by index.
        dn_no_input_1.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_1.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_1.clearFocus()
            }
        }

        dn_no_input_2.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_2.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_2.clearFocus()
            }
        }

        dn_no_input_3.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_3.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_3.clearFocus()
            }
        }

        dn_no_input_4.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_4.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_4.clearFocus()
            }
        }

        dn_no_input_5.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_5.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_5.clearFocus()
            }
        }
        // These handlers for compartment, consignee, SO no. and product clear the error on focus
        // and hide the keyboard when focus leaves.
        compartment_input_1.setOnFocusChangeListener { view, b -> onCompartment1FocusChange(view, b) }
        compartment_input_2.setOnFocusChangeListener { view, b -> onCompartment2FocusChange(view, b) }
        compartment_input_3.setOnFocusChangeListener { view, b -> onCompartment3FocusChange(view, b) }
        compartment_input_4.setOnFocusChangeListener { view, b -> onCompartment4FocusChange(view, b) }
        compartment_input_5.setOnFocusChangeListener { view, b -> onCompartment5FocusChange(view, b) }
        consignee_input_1.setOnFocusChangeListener { view, b -> onConsignee1FocusChange(view, b) }
        consignee_input_2.setOnFocusChangeListener { view, b -> onConsignee2FocusChange(view, b) }
        consignee_input_3.setOnFocusChangeListener { view, b -> onConsignee3FocusChange(view, b) }
        consignee_input_4.setOnFocusChangeListener { view, b -> onConsignee4FocusChange(view, b) }
        consignee_input_5.setOnFocusChangeListener { view, b -> onConsignee5FocusChange(view, b) }
        so_no_input_1.setOnFocusChangeListener { view, b -> onSoNo1FocusChange(view, b) }
        so_no_input_2.setOnFocusChangeListener { view, b -> onSoNo2FocusChange(view, b) }
        so_no_input_3.setOnFocusChangeListener { view, b -> onSoNo3FocusChange(view, b) }
        so_no_input_4.setOnFocusChangeListener { view, b -> onSoNo4FocusChange(view, b) }
        so_no_input_5.setOnFocusChangeListener { view, b -> onSoNo5FocusChange(view, b) }
        product_input_1.setOnFocusChangeListener { view, b -> onProduct1FocusChange(view, b) }
        product_input_2.setOnFocusChangeListener { view, b -> onProduct2FocusChange(view, b) }
        // Product rows 3 to 5 attach through the layout's editText; the safe call attaches nothing
        // if a layout holds no edit text.
        product_layout_3.editText?.setOnFocusChangeListener { v, b ->
            if (b) {
                product_layout_3.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(v)
                product_layout_3.clearFocus()
            }
        }
        product_layout_4.editText?.setOnFocusChangeListener { v, b ->
            if (b) {
                product_layout_4.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(v)
                product_layout_4.clearFocus()
            }
        }
        product_layout_5.editText?.setOnFocusChangeListener { v, b ->
            if (b) {
                product_layout_5.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(v)
                product_layout_5.clearFocus()
            }
        }
    }

    // Focus-change handlers: on focus the layout's error is disabled,
    // on focus loss the keyboard is hidden and the layout's focus cleared.
    private fun onDnNoFocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> dn_no_layout_5.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                dn_no_layout_5.clearFocus()
            }
        }
    }

    /**
     * Bound to compartment_input_1 in onFocus; each numbered handler below does the same for its
     * own row and field.
     */
    private fun onCompartment1FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_1.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_1.clearFocus()
            }
        }
    }

    private fun onCompartment2FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_2.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_2.clearFocus()
            }
        }
    }

    private fun onCompartment3FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_3.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_3.clearFocus()
            }
        }
    }

    private fun onCompartment4FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_4.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_4.clearFocus()
            }
        }
    }

    private fun onCompartment5FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_5.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_5.clearFocus()
            }
        }
    }

    private fun onConsignee1FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_1.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_1.clearFocus()
            }
        }
    }

    private fun onConsignee2FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_2.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_2.clearFocus()
            }
        }
    }

    private fun onConsignee3FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_3.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_3.clearFocus()
            }
        }
    }

    private fun onConsignee4FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_4.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_4.clearFocus()
            }
        }
    }

    private fun onConsignee5FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_5.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_5.clearFocus()
            }
        }
    }

    private fun onSoNo1FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_1.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_1.clearFocus()
            }
        }
    }

    private fun onSoNo2FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_2.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_2.clearFocus()
            }
        }
    }

    private fun onSoNo3FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_3.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_3.clearFocus()
            }
        }
    }

    private fun onSoNo4FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_4.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_4.clearFocus()
            }
        }
    }

    private fun onSoNo5FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_5.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_5.clearFocus()
            }
        }
    }

    private fun onProduct1FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> product_layout_1.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                product_layout_1.clearFocus()
            }
        }
    }

    private fun onProduct2FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> product_layout_2.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                product_layout_2.clearFocus()
            }
        }
    }

    /**
     * Prepares an empty file in app storage and launches the camera to write the photo into it.
     * The file name is fixed, so each capture replaces the previous file; saveDocumentImage
     * deletes it once the image has been converted.
     */
    private fun takeDocumentPhoto()
    {
        val file = File(requireContext().filesDir, "document.jpg")
        // Deleting and re-creating leaves an empty file, so no image from an earlier capture can
        // be read back if the camera writes nothing.
        if (file.exists()) file.delete()
        file.createNewFile()
        // The authority string must match a FileProvider declared for the app with this directory
        // among its paths, otherwise getUriForFile throws IllegalArgumentException.
        documentimageUri = FileProvider.getUriForFile(
            requireContext(),
            getString(R.string.file_provider),
            file
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // EXTRA_OUTPUT makes the camera app store the full image at this URI, which
        // onDocumentCaptured later reads.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, documentimageUri)
        cameraActivityLauncherDocument.launch(intent)
    }

    private fun selectPhotoFromAlbum()
    {
        // ACTION_PICK over the external image collection lets the user choose one existing image;
        // onAlbumPicked receives its URI.
        val gallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryActivityLauncherDocument.launch(gallery)
    }

    /**
     * Converts an image URI into a Photo and adds it to the document grid: the image is rotated,
     * compressed and turned into a string by handlerPhoto, and that string is what saveRecord
     * later posts. Both the camera and gallery paths end here.
     */
    private fun saveDocumentImage(uri: Uri)
    {
        val tempImage = handlerPhoto.rotateImage(uri)
        val bitmap = handlerPhoto.compressImage(tempImage)
        val stringphoto = handlerPhoto.convertBitmapToString(bitmap)

        val calendar = Calendar.getInstance()
        // The name is the text form of the current Calendar instance, so photos added at different
        // moments get different names.
        val photoName = calendar.toString()
        val photo = Photo(photoName, stringphoto)
        Log.d("Test", stringphoto)

        // Goes through the adapter rather than the list, so the grid updates; checkUploadDocument
        // then counts the new item.
        recyclerViewAdapterDocument.addPhoto(photo)

        // Removes the camera's temporary file once its contents live in the Photo; after a gallery
        // pick this deletes any file left by an earlier capture.
        val file = File(requireContext().filesDir, "document.jpg")
        if (file.exists()) file.delete()

    }

    /**
     * Reads the first row of the local "user" table by column position and copies the needed
     * columns into a new Users object. Column 0 is never read. If the table is empty, the Users
     * object comes back with whatever defaults its constructor sets.
     */
    fun getUser(): Users
    {
        val user = Users()
        // Columns are read by index, so this depends on the user table keeping its column order.
        val cursor: Cursor = handlerDatabase.getAllData("user")
        if (cursor.moveToFirst())
        {
            // A SQL NULL is stored as the four-letter text "null", since Kotlin's null.toString()
            // returns that string, not as a null field.
            user.id = if (cursor.isNull(1)) null.toString() else cursor.getString(1)
            user.username = if (cursor.isNull(2)) null.toString() else cursor.getString(2)
            user.full_name = if (cursor.isNull(4)) null.toString() else cursor.getString(4)
            // Columns 3 (password) and 5 (contact) are skipped, so their values never reach the user.
            user.session_token = if (cursor.isNull(6)) null.toString() else cursor.getString(6)
            user.fcm_token = if (cursor.isNull(7)) null.toString() else cursor.getString(7)
            user.location_id = if (cursor.isNull(8)) null.toString() else cursor.getString(8)
            user.location_name = if (cursor.isNull(9)) null.toString() else cursor.getString(9)
        }
        // Closed on both the empty and the filled path, so the cursor is released before the
        // method returns.
        cursor.close()
        Log.d("Data", user.toString())

        return user
    }

    /**
     * Reveals as many item sections as the vehicle has compartments, capped at five. With three
     * compartments, sections 1 to 3 are shown and 4 and 5 are gone; six or more compartments still
     * show all five. An empty list matches no branch, so the section visibility stays as it was.
     */
    private fun showCardDynamic(){

        if (compartmentList.size == 1){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.GONE
            section_3.visibility = View.GONE
            section_4.visibility = View.GONE
            section_5.visibility = View.GONE
        }
        if (compartmentList.size == 2){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.VISIBLE
            section_3.visibility = View.GONE
            section_4.visibility = View.GONE
            section_5.visibility = View.GONE
        }
        if (compartmentList.size == 3){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.VISIBLE
            section_3.visibility = View.VISIBLE
            section_4.visibility = View.GONE
            section_5.visibility = View.GONE
        }
        if (compartmentList.size == 4){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.VISIBLE
            section_3.visibility = View.VISIBLE
            section_4.visibility = View.VISIBLE
            section_5.visibility = View.GONE
        }
        if (compartmentList.size >= 5){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.VISIBLE
            section_3.visibility = View.VISIBLE
            section_4.visibility = View.VISIBLE
            section_5.visibility = View.VISIBLE
        }

    }

    // Posts the delivery record with its items and documents to the server
    private fun saveRecord() {

        // An empty string here means no row has all five fields filled.
        val itemString = getDnItem()

        // Collects the string form of every document photo, in grid order, into the array sent as
        // document_json.
        val documentPhotoBase64Array = JSONArray()
        for (photo in documentPhotoList) {
            documentPhotoBase64Array.put(photo.base64)
        }

        // With no complete row nothing is posted and no message is shown.
        if (itemString != "") {

            // The endpoint is built from the main API URL and version resources followed by
            // save_record.php.
            val urlstr = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "save_record.php"

            val postObject = JSONObject()
            // The user fields come from the users object loaded when the dialog was created.
            postObject.put("user_id", users.id)
            postObject.put("session_token", users.session_token)
            postObject.put("location_id", users.location_id)
            postObject.put("location_name", users.location_name)
            postObject.put("delivery_date", select_date.text.toString())
            // vehicle holds the dropdown choice made in onVehicleSelected; its id and number go
            // with the record.
            postObject.put("vehicle_id", vehicle!!.id)
            postObject.put("vehicle_no", vehicle!!.vehicle_no)
            postObject.put("trip", trip_input.text.toString())
            postObject.put("document_json", documentPhotoBase64Array)

            // Parsed back from the string built by getDnItem, so the items go out as a nested JSON
            // array rather than as quoted text.
            val itemArray = JSONArray(itemString)
            postObject.put("items", itemArray)

            // The log line is a copy of the payload with session_token removed; postObject itself
            // keeps the token.
            Log.w("POSTDATA", JSONObject(postObject.toString()).apply { remove("session_token") }.toString())

            // The post runs on the IO dispatcher because httpPost does network work; the coroutine
            // is tied to this fragment's lifecycle and is cancelled with it.
            lifecycleScope.launch(Dispatchers.IO) {

                var result: Array<String> = handlerApi.httpPost(urlstr, postObject)

                val jsonString = result[1]
                Log.w("RESULT", jsonString)

                // Element 0 of the result is the session flag and element 1 is the response body;
                // "EXPIRED" logs the user out and closes the activity.
                val sessionStatus = result[0]
                Log.d("SESSION JSON", sessionStatus)
                // Only "YES" processes the response body; any value other than "YES" or "EXPIRED"
                // ends the coroutine without feedback.
                if (sessionStatus == "YES") {
                    try {
                        val dataObject = JSONObject(jsonString)

                        //Record Status
                        val statusObject = dataObject.getJSONObject("status")

                        // View and toast calls must run on the main thread, so the response is
                        // handed back to it here.
                        requireActivity().runOnUiThread(Runnable {
                            // The server's message is shown whether or not it accepted the record;
                            // only a status of "YES" reveals the confirmation overlay.
                            handlerAlert.setToast(statusObject.getString("message"))
                            if (statusObject.getString("status") == "YES") {
                                bottomFragmentOrderCreated.visibility = View.VISIBLE
                            }
                        })

                    } catch (e: JSONException) {
                        // A malformed body or a missing status object is logged and the user sees
                        // no message.
                        Log.e("ERROR", e.toString())
                    }
                } else if (sessionStatus == "EXPIRED") {
                    session.LogoutUser()
                    requireActivity().finish()
                }

            }
        }
    }

    /**
     * Compares the first row's compartment with each of the other four and returns false when a
     * non-empty one matches it, with one toast per match. For example, rows 1, 2 and 4 on the same
     * compartment give two toasts and false. Pairs that do not involve row 1, such as rows 2 and
     * 3, are not compared.
     */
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

        // Indexes 1 to 4 are rows 2 to 5; index 0 is row 1.
        for (i in 1..4) {
            if (compartmentArrayList[0] == compartmentArrayList[i] && compartmentArrayList[i] != "") {
                status = false
                Toast.makeText(context, "Duplicated compartments were selected. Please try again!", Toast.LENGTH_SHORT).show()
            }
        }

        return status
    }

    /**
     * Returns false when no date is chosen or when the chosen date is before today, setting the
     * field error and showing a toast in either case.
     */
    @SuppressLint("WrongConstant")
    private fun checkSelectedDate(): Boolean {

        var checkStatus = true

        // An empty date fails here; the past-date branch below also checks for emptiness, so only
        // this one message appears.
        if (select_date.text.toString() == "") {
            checkStatus = false
            select_date_layout.error = "Please select delivery date"
            Toast.makeText(context, "Please select delivery date", Toast.LENGTH_SHORT).show()
        }

        val rawDate = select_date.text.toString()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // String.format returns the text unchanged when it holds no format specifiers, so the
        // comparison uses the field's yyyy-MM-dd text.
        var formattedDate = String.format(rawDate, formatter)

        val now = LocalDateTime.now()
        // Today in the same yyyy-MM-dd pattern; with zero-padded year, month and day, character
        // order of two such strings matches their calendar order.
        var currentDate = now.format(formatter)

        // A negative result means the chosen date sorts before today; today itself gives 0 and
        // passes.
        val compare = formattedDate.compareTo(currentDate)
        if (compare < 0) {
            if (select_date.text.toString() != "") {
                checkStatus = false
                select_date_layout.error = "You can only create deliveries for today or future dates"
                Toast.makeText(context, "You can only create deliveries for today or future dates", Toast.LENGTH_SHORT).show()
            }
        }

        return checkStatus
    }

    /**
     * Vehicle and trip are both checked before returning, so both errors can appear in one
     * attempt; only field emptiness is tested, not whether the text names a real vehicle.
     */
    @SuppressLint("WrongConstant")
    private fun checkVehicleAndTrip(): Boolean {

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

    /**
     * Passes when the document grid holds at least one photo; the adapter is always set in
     * onCreateDialog, so the null branch does not apply.
     */
    @SuppressLint("WrongConstant")
    private fun checkUploadDocument(): Boolean {

        var checkStatus = true

        if (recycler_view_document.adapter != null) {
            if (recycler_view_document.adapter!!.itemCount == 0) {
                checkStatus = false
                Toast.makeText(context, "Please at least upload 1 document", Toast.LENGTH_SHORT).show()
            }
        }

        return checkStatus
    }

    // Section 1 must be filled completely; in sections 2-5, once any field is
    // filled, the other fields of that section become required. Every empty
    // required field gets an error message.
    private fun checkFormFilled(): Boolean {
        var isFilled = true

        // The first section, when visible, requires all five fields, each empty one getting its
        // own error.
        if (section_1.visibility == View.VISIBLE) {
            if (dn_no_input_1.text.toString() == "") {
                isFilled = false
                dn_no_layout_1.error = "Please input SAP SAP DN No."
            }
            if (consignee_input_1.text.toString() == "") {
                isFilled = false
                consignee_layout_1.error = "Please input Consignee no."
            }
            if (so_no_input_1.text.toString() == "") {
                isFilled = false
                so_no_layout_1.error = "Please input SAP ORDER No."
            }
            if (product_input_1.text.toString() == "") {
                isFilled = false
                product_layout_1.error = "Please select a product type"
            }
            if (compartment_input_1.text.toString() == "") {
                isFilled = false
                compartment_layout_1.error = "Please select a compartment"
            }
        }

        // Each of the five blocks below takes one field and, if it holds text, demands the other
        // four. Filling only so_no_input_2, for example, sets errors on the DN, consignee, product
        // and compartment fields of row 2 and returns false. Blocks overlap, so a field may have
        // its error set more than once with the same text.
        if (section_2.visibility == View.VISIBLE) {
            if (dn_no_input_2.text.toString() != "") {
                if (consignee_input_2.text.toString() == "") {
                    isFilled = false
                    consignee_layout_2.error = "Please input Consignee no."
                }
                if (so_no_input_2.text.toString() == "") {
                    isFilled = false
                    so_no_layout_2.error = "Please input SAP ORDER No."
                }
                if (product_input_2.text.toString() == "") {
                    isFilled = false
                    product_layout_2.error = "Please select a product type"
                }
                if (compartment_input_2.text.toString() == "") {
                    isFilled = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }
            if (consignee_input_2.text.toString() != "") {
                if (dn_no_input_2.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_2.error = "Please input SAP SAP DN No."
                }
                if (so_no_input_2.text.toString() == "") {
                    isFilled = false
                    so_no_layout_2.error = "Please input SAP ORDER No."
                }
                if (product_input_2.text.toString() == "") {
                    isFilled = false
                    product_layout_2.error = "Please select a product type"
                }
                if (compartment_input_2.text.toString() == "") {
                    isFilled = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }
            if (so_no_input_2.text.toString() != "") {
                if (dn_no_input_2.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_2.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_2.text.toString() == "") {
                    isFilled = false
                    consignee_layout_2.error = "Please input Consignee no."
                }
                if (product_input_2.text.toString() == "") {
                    isFilled = false
                    product_layout_2.error = "Please select a product type"
                }
                if (compartment_input_2.text.toString() == "") {
                    isFilled = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }
            if (product_input_2.text.toString() != "") {
                if (dn_no_input_2.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_2.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_2.text.toString() == "") {
                    isFilled = false
                    consignee_layout_2.error = "Please input Consignee no."
                }
                if (so_no_input_2.text.toString() == "") {
                    isFilled = false
                    so_no_layout_2.error = "Please input SAP ORDER No."
                }
                if (compartment_input_2.text.toString() == "") {
                    isFilled = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }
            if (compartment_input_2.text.toString() != "") {
                if (dn_no_input_2.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_2.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_2.text.toString() == "") {
                    isFilled = false
                    consignee_layout_2.error = "Please input Consignee no."
                }
                if (so_no_input_2.text.toString() == "") {
                    isFilled = false
                    so_no_layout_2.error = "Please input SAP ORDER No."
                }
                if (product_input_2.text.toString() == "") {
                    isFilled = false
                    product_layout_2.error = "Please select a product type"
                }
            }
        }

        // Sections 3 to 5 repeat the rule of section 2 for their own fields.
        if (section_3.visibility == View.VISIBLE) {
            if (dn_no_input_3.text.toString() != "") {
                if (consignee_input_3.text.toString() == "") {
                    isFilled = false
                    consignee_layout_3.error = "Please input Consignee no."
                }
                if (so_no_input_3.text.toString() == "") {
                    isFilled = false
                    so_no_layout_3.error = "Please input SAP ORDER No."
                }
                if (product_input_3.text.toString() == "") {
                    isFilled = false
                    product_layout_3.error = "Please select a product type"
                }
                if (compartment_input_3.text.toString() == "") {
                    isFilled = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }
            if (consignee_input_3.text.toString() != "") {
                if (dn_no_input_3.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_3.error = "Please input SAP SAP DN No."
                }
                if (so_no_input_3.text.toString() == "") {
                    isFilled = false
                    so_no_layout_3.error = "Please input SAP ORDER No."
                }
                if (product_input_3.text.toString() == "") {
                    isFilled = false
                    product_layout_3.error = "Please select a product type"
                }
                if (compartment_input_3.text.toString() == "") {
                    isFilled = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }
            if (so_no_input_3.text.toString() != "") {
                if (dn_no_input_3.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_3.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_3.text.toString() == "") {
                    isFilled = false
                    consignee_layout_3.error = "Please input Consignee no."
                }
                if (product_input_3.text.toString() == "") {
                    isFilled = false
                    product_layout_3.error = "Please select a product type"
                }
                if (compartment_input_3.text.toString() == "") {
                    isFilled = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }
            if (product_input_3.text.toString() != "") {
                if (dn_no_input_3.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_3.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_3.text.toString() == "") {
                    isFilled = false
                    consignee_layout_3.error = "Please input Consignee no."
                }
                if (so_no_input_3.text.toString() == "") {
                    isFilled = false
                    so_no_layout_3.error = "Please input SAP ORDER No."
                }
                if (compartment_input_3.text.toString() == "") {
                    isFilled = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }
            if (compartment_input_3.text.toString() != "") {
                if (dn_no_input_3.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_3.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_3.text.toString() == "") {
                    isFilled = false
                    consignee_layout_3.error = "Please input Consignee no."
                }
                if (so_no_input_3.text.toString() == "") {
                    isFilled = false
                    so_no_layout_3.error = "Please input SAP ORDER No."
                }
                if (product_input_3.text.toString() == "") {
                    isFilled = false
                    product_layout_3.error = "Please select a product type"
                }
            }
        }

        if (section_4.visibility == View.VISIBLE) {
            if (dn_no_input_4.text.toString() != "") {
                if (consignee_input_4.text.toString() == "") {
                    isFilled = false
                    consignee_layout_4.error = "Please input Consignee no."
                }
                if (so_no_input_4.text.toString() == "") {
                    isFilled = false
                    so_no_layout_4.error = "Please input SAP ORDER No."
                }
                if (product_input_4.text.toString() == "") {
                    isFilled = false
                    product_layout_4.error = "Please select a product type"
                }
                if (compartment_input_4.text.toString() == "") {
                    isFilled = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }
            if (consignee_input_4.text.toString() != "") {
                if (dn_no_input_4.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_4.error = "Please input SAP SAP DN No."
                }
                if (so_no_input_4.text.toString() == "") {
                    isFilled = false
                    so_no_layout_4.error = "Please input SAP ORDER No."
                }
                if (product_input_4.text.toString() == "") {
                    isFilled = false
                    product_layout_4.error = "Please select a product type"
                }
                if (compartment_input_4.text.toString() == "") {
                    isFilled = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }
            if (so_no_input_4.text.toString() != "") {
                if (dn_no_input_4.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_4.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_4.text.toString() == "") {
                    isFilled = false
                    consignee_layout_4.error = "Please input Consignee no."
                }
                if (product_input_4.text.toString() == "") {
                    isFilled = false
                    product_layout_4.error = "Please select a product type"
                }
                if (compartment_input_4.text.toString() == "") {
                    isFilled = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }
            if (product_input_4.text.toString() != "") {
                if (dn_no_input_4.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_4.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_4.text.toString() == "") {
                    isFilled = false
                    consignee_layout_4.error = "Please input Consignee no."
                }
                if (so_no_input_4.text.toString() == "") {
                    isFilled = false
                    so_no_layout_4.error = "Please input SAP ORDER No."
                }
                if (compartment_input_4.text.toString() == "") {
                    isFilled = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }
            if (compartment_input_4.text.toString() != "") {
                if (dn_no_input_4.text.toString() == "") {
                    dn_no_layout_4.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_4.text.toString() == "") {
                    isFilled = false
                    consignee_layout_4.error = "Please input Consignee no."
                }
                if (so_no_input_4.text.toString() == "") {
                    isFilled = false
                    so_no_layout_4.error = "Please input SAP ORDER No."
                }
                if (product_input_4.text.toString() == "") {
                    isFilled = false
                    product_layout_4.error = "Please select a product type"
                }
            }
        }

        if (section_5.visibility == View.VISIBLE) {
            if (dn_no_input_5.text.toString() != "") {
                if (consignee_input_5.text.toString() == "") {
                    isFilled = false
                    consignee_layout_5.error = "Please input Consignee no."
                }
                if (so_no_input_5.text.toString() == "") {
                    isFilled = false
                    so_no_layout_5.error = "Please input SAP ORDER No."
                }
                if (product_input_5.text.toString() == "") {
                    isFilled = false
                    product_layout_5.error = "Please select a product type"
                }
                if (compartment_input_5.text.toString() == "") {
                    isFilled = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }
            if (consignee_input_5.text.toString() != "") {
                if (dn_no_input_5.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_5.error = "Please input SAP SAP DN No."
                }
                if (so_no_input_5.text.toString() == "") {
                    isFilled = false
                    so_no_layout_5.error = "Please input SAP ORDER No."
                }
                if (product_input_5.text.toString() == "") {
                    isFilled = false
                    product_layout_5.error = "Please select a product type"
                }
                if (compartment_input_5.text.toString() == "") {
                    isFilled = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }
            if (so_no_input_5.text.toString() != "") {
                if (dn_no_input_5.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_5.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_5.text.toString() == "") {
                    isFilled = false
                    consignee_layout_5.error = "Please input Consignee no."
                }
                if (product_input_5.text.toString() == "") {
                    isFilled = false
                    product_layout_5.error = "Please select a product type"
                }
                if (compartment_input_5.text.toString() == "") {
                    isFilled = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }
            if (product_input_5.text.toString() != "") {
                if (dn_no_input_5.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_5.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_5.text.toString() == "") {
                    isFilled = false
                    consignee_layout_5.error = "Please input Consignee no."
                }
                if (so_no_input_5.text.toString() == "") {
                    isFilled = false
                    so_no_layout_5.error = "Please input SAP ORDER No."
                }
                if (compartment_input_5.text.toString() == "") {
                    isFilled = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }
            if (compartment_input_5.text.toString() != "") {
                if (dn_no_input_5.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_5.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_5.text.toString() == "") {
                    isFilled = false
                    consignee_layout_5.error = "Please input Consignee no."
                }
                if (so_no_input_5.text.toString() == "") {
                    isFilled = false
                    so_no_layout_5.error = "Please input SAP ORDER No."
                }
                if (product_input_5.text.toString() == "") {
                    isFilled = false
                    product_layout_5.error = "Please select a product type"
                }
            }
        }

        // False if any required field of a visible section was empty; all error messages are set
        // before returning, so the user sees every problem at once.
        return isFilled
    }

    // Rows with any empty field are skipped; returns "" when no row is complete.
    private fun getDnItem(): String {
        // Rows are added in order 1 to 5. product_code is always sent empty, and quantity carries
        // the whole compartment label, such as "A (5000 Litres)".
        val itemArray = JSONArray()
        // Rows are read whatever their section's visibility; only whether all five fields hold
        // text decides inclusion.
        if (dn_no_input_1.text.toString() != "" && consignee_input_1.text.toString() != "" && so_no_input_1.text.toString() != "" &&
            compartment_input_1.text.toString() != "" && product_input_1.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_1.text.toString())
            itemObject.put("consignee_no", consignee_input_1.text.toString())
            itemObject.put("so_no", so_no_input_1.text.toString())
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_1.text.toString())
            itemObject.put("quantity", compartment_input_1.text.toString())
            itemArray.put(itemObject)
        }

        if (dn_no_input_2.text.toString() != "" && consignee_input_2.text.toString() != "" && so_no_input_2.text.toString() != "" &&
            compartment_input_2.text.toString() != "" && product_input_2.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_2.text.toString())
            itemObject.put("consignee_no", consignee_input_2.text.toString())
            itemObject.put("so_no", so_no_input_2.text.toString())
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_2.text.toString())
            itemObject.put("quantity", compartment_input_2.text.toString())
            itemArray.put(itemObject)
        }

        if (dn_no_input_3.text.toString() != "" && consignee_input_3.text.toString() != "" && so_no_input_3.text.toString() != "" &&
            compartment_input_3.text.toString() != "" && product_input_3.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_3.text.toString())
            itemObject.put("consignee_no", consignee_input_3.text.toString())
            itemObject.put("so_no", so_no_input_3.text.toString())
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_3.text.toString())
            itemObject.put("quantity", compartment_input_3.text.toString())
            itemArray.put(itemObject)
        }

        if (dn_no_input_4.text.toString() != "" && consignee_input_4.text.toString() != "" && so_no_input_4.text.toString() != "" &&
            compartment_input_4.text.toString() != "" && product_input_4.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_4.text.toString())
            itemObject.put("consignee_no", consignee_input_4.text.toString())
            itemObject.put("so_no", so_no_input_4.text.toString())
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_4.text.toString())
            itemObject.put("quantity", compartment_input_4.text.toString())
            itemArray.put(itemObject)
        }

        if (dn_no_input_5.text.toString() != "" && consignee_input_5.text.toString() != "" && so_no_input_5.text.toString() != "" &&
            compartment_input_5.text.toString() != "" && product_input_5.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_5.text.toString())
            itemObject.put("consignee_no", consignee_input_5.text.toString())
            itemObject.put("so_no", so_no_input_5.text.toString())
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_5.text.toString())
            itemObject.put("quantity", compartment_input_5.text.toString())
            itemArray.put(itemObject)
        }

        var item = ""
        // An empty array gives "" instead of "[]", which is the signal saveRecord tests before
        // posting.
        if (itemArray.length() > 0) {
            item = itemArray.toString()
        }

        return item
    }

    /**
     * The checks run left to right and stop at the first failure, so later groups show no errors
     * that attempt. With no date chosen, for example, the vehicle, form, duplicate and photo
     * checks never run.
     */
    private fun createNewDelivery() {
        if (checkSelectedDate() && checkVehicleAndTrip() && checkFormFilled() && checkDuplicateCompartment() && checkUploadDocument())
            saveRecord()
    }
}
