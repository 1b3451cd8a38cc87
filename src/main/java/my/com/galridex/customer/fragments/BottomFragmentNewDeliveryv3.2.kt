package my.com.galridex.customer.fragments

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Calendar
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.activities.SessionManager
import my.com.galridex.customer.adapters.PhotoRecyclerViewAdapter
import my.com.galridex.customer.databinding.ActivityMainBinding
import my.com.galridex.customer.handlers.HandlerAlert
import my.com.galridex.customer.handlers.HandlerApi
import my.com.galridex.customer.handlers.HandlerDatabase
import my.com.galridex.customer.handlers.HandlerFiles
import my.com.galridex.customer.handlers.HandlerPhoto
import my.com.galridex.customer.handlers.HandlerUtilities
import my.com.galridex.customer.profiles.OrderRequest
import my.com.galridex.customer.profiles.Photo
import my.com.galridex.customer.profiles.Users
import my.com.galridex.customer.profiles.Vehicle

/**
 * Bottom sheet for a new delivery request with up to five sections, each holding a compartment, a
 * product, a DN number and an SO number. Everything is built in onCreateDialog on a layout it
 * inflates itself, so each view and listener is recreated every time the dialog is created.
 */
class BottomFragmentNewDeliveryv3() : BottomSheetDialogFragment() {

    private lateinit var closeButton: ImageView
    private lateinit var location_name: TextView
    private lateinit var requestForm: LinearLayout
    private lateinit var select_date_layout: TextInputLayout
    private lateinit var select_date: TextInputEditText
    private lateinit var trip_layout: TextInputLayout
    private lateinit var trip_input: AutoCompleteTextView
    private lateinit var trip_availablity: TextView
    private lateinit var radioGroup: RadioGroup
    private lateinit var radioButtonSingle: RadioButton
    private lateinit var radioButtonMulti: RadioButton
    private lateinit var section_1: MaterialCardView
    private lateinit var imageViewLeft1: ImageView
    private lateinit var imageViewRight1: ImageView
    private lateinit var error1: TextView
    private lateinit var ocr_1: MaterialButton
    private lateinit var processing1: TextView
    private lateinit var progressBar1: ProgressBar
    private lateinit var autofill1: MaterialButton
    private lateinit var compartment_layout_1: TextInputLayout
    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var product_layout_1: TextInputLayout
    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var dn_no_layout_1: TextInputLayout
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var so_no_layout_1: TextInputLayout
    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var section_2: MaterialCardView
    private lateinit var imageViewLeft2: ImageView
    private lateinit var imageViewRight2: ImageView
    private lateinit var error2: TextView
    private lateinit var ocr_2: MaterialButton
    private lateinit var processing2: TextView
    private lateinit var progressBar2: ProgressBar
    private lateinit var autofill2: MaterialButton
    private lateinit var compartment_layout_2: TextInputLayout
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var product_layout_2: TextInputLayout
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var so_no_layout_2: TextInputLayout
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var section_3: MaterialCardView
    private lateinit var imageViewLeft3: ImageView
    private lateinit var imageViewRight3: ImageView
    private lateinit var error3: TextView
    private lateinit var ocr_3: MaterialButton
    private lateinit var processing3: TextView
    private lateinit var progressBar3: ProgressBar
    private lateinit var autofill3: MaterialButton
    private lateinit var compartment_layout_3: TextInputLayout
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var product_layout_3: TextInputLayout
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var dn_no_layout_3: TextInputLayout
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var so_no_layout_3: TextInputLayout
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var section_4: MaterialCardView
    private lateinit var imageViewLeft4: ImageView
    private lateinit var imageViewRight4: ImageView
    private lateinit var error4: TextView
    private lateinit var ocr_4: MaterialButton
    private lateinit var processing4: TextView
    private lateinit var progressBar4: ProgressBar
    private lateinit var autofill4: MaterialButton
    private lateinit var compartment_layout_4: TextInputLayout
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var product_layout_4: TextInputLayout
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var dn_no_layout_4: TextInputLayout
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var so_no_layout_4: TextInputLayout
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var section_5: MaterialCardView
    private lateinit var imageViewLeft5: ImageView
    private lateinit var imageViewRight5: ImageView
    private lateinit var error5: TextView
    private lateinit var ocr_5: MaterialButton
    private lateinit var processing5: TextView
    private lateinit var progressBar5: ProgressBar
    private lateinit var autofill5: MaterialButton
    private lateinit var compartment_layout_5: TextInputLayout
    private lateinit var compartment_input_5: AutoCompleteTextView
    private lateinit var product_layout_5: TextInputLayout
    private lateinit var product_input_5: AutoCompleteTextView
    private lateinit var dn_no_layout_5: TextInputLayout
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var so_no_layout_5: TextInputLayout
    private lateinit var so_no_input_5: TextInputEditText
    private lateinit var clearCompartment1: TextView
    private lateinit var clearCompartment2: TextView
    private lateinit var clearCompartment3: TextView
    private lateinit var clearCompartment4: TextView
    private lateinit var clearCompartment5: TextView
    private lateinit var clearProduct1: TextView
    private lateinit var clearProduct2: TextView
    private lateinit var clearProduct3: TextView
    private lateinit var clearProduct4: TextView
    private lateinit var clearProduct5: TextView
    private lateinit var documentUploadTitle: TextView
    private lateinit var take_photo_button: FloatingActionButton
    private lateinit var upload_document_button: FloatingActionButton
    private lateinit var cameraActivityLauncherDocument: ActivityResultLauncher<Intent>
    private lateinit var galleryActivityLauncherDocument: ActivityResultLauncher<Intent>
    private lateinit var recycler_view_document: RecyclerView
    private lateinit var submit_delivery_button: MaterialButton
    private lateinit var dismiss_button: MaterialButton
    private lateinit var testing_image: ImageView
    private lateinit var pdfText: TextView
    private lateinit var bottomFragmentOrderCreated: FrameLayout

    private lateinit var recyclerViewAdapterDocument: PhotoRecyclerViewAdapter
    private lateinit var documentPhotoList: ArrayList<Photo>

    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var binding: ActivityMainBinding
    private lateinit var session: SessionManager

    private lateinit var users: Users
    private lateinit var compartmentList: ArrayList<String>
    private lateinit var vehicle: Vehicle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. The sheet
        // is kept in a field so the close and dismiss buttons can dismiss it directly.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = ActivityMainBinding.inflate(layoutInflater)
        // The layout is inflated with a null parent because it is only attached later, through
        // setContentView at the end of this method.
        val view: View = requireActivity().layoutInflater.inflate(R.layout.bottom_fragment_new_delivery_v3, null)

        // The permission request is only fired here and its result is not awaited. The rest of the
        // setup goes on whether or not the permission is granted.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_CODE)
        }

        bottomSheetBehavior = bottomSheet.behavior
        // The sheet opens fully expanded and cannot be dragged, so a swipe cannot collapse or
        // dismiss the long form while it is being filled in.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false

        session = SessionManager(requireActivity())
        // The handler is bound to the main looper so that OCR, photo and API work can post results
        // back to the UI thread.
        setHandler(Handler(Looper.getMainLooper()))

        closeButton = view.findViewById(R.id.close_button)
        location_name = view.findViewById(R.id.location_name)
        requestForm = view.findViewById(R.id.request_form)
        radioGroup = view.findViewById(R.id.radioGroup)
        radioButtonSingle = view.findViewById(R.id.radioButton_single)
        radioButtonMulti = view.findViewById(R.id.radioButton_multi)
        section_1 = view.findViewById(R.id.section_1)
        section_2 = view.findViewById(R.id.section_2)
        section_3 = view.findViewById(R.id.section_3)
        section_4 = view.findViewById(R.id.section_4)
        section_5 = view.findViewById(R.id.section_5)
        imageViewLeft1 = view.findViewById(R.id.imageViewLeft1)
        imageViewRight1 = view.findViewById(R.id.imageViewRight1)
        imageViewLeft2 = view.findViewById(R.id.imageViewLeft2)
        imageViewRight2 = view.findViewById(R.id.imageViewRight2)
        imageViewLeft3 = view.findViewById(R.id.imageViewLeft3)
        imageViewRight3 = view.findViewById(R.id.imageViewRight3)
        imageViewLeft4 = view.findViewById(R.id.imageViewLeft4)
        imageViewRight4 = view.findViewById(R.id.imageViewRight4)
        imageViewLeft5 = view.findViewById(R.id.imageViewLeft5)
        imageViewRight5 = view.findViewById(R.id.imageViewRight5)
        error1 = view.findViewById(R.id.error_1)
        error2 = view.findViewById(R.id.error_2)
        error3 = view.findViewById(R.id.error_3)
        error4 = view.findViewById(R.id.error_4)
        error5 = view.findViewById(R.id.error_5)
        ocr_1 = view.findViewById(R.id.ocr_1)
        processing1 = view.findViewById(R.id.processing_1)
        progressBar1 = view.findViewById(R.id.progressBar1)
        autofill1 = view.findViewById(R.id.autofill_1)
        dn_no_layout_1 = view.findViewById(R.id.dn_no_layout_1)
        dn_no_input_1 = view.findViewById(R.id.dn_no_input_1)
        so_no_layout_1 = view.findViewById(R.id.so_no_layout_1)
        so_no_input_1 = view.findViewById(R.id.so_no_input_1)
        compartment_layout_1 = view.findViewById(R.id.compartment_layout_1)
        compartment_input_1 = view.findViewById(R.id.compartment_input_1)
        product_layout_1 = view.findViewById(R.id.product_layout_1)
        product_input_1 = view.findViewById(R.id.product_input_1)
        ocr_2 = view.findViewById(R.id.ocr_2)
        processing2 = view.findViewById(R.id.processing_2)
        progressBar2 = view.findViewById(R.id.progressBar2)
        autofill2 = view.findViewById(R.id.autofill_2)
        dn_no_layout_2 = view.findViewById(R.id.dn_no_layout_2)
        dn_no_input_2 = view.findViewById(R.id.dn_no_input_2)
        so_no_layout_2 = view.findViewById(R.id.so_no_layout_2)
        so_no_input_2 = view.findViewById(R.id.so_no_input_2)
        compartment_layout_2 = view.findViewById(R.id.compartment_layout_2)
        compartment_input_2 = view.findViewById(R.id.compartment_input_2)
        product_layout_2 = view.findViewById(R.id.product_layout_2)
        product_input_2 = view.findViewById(R.id.product_input_2)
        ocr_3 = view.findViewById(R.id.ocr_3)
        processing3 = view.findViewById(R.id.processing_3)
        progressBar3 = view.findViewById(R.id.progressBar3)
        autofill3 = view.findViewById(R.id.autofill_3)
        dn_no_layout_3 = view.findViewById(R.id.dn_no_layout_3)
        dn_no_input_3 = view.findViewById(R.id.dn_no_input_3)
        so_no_layout_3 = view.findViewById(R.id.so_no_layout_3)
        so_no_input_3 = view.findViewById(R.id.so_no_input_3)
        compartment_layout_3 = view.findViewById(R.id.compartment_layout_3)
        compartment_input_3 = view.findViewById(R.id.compartment_input_3)
        product_layout_3 = view.findViewById(R.id.product_layout_3)
        product_input_3 = view.findViewById(R.id.product_input_3)
        ocr_4 = view.findViewById(R.id.ocr_4)
        processing4 = view.findViewById(R.id.processing_4)
        progressBar4 = view.findViewById(R.id.progressBar4)
        autofill4 = view.findViewById(R.id.autofill_4)
        dn_no_layout_4 = view.findViewById(R.id.dn_no_layout_4)
        dn_no_input_4 = view.findViewById(R.id.dn_no_input_4)
        so_no_layout_4 = view.findViewById(R.id.so_no_layout_4)
        so_no_input_4 = view.findViewById(R.id.so_no_input_4)
        compartment_layout_4 = view.findViewById(R.id.compartment_layout_4)
        compartment_input_4 = view.findViewById(R.id.compartment_input_4)
        product_layout_4 = view.findViewById(R.id.product_layout_4)
        product_input_4 = view.findViewById(R.id.product_input_4)
        ocr_5 = view.findViewById(R.id.ocr_5)
        processing5 = view.findViewById(R.id.processing_5)
        progressBar5 = view.findViewById(R.id.progressBar5)
        autofill5 = view.findViewById(R.id.autofill_5)
        dn_no_layout_5 = view.findViewById(R.id.dn_no_layout_5)
        dn_no_input_5 = view.findViewById(R.id.dn_no_input_5)
        so_no_layout_5 = view.findViewById(R.id.so_no_layout_5)
        so_no_input_5 = view.findViewById(R.id.so_no_input_5)
        compartment_layout_5 = view.findViewById(R.id.compartment_layout_5)
        compartment_input_5 = view.findViewById(R.id.compartment_input_5)
        product_layout_5 = view.findViewById(R.id.product_layout_5)
        product_input_5 = view.findViewById(R.id.product_input_5)
        clearCompartment1 = view.findViewById(R.id.clear_compartment_1)
        clearCompartment2 = view.findViewById(R.id.clear_compartment_2)
        clearCompartment3 = view.findViewById(R.id.clear_compartment_3)
        clearCompartment4 = view.findViewById(R.id.clear_compartment_4)
        clearCompartment5 = view.findViewById(R.id.clear_compartment_5)
        clearProduct1 = view.findViewById(R.id.clear_product_1)
        clearProduct2 = view.findViewById(R.id.clear_product_2)
        clearProduct3 = view.findViewById(R.id.clear_product_3)
        clearProduct4 = view.findViewById(R.id.clear_product_4)
        clearProduct5 = view.findViewById(R.id.clear_product_5)
        documentUploadTitle = view.findViewById(R.id.document_upload_title)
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
        trip_availablity = view.findViewById(R.id.trip_availability)
        recycler_view_document = view.findViewById(R.id.recycler_view_document)
        testing_image = view.findViewById(R.id.testing_image)
        pdfText = view.findViewById(R.id.pdfText)

        // These casts need the host activity to be a BaseActivity. Any other host fails with a
        // ClassCastException the moment the dialog is created.
        setHandlerDatabase(HandlerDatabase(context as BaseActivity, resources.getString(R.string.database_setting)))
        setHandlerApi(HandlerApi(requireContext() as BaseActivity, requireActivity() as BaseActivity))
        setHandlerUtilities(HandlerUtilities(requireContext() as BaseActivity, requireActivity() as BaseActivity))
        setHandlerAlert(HandlerAlert(requireContext() as BaseActivity, requireActivity() as BaseActivity))
        setHandlerPhoto(HandlerPhoto(requireContext() as BaseActivity, requireContext() as BaseActivity))
        setHandlerFiles(HandlerFiles(requireContext() as BaseActivity, requireContext() as BaseActivity))

        // Document RecyclerView Image List
        documentPhotoList = ArrayList<Photo>()
        // The adapter and the photo handlers share the same documentPhotoList instance. Replacing
        // the list instead of changing it in place would break the link with the adapter.
        recyclerViewAdapterDocument = PhotoRecyclerViewAdapter(requireActivity(), requireActivity(), documentPhotoList)
        // The uploaded document thumbnails are shown in a two-column grid.
        recycler_view_document.layoutManager = GridLayoutManager(requireContext() as BaseActivity, 2)
        recycler_view_document.adapter = recyclerViewAdapterDocument

        // Both launchers are registered while the dialog is being created, which comes before the
        // fragment is started. The activity result API only accepts registration before that
        // point.
        cameraActivityLauncherDocument = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            println("******* CAMERA IMAGE FROM HANDLER PHOTO")
            // Camera and gallery results go through the same processing: the image is compressed,
            // written to a file and added to documentPhotoList and its adapter.
            getHandlerPhoto().processResultForDocuments(result, compressor = true, createFile = true, fileType = file_type_upload_document, recyclerViewAdapterDocument, documentPhotoList)
        }

        galleryActivityLauncherDocument = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            println("******* GALLERY IMAGE FROM HANDLER PHOTO")
            getHandlerPhoto().processResultForDocuments(result, compressor = true, createFile = true, fileType = file_type_upload_document, recyclerViewAdapterDocument, documentPhotoList)
        }

        // TAKE PHOTO BUTTON
        take_photo_button.setOnClickListener {

            val isSensorCamera = getHandlerUtilities().checkSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            if (isSensorCamera) {
                // A target file is created before the camera opens, with deleteOldFile = false, so
                // documents that were already captured are kept.
                getHandlerPhoto().createFile(deleteOldFile = false, fileType = file_type_upload_document)
                cameraActivityLauncherDocument.launch(getHandlerPhoto().createTakePictureIntent())
            }
            else {
                getHandlerAlert().showAlertDialog("There is no related camera sensor detected", alert_type_error)
            }

        }

        // UPLOAD DOCUMENT BUTTON
        upload_document_button.setOnClickListener {

            // The gallery button checks for a camera too. On a device with no camera, picking from
            // the gallery is therefore blocked as well.
            val isSensorCamera = getHandlerUtilities().checkSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            if (isSensorCamera) {
                // A file is also created before the gallery opens, so processResultForDocuments
                // can write the picked image the same way it writes a camera image.
                getHandlerPhoto().createFile(deleteOldFile = false, fileType = file_type_upload_document)
                galleryActivityLauncherDocument.launch(getHandlerPhoto().createSelectPictureIntent())
            }
            else {
                getHandlerAlert().showAlertDialog("There is no related camera sensor detected", alert_type_error)
            }

        }

        users = getUser()

        // Set adapter for the AutoCompleteTextView
        val product_values = arrayOf("PRIMAX 95 PREMIUM (70020771)", "PRIMAX 97 PREMIUM (70000011)", "BIODIESEL B7 EURO5 (70100454) ", "BIODIESEL B20 EURO5 (70100992)")
        // All five product fields share one adapter over the fixed product_values list. Adding or
        // changing a product here affects every section.
        val productAdapter = ArrayAdapter(requireContext() as BaseActivity, R.layout.list_dropdown, product_values)
        product_input_1.setAdapter(productAdapter)
        product_input_2.setAdapter(productAdapter)
        product_input_3.setAdapter(productAdapter)
        product_input_4.setAdapter(productAdapter)
        product_input_5.setAdapter(productAdapter)

        // Vehicles are read from a local file and not from the API. The cast assumes readFileList
        // returns an ArrayList.
        vehicleList = getHandlerFiles().readFileList("vehicles", Vehicle::class.java) as ArrayList<Vehicle>

        vehicleNameList = arrayListOf<String>()
        compartmentList = arrayListOf<String>()

        for (data in vehicleList) {
            vehicleNameList.add(data.vehicle_no)
        }

        val dataAdapter = ArrayAdapter(requireContext() as BaseActivity, R.layout.list_dropdown, vehicleNameList)
        vehicle_input.setAdapter(dataAdapter)
        // On every vehicle pick, all sections are cleared and the compartment choices are rebuilt
        // for the new vehicle.
        vehicle_input.onItemClickListener = AdapterView.OnItemClickListener{ parent, view, position, id ->

            val selectedItem = parent.getItemAtPosition(position).toString()

            // The sections are cleared first so that compartments belonging to the previously
            // chosen vehicle cannot stay in a section.
            clearViewLoop()

            // The first vehicle whose vehicle_no matches is taken. The name comes from this same
            // list, so a match exists, and with duplicate names the first one wins.
            vehicle = vehicleList.filter { items -> items.vehicle_no  == selectedItem }[0]

            val filteredData = vehicle.compartment
            compartmentList.clear()
            // Each compartment is listed as its seal number and capacity
            for (data in filteredData) {
                // Each entry is built as "seal_no : capacity". For example, seal 12 with capacity
                // 5000 gives "12 : 5000".
                compartmentList.add("${data.seal_no} : ${data.capacity}")
            }

            // A new adapter is made on every pick and shared by all five compartment fields, so
            // they always offer the same vehicle's compartments.
            val compartmentAdapter = ArrayAdapter(requireContext(), R.layout.list_dropdown, compartmentList)
            compartment_input_1.setAdapter(compartmentAdapter)
            compartment_input_2.setAdapter(compartmentAdapter)
            compartment_input_3.setAdapter(compartmentAdapter)
            compartment_input_4.setAdapter(compartmentAdapter)
            compartment_input_5.setAdapter(compartmentAdapter)
        }

        ocr_1.setOnClickListener {

            var isFormCompleted = true
            // Trip, vehicle and date must all be filled in before OCR. Only the first empty field
            // gets error focus, because the loop stops there.
            val textLayouts = listOf(trip_layout, vehicle_layout, select_date_layout)
            for (x in textLayouts.indices) {
                // trim() on a null text gives null, and toString() of that gives "null", not "". A
                // null editText therefore passes this check.
                if (textLayouts[x].editText?.text?.toString()?.trim().toString() == "") {
                    getHandlerUtilities().addFocusOnError(textLayouts[x])
                    isFormCompleted = false
                    break
                }
            }

            if (isFormCompleted) {
                // The number passed with the handler tells processOCR which section, 1 to 5, the
                // result belongs to. The other four OCR buttons differ only in that number.
                getHandlerPhoto().processOCR(handler, 1)
            }
            else {
                getHandlerAlert().showAlertDialog("Please fill in the form", alert_type_error)
            }

        }

        ocr_2.setOnClickListener {

            var isFormCompleted = true
            val textLayouts = listOf(trip_layout, vehicle_layout, select_date_layout)
            for (x in textLayouts.indices) {
                if (textLayouts[x].editText?.text?.toString()?.trim().toString() == "") {
                    getHandlerUtilities().addFocusOnError(textLayouts[x])
                    isFormCompleted = false
                    break
                }
            }

            if (isFormCompleted) {
                getHandlerPhoto().processOCR(handler, 2)
            }
            else {
                getHandlerAlert().showAlertDialog("Please fill in the form", alert_type_error)
            }

        }

        ocr_3.setOnClickListener {

            var isFormCompleted = true
            val textLayouts = listOf(trip_layout, vehicle_layout, select_date_layout)
            for (x in textLayouts.indices) {
                if (textLayouts[x].editText?.text?.toString()?.trim().toString() == "") {
                    getHandlerUtilities().addFocusOnError(textLayouts[x])
                    isFormCompleted = false
                    break
                }
            }

            if (isFormCompleted) {
                getHandlerPhoto().processOCR(handler, 3)
            }
            else {
                getHandlerAlert().showAlertDialog("Please fill in the form", alert_type_error)
            }

        }

        ocr_4.setOnClickListener {

            var isFormCompleted = true
            val textLayouts = listOf(trip_layout, vehicle_layout, select_date_layout)
            for (x in textLayouts.indices) {
                if (textLayouts[x].editText?.text?.toString()?.trim().toString() == "") {
                    getHandlerUtilities().addFocusOnError(textLayouts[x])
                    isFormCompleted = false
                    break
                }
            }

            if (isFormCompleted) {
                getHandlerPhoto().processOCR(handler, 4)
            }
            else {
                getHandlerAlert().showAlertDialog("Please fill in the form", alert_type_error)
            }

        }

        ocr_5.setOnClickListener {

            var isFormCompleted = true
            val textLayouts = listOf(trip_layout, vehicle_layout, select_date_layout)
            for (x in textLayouts.indices) {
                if (textLayouts[x].editText?.text?.toString()?.trim().toString() == "") {
                    getHandlerUtilities().addFocusOnError(textLayouts[x])
                    isFormCompleted = false
                    break
                }
            }

            if (isFormCompleted) {
                getHandlerPhoto().processOCR(handler, 5)
            }
            else {
                getHandlerAlert().showAlertDialog("Please fill in the form", alert_type_error)
            }

        }

        // Set an OnCheckedChangeListener to the RadioGroup
        radioGroup.setOnCheckedChangeListener{ group, checkedId ->
            clearView()
            // Any change of radio button resets the form to one visible section with OCR enabled.
            // Autofill stays INVISIBLE, not GONE, so the layout keeps its place.
            section_1.visibility = View.VISIBLE
            dn_no_layout_1.visibility = View.VISIBLE
            so_no_layout_1.visibility = View.VISIBLE
            compartment_layout_1.visibility = View.VISIBLE
            product_layout_1.visibility = View.VISIBLE
            // Autofill stays hidden until OCR has run for the section.
            autofill1.visibility = View.INVISIBLE
            ocr_1.visibility = View.VISIBLE

            section_2.visibility = View.GONE
            section_3.visibility = View.GONE
            section_4.visibility = View.GONE
            section_5.visibility = View.GONE
        }

        autofill1.setOnClickListener {
            val document_types = getHandlerPhoto().dn_so_type_list
            // If either of the first two document types has more than one page, a page chooser is
            // opened for this section. Otherwise the single page is filled in directly.
            // dn_so_type_list must hold at least two entries.
            if (document_types[0].document_type_count > 1 || document_types[1].document_type_count > 1) {
                // The chooser gets the same handler and section number, so its result reaches the
                // same section.
                val bottomFragmentScanOCR = BottomFragmentScanOCR(handler, 1)
                bottomFragmentScanOCR.show(requireActivity().supportFragmentManager, "bottomFragmentScanOCR")
            }
            else {
                getHandlerPhoto().autofillOCRDataSinglePage(handler, 1)
            }
        }

        autofill2.setOnClickListener {
            val document_types = getHandlerPhoto().dn_so_type_list
            if (document_types[0].document_type_count > 1 || document_types[1].document_type_count > 1) {
                val bottomFragmentScanOCR = BottomFragmentScanOCR(handler, 2)
                bottomFragmentScanOCR.show(requireActivity().supportFragmentManager, "bottomFragmentScanOCR")
            }
            else {
                getHandlerPhoto().autofillOCRDataSinglePage(handler, 2)
            }
        }

        autofill3.setOnClickListener {
            val document_types = getHandlerPhoto().dn_so_type_list
            if (document_types[0].document_type_count > 1 || document_types[1].document_type_count > 1) {
                val bottomFragmentScanOCR = BottomFragmentScanOCR(handler, 3)
                bottomFragmentScanOCR.show(requireActivity().supportFragmentManager, "bottomFragmentScanOCR")
            }
            else {
                getHandlerPhoto().autofillOCRDataSinglePage(handler, 3)
            }
        }

        autofill4.setOnClickListener {
            val document_types = getHandlerPhoto().dn_so_type_list
            if (document_types[0].document_type_count > 1 || document_types[1].document_type_count > 1) {
                val bottomFragmentScanOCR = BottomFragmentScanOCR(handler, 4)
                bottomFragmentScanOCR.show(requireActivity().supportFragmentManager, "bottomFragmentScanOCR")
            }
            else {
                getHandlerPhoto().autofillOCRDataSinglePage(handler, 4)
            }
        }

        autofill5.setOnClickListener {
            val document_types = getHandlerPhoto().dn_so_type_list
            if (document_types[0].document_type_count > 1 || document_types[1].document_type_count > 1) {
                val bottomFragmentScanOCR = BottomFragmentScanOCR(handler, 5)
                bottomFragmentScanOCR.show(requireActivity().supportFragmentManager, "bottomFragmentScanOCR")
            }
            else {
                getHandlerPhoto().autofillOCRDataSinglePage(handler, 5)
            }
        }

        clearCompartment1.setOnClickListener {
            // The clear buttons only empty the text of their own field. The dropdown adapters stay
            // as they are.
            compartment_input_1.text.clear()
        }

        clearCompartment2.setOnClickListener {
            compartment_input_2.text.clear()
        }

        clearCompartment3.setOnClickListener {
            compartment_input_3.text.clear()
        }

        clearCompartment4.setOnClickListener {
            compartment_input_4.text.clear()
        }

        clearCompartment5.setOnClickListener {
            compartment_input_5.text.clear()
        }

        clearProduct1.setOnClickListener {
            product_input_1.text.clear()
        }

        clearProduct2.setOnClickListener {
            product_input_2.text.clear()
        }

        clearProduct3.setOnClickListener {
            product_input_3.text.clear()
        }

        clearProduct4.setOnClickListener {
            product_input_4.text.clear()
        }

        clearProduct5.setOnClickListener {
            product_input_5.text.clear()
        }

        submit_delivery_button.setOnClickListener {

            // Submission stops at the first empty header field and gives it error focus. Nothing
            // is sent.
            val textLayouts = listOf(trip_layout, vehicle_layout, select_date_layout)
            for (x in textLayouts.indices) {
                if(textLayouts[x].editText?.text?.toString()?.trim().toString() == "") {
                    getHandlerUtilities().addFocusOnError(textLayouts[x])
                    return@setOnClickListener
                }
            }

            // All twenty section fields are required, hidden sections included. A hidden empty
            // field blocks submission even though the user cannot see it.
            val textInputs = listOf(dn_no_input_1, dn_no_input_2, dn_no_input_3, dn_no_input_4, dn_no_input_5,
                                    so_no_input_1, so_no_input_2, so_no_input_3, so_no_input_4, so_no_input_5,
                                    compartment_input_1, compartment_input_2, compartment_input_3, compartment_input_4, compartment_input_5,
                                    product_input_1, product_input_2, product_input_3, product_input_4, product_input_5)
            for (x in textInputs.indices) {
                // Because of the null-to-"null" conversion, an input whose text is null would pass
                // this check.
                if(textInputs[x].text?.toString()?.trim().toString() == "") {
                    getHandlerUtilities().addFocusOnError(textInputs[x])
                    return@setOnClickListener
                }
            }

            val document_root_path = getDocumentRootPath()
            val image_path = document_root_path + files_folder + document_image_file

            val images_path = document_root_path + images_folder
            val folder = File(images_path)
            // mkdir() creates only the last folder level. The document root must already exist.
            if (!folder.exists()) {
                folder.mkdir()
            }

            var root_path_1 = ""
            var root_path_2 = ""
            // The first two images_list entries are treated as stored paths that contain
            // files_folder. Each is rebuilt as image_path plus the part after the first
            // files_folder. An entry without files_folder would make name[1] throw.
            if (images_list[0] != "") {
                val name = images_list[0].split(files_folder)
                root_path_1 = File(image_path, name[1]).path
            }
            if (images_list[1] != "") {
                val name = images_list[1].split(files_folder)
                root_path_2 = File(image_path, name[1]).path
            }

            // Both paths are always added, even as "", so positions 0 and 1 in files stay matched
            // to the first two images.
            files.add(root_path_1)
            files.add(root_path_2)

            // The PDF paths start at the filesystem root with File.separator, not at
            // document_root_path.
            val path_1 = File.separator + files_folder + pdf_folder + File.separator + pdf_file_type_1
            val path_2 = File.separator + files_folder + pdf_folder + File.separator + pdf_file_type_2
            val pdfFile_1 = File(path_1)
            val pdfFile_2 = File(path_2)

            val deliveryRequest: OrderRequest = OrderRequest()
            deliveryRequest.users_id = getUser().id
            deliveryRequest.users_username = getUser().username

            // The date field holds day/month/year as written by the picker, and it is reordered
            // here into year-month-day. For example, "5/3/2024" gives "2024-3-5". The day and
            // month are not zero-padded.
            val selectedDate = select_date.text.toString().trim()
            val parts = selectedDate.split("/")
            deliveryRequest.created_date = parts[2] + "-" + parts[1] + "-" + parts[0]
            println("deliveryRequest.created_date: ${deliveryRequest.created_date}")

            deliveryRequest.trip = trip_input.text.toString().trim()
            // vehicle_no is expected to contain " : ". The part after it is sent as the vehicle
            // number, and the whole string is sent as the vehicle type. Without that separator,
            // index 1 throws.
            val vehicle_no = vehicle.vehicle_no.split(" : ")
            deliveryRequest.vehicle_no = vehicle_no[1]
            deliveryRequest.vehicle_type = vehicle.vehicle_no

            deliveryRequest.compartment_1 = compartment_input_1.text.toString().trim()
            deliveryRequest.product_1 = product_input_1.text.toString().trim()
            deliveryRequest.dn_no_1 = dn_no_input_1.text.toString().trim()
            deliveryRequest.so_no_1 = so_no_input_1.text.toString().trim()

            deliveryRequest.compartment_2 = compartment_input_2.text.toString().trim()
            deliveryRequest.product_2 = product_input_2.text.toString().trim()
            deliveryRequest.dn_no_2 = dn_no_input_2.text.toString().trim()
            deliveryRequest.so_no_2 = so_no_input_2.text.toString().trim()

            deliveryRequest.compartment_3 = compartment_input_3.text.toString().trim()
            deliveryRequest.product_3 = product_input_3.text.toString().trim()
            deliveryRequest.dn_no_3 = dn_no_input_3.text.toString().trim()
            deliveryRequest.so_no_3 = so_no_input_3.text.toString().trim()

            deliveryRequest.compartment_4 = compartment_input_4.text.toString().trim()
            deliveryRequest.product_4 = product_input_4.text.toString().trim()
            deliveryRequest.dn_no_4 = dn_no_input_4.text.toString().trim()
            deliveryRequest.so_no_4 = so_no_input_4.text.toString().trim()

            deliveryRequest.compartment_5 = compartment_input_5.text.toString().trim()
            deliveryRequest.product_5 = product_input_5.text.toString().trim()
            deliveryRequest.dn_no_5 = dn_no_input_5.text.toString().trim()
            deliveryRequest.so_no_5 = so_no_input_5.text.toString().trim()

            // The session is saved before the request is stored in it and before the order is
            // sent. What is kept therefore does not depend on the API call succeeding.
            session.saveDeliveryRequestSession()
            session.setDeliveryRequestSession(deliveryRequest)

            println("deliveryRequest: ${deliveryRequest}")

            // The order goes out through the main-thread handler. The API result is reported
            // through it, not returned here.
            getHandlerApi().sendOrder(handler, deliveryRequest, files, pdfFile_1, pdfFile_2)

        }

        closeButton.setOnClickListener {
            bottomSheet.dismiss()
        }

        dismiss_button.setOnClickListener {
            bottomSheet.dismiss()
        }

        select_date.setOnClickListener {

            // Get Current Date
            val c = Calendar.getInstance()
            // These values only seed the picker with today's date. The lambda parameters shadow
            // year, month and day.
            var year: Int = c.get(Calendar.YEAR)
            var month: Int = c.get(Calendar.MONTH)
            var day: Int = c.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog =  DatePickerDialog(requireContext(), { view, year, monthOfYear, dayOfMonth ->
                select_date.setText( ((dayOfMonth).toString() + "/" + (monthOfYear + 1).toString() + "/" + year))
                // vehicle is lateinit. Picking a date before a vehicle throws
                // UninitializedPropertyAccessException.
                getCalendarAvailable(vehicle.id, (dayOfMonth).toString() + "/" + (monthOfYear + 1).toString() + "/" + year)
            }, year, month, day)

            // minDate is set to the current moment, so no past date can be picked.
            datePickerDialog.datePicker.minDate = c.timeInMillis
            datePickerDialog.show()

        }

        onFocus()

        // The content view is set last, once every view is wired, and the prepared dialog is
        // returned to the fragment framework.
        bottomSheet.setContentView(view)
        return bottomSheet
    }
}
