package my.com.galridex.customer.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.database.getStringOrNull
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityMain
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
import my.com.galridex.customer.profiles.Photo
import my.com.galridex.customer.profiles.Users
import my.com.galridex.customer.profiles.Vehicle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds every view of the form as a lateinit field, so any method that touches them must run after
 * onCreateDialog has assigned them. Sections are numbered 1 to 5, and the same number serves as
 * the request code for that section's PDF pick, as the branch key in the recognition handlers, and
 * inside the "Section N" strings that the auto-fill dialog switches on.
 */
class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {
    // Handler
    lateinit var handlerAlert: HandlerAlert
    /**
     * The handlers are created together in onCreateDialog, before getUser and the vehicle file
     * read, which depend on handlerDatabase and handlerFiles respectively.
     */
    lateinit var handlerApi: HandlerApi
    lateinit var handlerFiles: HandlerFiles
    lateinit var handlerPhoto: HandlerPhoto
    lateinit var handlerUtilities: HandlerUtilities
    lateinit var handlerDatabase: HandlerDatabase
    /**
     * Used only by saveRecord, which calls LogoutUser on it when the server reports the session as
     * EXPIRED.
     */
    private lateinit var session: SessionManager
    // Global variable
    private lateinit var users: Users
    lateinit var handler: Handler
    /**
     * Taken from the dialog in onCreateDialog, where it is expanded and made non-draggable;
     * clearFormAndReset later moves it to STATE_HIDDEN.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    // Array
    private lateinit var vehicleList: ArrayList<Vehicle>
    /**
     * Holds each vehicle's vehicle_no in the same order as vehicleList and backs the vehicle
     * dropdown; onVehicleSelected maps the picked text back to a Vehicle by matching vehicle_no.
     */
    private lateinit var vehicleNameList: ArrayList<String>
    /**
     * Compartment labels of the selected vehicle, cleared and refilled by onVehicleSelected. Its
     * size decides how many section cards showCardDynamic reveals, and entry i is what the radio
     * handlers write into compartment input i+1.
     */
    private lateinit var compartmentList: ArrayList<String>
    // Trip Adapter
    private lateinit var tripAdapter: ArrayAdapter<String>
    // Document Recycler View
    private lateinit var recycler_view_document: RecyclerView
    /**
     * Displays documentPhotoList in a two-column grid; checkUploadDocument reads its itemCount to
     * require at least one document photo before sending.
     */
    private lateinit var recyclerViewAdapterDocument: PhotoRecyclerViewAdapter
    // Document
    private val REQUEST_PERMISSION_CODE = 123
    /**
     * The list handed to recyclerViewAdapterDocument when it is created; saveRecord reads each
     * entry's base64 into the document_json array of the request.
     */
    private lateinit var documentPhotoList: ArrayList<Photo>
    private var documentPDFList: ArrayList<String>? = null
    /**
     * Comma-separated trip numbers taken from the check_tanker_trip reply; showUnavailableTrips
     * stores it and processUnavailableTrips reads it to remove the matching "Trip N" entries.
     */
    private var unavailableTrips: String? = null
    private val REQUEST_CODE_FILE_PICKER = 123
    // Bottom Sheet
    private lateinit var bottomSheet: BottomSheetDialog
    /**
     * requestForm is hidden, and bottomFragmentOrderCreated shown, when saveRecord gets a status
     * of YES back from the server; clearFormAndReset hides the panel again.
     */
    private lateinit var requestForm: LinearLayout
    private lateinit var bottomFragmentOrderCreated: FrameLayout
    // Bottom Fragment
    private lateinit var imageViewLeft1: ImageView
    private lateinit var imageViewLeft2: ImageView
    private lateinit var imageViewLeft3: ImageView
    private lateinit var imageViewLeft4: ImageView
    private lateinit var imageViewLeft5: ImageView
    private lateinit var imageViewRight1: ImageView
    private lateinit var imageViewRight2: ImageView
    private lateinit var imageViewRight3: ImageView
    private lateinit var imageViewRight4: ImageView
    private lateinit var imageViewRight5: ImageView
    /**
     * progressBarN and processingN are shown when recognition starts for section N and are hidden
     * by the right-side recognition handler once it has checked the numbers.
     */
    private lateinit var progressBar1: ProgressBar
    private lateinit var progressBar2: ProgressBar
    private lateinit var progressBar3: ProgressBar
    private lateinit var progressBar4: ProgressBar
    private lateinit var progressBar5: ProgressBar
    /**
     * errorN becomes visible when right-side recognition for section N finds no DN No. or Order
     * No., and is hidden again when ocr_N is pressed for a new upload or both numbers are found.
     */
    private lateinit var error1: TextView
    private lateinit var error2: TextView
    private lateinit var error3: TextView
    private lateinit var error4: TextView
    private lateinit var error5: TextView
    private lateinit var processing1: TextView
    private lateinit var processing2: TextView
    private lateinit var processing3: TextView
    private lateinit var processing4: TextView
    private lateinit var processing5: TextView
    // Autofill
    private lateinit var autofill1: MaterialButton
    private lateinit var autofill2: MaterialButton
    private lateinit var autofill3: MaterialButton
    private lateinit var autofill4: MaterialButton
    private lateinit var autofill5: MaterialButton
    // Single Multi Radio
    private lateinit var radioGroup: RadioGroup
    /**
     * Both buttons sit in radioGroup, which onVehicleSelected makes visible; the choice is handled
     * by onRadioGroupChecked.
     */
    private lateinit var radioButtonSingle: RadioButton
    private lateinit var radioButtonMulti: RadioButton
    //Vehicle
    private var vehicle: Vehicle? = null
    private lateinit var vehicle_layout: TextInputLayout
    private lateinit var vehicle_input: AutoCompleteTextView
    //Trips
    private lateinit var trip_layout: TextInputLayout
    private lateinit var trip_input: AutoCompleteTextView
    /**
     * Shows the message returned by check_tanker_trip; onVehicleSelected makes it visible and
     * onDateSelected hides it again.
     */
    private lateinit var trip_availablity: TextView
    //DN SO No

    private lateinit var so_no_layout_1: TextInputLayout
    private lateinit var so_no_input_1: TextInputEditText
    /**
     * section_N cards are shown or hidden by showCardDynamic according to the compartment count;
     * checkFormFilled and showAutoFillDialog only look at sections whose card is visible.
     */
    private lateinit var section_1: MaterialCardView
    private lateinit var so_no_layout_2: TextInputLayout
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var section_2: MaterialCardView
    private lateinit var so_no_layout_3: TextInputLayout
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var section_3: MaterialCardView
    private lateinit var so_no_layout_4: TextInputLayout
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var section_4: MaterialCardView
    private lateinit var so_no_layout_5: TextInputLayout
    private lateinit var so_no_input_5: TextInputEditText
    private lateinit var section_5: MaterialCardView
    private lateinit var dn_no_layout_1: TextInputLayout
    private lateinit var dn_no_input_1: TextInputEditText
    /**
     * Pressing ocr_N hides errorN and opens the PDF chooser with request code N, which
     * onActivityResult hands back to processButtonClick for that section.
     */
    private lateinit var ocr_1: MaterialButton
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var ocr_2: MaterialButton
    private lateinit var dn_no_layout_3: TextInputLayout
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var ocr_3: MaterialButton
    private lateinit var dn_no_layout_4: TextInputLayout
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var ocr_4: MaterialButton
    private lateinit var dn_no_layout_5: TextInputLayout
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var ocr_5: MaterialButton
    //Product
    private lateinit var product_layout_1: TextInputLayout
    /**
     * All five product inputs share productAdapter; the recognition handlers and setupDropdowns
     * write into them with setText(text, false) so their dropdowns stay closed.
     */
    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var product_layout_2: TextInputLayout
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var product_layout_3: TextInputLayout
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var product_layout_4: TextInputLayout
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var product_layout_5: TextInputLayout
    private lateinit var product_input_5: AutoCompleteTextView
    // Compartment 1
    private lateinit var compartment_layout_1: TextInputLayout
    /**
     * Each compartment input gets an adapter over compartmentList whenever a vehicle or delivery
     * mode is picked; getDnItem later sends its text as the item's quantity.
     */
    private lateinit var compartment_input_1: AutoCompleteTextView
    // Compartment 2
    private lateinit var compartment_layout_2: TextInputLayout
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_layout_3: TextInputLayout
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_layout_4: TextInputLayout
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_layout_5: TextInputLayout
    private lateinit var compartment_input_5: AutoCompleteTextView
    //Delivery Date
    private lateinit var select_date_layout: TextInputLayout
    private lateinit var select_date: TextInputEditText
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * clearCompartmentN and clearProductN each empty only their own input; no error or other field
     * is reset by them.
     */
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
    //Close
    private lateinit var closeButton: ImageView
    private var check_mark_anim: ImageView? = null
    private lateinit var testing_image: ImageView
    private lateinit var dismiss_button: MaterialButton
    //Submit
    private lateinit var submit_delivery_button: MaterialButton
    private lateinit var location_name: TextView
    private lateinit var upload_document_button: FloatingActionButton
    private lateinit var take_photo_button: FloatingActionButton
    private lateinit var documentUploadTitle: TextView
    //Document Logic
    private var imageUri: Uri? = null
    /**
     * takeDocumentPhoto must assign this before launching the camera, because the getPhoto
     * callback reads it to find the photo; being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var documentimageUri: Uri
    // PDF
    private var upload_pdf_button: FloatingActionButton? = null
    private var pdfUri: Uri? = null
    private lateinit var pdfText: TextView
    // Image
    private val pickImage = 100
    private lateinit var binding: ActivityMainBinding
    private lateinit var cameraActivityLauncherDocument: ActivityResultLauncher<Intent>
    private lateinit var galleryActivityLauncherDocument: ActivityResultLauncher<Intent>

    /**
     * Builds the whole form: inflates the layout, binds every view field, creates the handlers,
     * loads the user and the vehicle list, wires all listeners and finally installs the view into
     * the BottomSheetDialog it returns. Every other method reads fields assigned here, so none of
     * them may run before it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment's own onCreateDialog returns a BottomSheetDialog, so the cast
        // holds and gives access to its behavior below.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Inflated with no parent; the view is attached only at the end of this method through
        // bottomSheet.setContentView.
        val view: View = requireActivity().layoutInflater.inflate(R.layout.bottom_fragment_new_delivery_v3, null)

        // Asks the hosting activity for READ_EXTERNAL_STORAGE when it is not yet granted; the
        // request does not wait for an answer, so the form keeps building either way and the
        // answer goes to the activity.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_CODE)
        }

        // The sheet opens fully expanded and with dragging turned off, so it is not swiped shut;
        // closeButton dismisses it and dismiss_button hides it after a delivery is created.
        bottomSheetBehavior = bottomSheet.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false

        session = SessionManager(requireActivity())
        handler = Handler(Looper.getMainLooper())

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

        // handlerDatabase is built from context and the others from requireContext or
        // requireActivity; every cast assumes the host is a BaseActivity and throws
        // ClassCastException otherwise.
        handlerDatabase = HandlerDatabase(context as BaseActivity, resources.getString(R.string.database_setting))
        handlerApi = HandlerApi(requireContext() as BaseActivity, requireActivity() as BaseActivity)
        handlerUtilities = HandlerUtilities(requireContext() as BaseActivity, requireActivity() as BaseActivity)
        handlerAlert = HandlerAlert(requireContext() as BaseActivity, requireActivity() as BaseActivity)
        handlerPhoto = HandlerPhoto(requireContext() as BaseActivity, requireContext() as BaseActivity)
        handlerFiles = HandlerFiles(requireContext() as BaseActivity, requireContext() as BaseActivity)

        // Document RecyclerView Image List
        documentPhotoList = ArrayList<Photo>()
        // The adapter is given documentPhotoList itself, the same list saveRecord later reads for
        // document_json.
        recyclerViewAdapterDocument = PhotoRecyclerViewAdapter(requireActivity(), requireActivity(), documentPhotoList)
        recycler_view_document.layoutManager = GridLayoutManager(requireContext(), 2)
        recycler_view_document.adapter = recyclerViewAdapterDocument

        // The launchers are getPhoto and getAlbum, registered when the fragment is built.
        cameraActivityLauncherDocument = getPhoto
        galleryActivityLauncherDocument = getAlbum

        // TAKE PHOTO BUTTON
        take_photo_button.setOnClickListener { onTakePhotoClicked(it) }

        // UPLOAD DOCUMENT BUTTON
        upload_document_button.setOnClickListener { onSelectAlbumClicked(it) }

        // Must follow the handlerDatabase construction above; the returned users supplies the ids,
        // location and session token for every server request this fragment makes.
        users = getUser()

        // Set adapter for the AutoCompleteTextView
        val product_values = arrayOf("PRIMAX 95 PREMIUM (70020771)", "PRIMAX 97 PREMIUM (70000011)", "BIODIESEL B7 EURO5 (70100454) ", "BIODIESEL B20 EURO5 (70100992)")
        // One adapter serves all five product inputs; its labels carry the same codes that the
        // recognition handlers look for in the PDF text.
        val productAdapter = ArrayAdapter(requireContext(), R.layout.list_dropdown, product_values)
        product_input_1.setAdapter(productAdapter)
        product_input_2.setAdapter(productAdapter)
        product_input_3.setAdapter(productAdapter)
        product_input_4.setAdapter(productAdapter)
        product_input_5.setAdapter(productAdapter)

        // Vehicles come from the list handlerFiles reads under the name vehicles; the result is
        // cast to ArrayList<Vehicle> before the name list is built from it.
        vehicleList = handlerFiles.readFileList("vehicles", Vehicle::class.java) as ArrayList<Vehicle>

        vehicleNameList = arrayListOf<String>()
        compartmentList = arrayListOf<String>()

        for (data in vehicleList) {
            vehicleNameList.add(data.vehicle_no)
        }

        // The vehicle dropdown shows vehicle_no values only; onVehicleSelected turns the chosen
        // text back into a Vehicle.
        val dataAdapter = ArrayAdapter(requireContext(), R.layout.list_dropdown, vehicleNameList)
        vehicle_input.setAdapter(dataAdapter)
        // On every vehicle pick, the compartments and the trip are cleared and the compartment
        // choices are rebuilt for the new vehicle.
        vehicle_input.onItemClickListener = AdapterView.OnItemClickListener{ parent, view, position, id ->
            onVehicleSelected(parent, view, position, id)
        }

        // Each section's upload button opens the PDF chooser with its own request code, 1 to 5, so
        // the recognised text lands in the right section.
        ocr_1.setOnClickListener { onUploadDocument1Clicked(it) }
        ocr_2.setOnClickListener { onUploadDocument2Clicked(it) }
        ocr_3.setOnClickListener { onUploadDocument3Clicked(it) }
        ocr_4.setOnClickListener { onUploadDocument4Clicked(it) }
        ocr_5.setOnClickListener { onUploadDocument5Clicked(it) }

        // Set an OnCheckedChangeListener to the RadioGroup
        radioGroup.setOnCheckedChangeListener{ group, checkedId ->
            onRadioGroupChecked(group, checkedId)
        }

        // The strings passed here must match the "Section N" branches in showAutoFillDialog and
        // the autoFillFromSection helpers; any other text would make every copy button in the
        // dialog do nothing, since those when blocks have no else.
        autofill1.setOnClickListener { showAutoFillDialog("Section 1") }
        autofill2.setOnClickListener { showAutoFillDialog("Section 2") }
        autofill3.setOnClickListener { showAutoFillDialog("Section 3") }
        autofill4.setOnClickListener { showAutoFillDialog("Section 4") }
        autofill5.setOnClickListener { showAutoFillDialog("Section 5") }

        clearCompartment1.setOnClickListener {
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

        // createNewDelivery runs the validations and only posts the record when every one passes.
        submit_delivery_button.setOnClickListener {
            createNewDelivery()
        }

        closeButton.setOnClickListener {
            bottomSheet.dismiss()
        }

        // dismiss_button sits on the order-created panel; clearFormAndReset empties the section
        // fields, hides the sheet and asks ActivityMain to refresh.
        dismiss_button.setOnClickListener {
            clearFormAndReset(it)
        }

        // Clicking the date field opens the date picker; the picked day is written back by
        // onDateSelected.
        select_date.setOnClickListener {
            openDatePicker(it)
        }

        // Runs after every input has been bound, since it attaches focus listeners to all of them.
        onFocus()

        // The inflated view becomes the dialog's content only now, after all wiring is done.
        bottomSheet.setContentView(view)
        return bottomSheet
    }

    /**
     * Registered in a property initialiser, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires. On success the photo
     * is read from documentimageUri, because takeDocumentPhoto told the camera to write there.
     */
    private val getPhoto: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    Log.d("photo_ok", "photo taken!")
                    saveDocumentImage(documentimageUri)
                }
                Activity.RESULT_CANCELED -> {
                    // On cancel the hosting activity's own result is set to RESULT_OK and no photo
                    // is added to the grid.
                    requireActivity().setResult(Activity.RESULT_OK)
                }
            }
        }

    /**
     * Gallery counterpart of getPhoto, registered the same way at construction; the picked image's
     * Uri comes back in the result intent's data.
     */
    private val getAlbum: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // If the result intent or its Uri is null, nothing is saved and the grid is
                    // unchanged.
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
        // Cleared first so the adapters built below list only the new vehicle's compartments; the
        // five compartment inputs and the trip are emptied because their old values belonged to
        // the previous vehicle.
        compartmentList.clear()
        compartment_input_1.text.clear()
        compartment_input_2.text.clear()
        compartment_input_3.text.clear()
        compartment_input_4.text.clear()
        compartment_input_5.text.clear()
        trip_input.text.clear()

        val data = arrayListOf<String>()
        // A fresh, empty trip adapter is installed before anything reads tripAdapter:
        // resetTripAdapter at the end of this method and the asynchronous trip check both fill
        // this instance.
        tripAdapter = ArrayAdapter(requireContext(), R.layout.list_dropdown, data)
        trip_input.setAdapter(tripAdapter)
        val vleName = vehicle_input.text.toString()
        // first throws NoSuchElementException when no vehicle has a vehicle_no equal to the
        // dropdown text; picking from the list gives such a text, because the list was built from
        // vehicleList.
        vehicle = vehicleList.first { it.vehicle_no == vleName }

        // Each compartment becomes a label "name (quantity Litres)"; a compartment named C2
        // holding 5000 gives "C2 (5000 Litres)", and this whole label is what getDnItem later
        // sends as quantity.
        val compartmentName: List<String> = vehicle!!.compartment.map { "${it.name} (${it.quantity} Litres)" }

        compartmentList.addAll(compartmentName)
        val adapter =
            ArrayAdapter(requireContext(), R.layout.list_dropdown, compartmentList)
        Log.d(compartmentList.size.toString(), "LENGTH COMPARTMENT")
        // The same adapter instance is shared by all five inputs, so each offers the full
        // compartment list.
        compartment_input_1.setAdapter(adapter)
        compartment_input_2.setAdapter(adapter)
        compartment_input_3.setAdapter(adapter)
        compartment_input_4.setAdapter(adapter)
        compartment_input_5.setAdapter(adapter)
        // Must run after compartmentList is filled, since it counts the list to decide which
        // sections show.
        showCardDynamic()
        // Starts the server check on a background coroutine and returns at once; its main-thread
        // part cannot run until this method has returned, so its reply always arrives after
        // resetTripAdapter below has filled every trip, and then narrows the list.
        showUnavailableTrips()
        trip_availablity.visibility = View.VISIBLE
        radioGroup.visibility = View.VISIBLE
        documentUploadTitle.visibility = View.VISIBLE
        // Fills the trip list with Trip 1 to Trip total_trip so the dropdown is usable before the
        // server reply arrives.
        resetTripAdapter()
    }

    /**
     * Hides any earlier error for section 1 before a new PDF is picked; the four handlers below do
     * the same for their own section and request code.
     */
    private fun onUploadDocument1Clicked(view: View) {
        error1.visibility = View.GONE
        showFileChooser(REQUEST_CODE_BUTTON1)
    }

    private fun onUploadDocument2Clicked(view: View) {
        error2.visibility = View.GONE
        showFileChooser(REQUEST_CODE_BUTTON2)
    }

    private fun onUploadDocument3Clicked(view: View) {
        error3.visibility = View.GONE
        showFileChooser(REQUEST_CODE_BUTTON3)
    }

    private fun onUploadDocument4Clicked(view: View) {
        error4.visibility = View.GONE
        showFileChooser(REQUEST_CODE_BUTTON4)
    }

    private fun onUploadDocument5Clicked(view: View) {
        error5.visibility = View.GONE
        showFileChooser(REQUEST_CODE_BUTTON5)
    }

    // Fills the compartment inputs for the chosen delivery mode; single mode also hooks the product inputs.
    private fun onRadioGroupChecked(group: RadioGroup, checkedId: Int) {
        // Both modes fill compartment inputs 1 to n with the first n labels in order, stopping at
        // five; single mode then also links the product inputs. With three compartments, inputs 1
        // to 3 get labels 0 to 2 and inputs 4 and 5 keep whatever they held.
        when (checkedId) {
            R.id.radioButton_multi -> {
                // Each step builds its own adapter over compartmentList and writes the label with
                // filtering off, so no dropdown pops open while the text is set.
                if (compartmentList.isNotEmpty()) {
                    // requireContext throws if the fragment is detached.
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_1.setAdapter(adapter)
                    compartment_input_1.setText(compartmentList[0], false)
                }
                if (compartmentList.size > 1) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_2.setAdapter(adapter)
                    compartment_input_2.setText(compartmentList[1], false)
                }
                if (compartmentList.size > 2) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_3.setAdapter(adapter)
                    compartment_input_3.setText(compartmentList[2], false)
                }
                if (compartmentList.size > 3) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_4.setAdapter(adapter)
                    compartment_input_4.setText(compartmentList[3], false)
                }
                if (compartmentList.size > 4) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_5.setAdapter(adapter)
                    compartment_input_5.setText(compartmentList[4], false)
                }
                // The toast shows even when compartmentList is empty and nothing was filled.
                Toast.makeText(
                    context,
                    "Multi-product mode chosen, all compartments auto-filled",
                    Toast.LENGTH_LONG
                ).show()
            }
            R.id.radioButton_single -> {
                if (compartmentList.isNotEmpty()) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_1.setAdapter(adapter)
                    compartment_input_1.setText(compartmentList[0], false)
                }
                if (compartmentList.size > 1) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_2.setAdapter(adapter)
                    compartment_input_2.setText(compartmentList[1], false)
                }
                if (compartmentList.size > 2) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_3.setAdapter(adapter)
                    compartment_input_3.setText(compartmentList[2], false)
                }
                if (compartmentList.size > 3) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_4.setAdapter(adapter)
                    compartment_input_4.setText(compartmentList[3], false)
                }
                if (compartmentList.size > 4) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_5.setAdapter(adapter)
                    compartment_input_5.setText(compartmentList[4], false)
                }
                Toast.makeText(
                    context,
                    "Single-product mode chosen, all compartments auto-filled & product types set to same",
                    Toast.LENGTH_LONG
                ).show()
                // Attaches listeners that copy one product choice to all five inputs; they stay
                // attached after switching back to multi mode, since nothing here removes them.
                setupDropdowns()
            }
        }
    }

    /**
     * Each listener fires only when an item is picked from a dropdown, not on setText, so copying
     * into the other four inputs does not retrigger their listeners and cannot loop.
     */
    private fun setupDropdowns() {
        // Add listeners for each product input; a selection in one section is copied to all others
        product_input_1.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_1.text.toString()
            // Filtering off keeps the other dropdowns closed while their text is replaced.
            product_input_2.setText(selectedProduct, false)
            product_input_3.setText(selectedProduct, false)
            product_input_4.setText(selectedProduct, false)
            product_input_5.setText(selectedProduct, false)
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
        product_input_2.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_2.text.toString()
            product_input_1.setText(selectedProduct, false)
            product_input_3.setText(selectedProduct, false)
            product_input_4.setText(selectedProduct, false)
            product_input_5.setText(selectedProduct, false)
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
        product_input_3.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_3.text.toString()
            product_input_1.setText(selectedProduct, false)
            product_input_2.setText(selectedProduct, false)
            product_input_4.setText(selectedProduct, false)
            product_input_5.setText(selectedProduct, false)
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
        product_input_4.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_4.text.toString()
            product_input_1.setText(selectedProduct, false)
            product_input_2.setText(selectedProduct, false)
            product_input_3.setText(selectedProduct, false)
            product_input_5.setText(selectedProduct, false)
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
        product_input_5.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_5.text.toString()
            product_input_1.setText(selectedProduct, false)
            product_input_2.setText(selectedProduct, false)
            product_input_3.setText(selectedProduct, false)
            product_input_4.setText(selectedProduct, false)
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Empties the DN No., Order No., compartment and product inputs of all five sections; the
     * date, vehicle, trip and the document photos are left as they are.
     */
    private fun clearFormAndReset(view: View) {
        //CLEAR FORM DATA
        dn_no_input_1.setText("")
        dn_no_input_2.setText("")
        dn_no_input_3.setText("")
        dn_no_input_4.setText("")
        dn_no_input_5.setText("")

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

        // The order-created panel is hidden and the sheet set to STATE_HIDDEN before the host
        // refreshes; the cast throws ClassCastException if the host is not an ActivityMain.
        bottomFragmentOrderCreated.visibility = View.GONE
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        (requireActivity() as ActivityMain).refresh()
    }

    /**
     * Shows a new MaterialDatePicker in the child fragment manager, tagged by the picker's own
     * toString; only the positive button reaches onDateSelected, so cancelling leaves the date
     * unchanged.
     */
    private fun openDatePicker(view: View) {
        val builder =
            MaterialDatePicker.Builder.datePicker()
        val picker = builder.build()
        picker.show(childFragmentManager, picker.toString())

        picker.addOnPositiveButtonClickListener {
            onDateSelected(it)
        }
    }

    //CALLBACK FUNC FOR WHEN DATE IS SELECTED
    private fun onDateSelected(it: Long) {

        //FORMAT DATE TO STRING
        val sf = SimpleDateFormat("yyyy-MM-dd")
        // The picker reports the chosen day as milliseconds since the epoch; it is formatted as
        // yyyy-MM-dd, the shape checkSelectedDate compares against today and saveRecord sends.
        val date = Date(it)
        val selectedDate = sf.format(date)

        select_date.setText(selectedDate)

        // A new date invalidates the chosen vehicle and trip
        vehicle_input.text.clear()
        trip_input.text.clear()
        // The availability message is hidden because it described the previous date; the next
        // vehicle pick fetches it again for the new date.
        trip_availablity.visibility = View.GONE

    }

    /**
     * Show a dialog that displays buttons listing the sections that can be auto-filled
     */
    private fun showAutoFillDialog(sectionName: String) {

        // A plain Dialog with its own layout; the buttons are looked up on the dialog, not on the
        // sheet's view.
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_autofill)


        // Access the views within your dialog layout
        val btnSection1 = dialog.findViewById<MaterialButton>(R.id.btnSection1)
        val btnSection2 = dialog.findViewById<MaterialButton>(R.id.btnSection2)
        val btnSection3 = dialog.findViewById<MaterialButton>(R.id.btnSection3)
        val btnSection4 = dialog.findViewById<MaterialButton>(R.id.btnSection4)
        val btnSection5 = dialog.findViewById<MaterialButton>(R.id.btnSection5)
        val closeBtn = dialog.findViewById<FloatingActionButton>(R.id.close_button)
        val noCopiesAvailable = dialog.findViewById<TextView>(R.id.no_copies_available)


        /** Show the Auto-fill button(s) depending on the
         *  1. Section that is visible
         *  2. Section with no empty values to help perform auto-fill
         * */
        if(section_1.visibility == View.VISIBLE && dn_no_input_1.text.toString() != "" && so_no_input_1.text.toString() != ""){
            // The five checks run in order and each later match rewrites the visibility of all
            // five buttons, so the last visible section with both DN No. and Order No. filled
            // decides the set. Example: sections 1 to 3 visible, 1 and 2 filled, 3 empty, opened
            // from Section 3: check 2 leaves buttons 1 and 2 shown and 3 to 5 hidden.
            btnSection1.isVisible = true
            btnSection2.visibility = View.GONE
            btnSection3.visibility = View.GONE
            btnSection4.visibility = View.GONE
            btnSection5.visibility = View.GONE
            // The asking section's own button is hidden; its click handler has no branch for
            // copying a section onto itself in any case.
            if(sectionName == "Section 1"){
                btnSection1.visibility = View.GONE
            }
        }

        if(section_2.visibility == View.VISIBLE && dn_no_input_2.text.toString() != "" && so_no_input_2.text.toString() != ""){
            btnSection1.isVisible = true
            btnSection2.isVisible = true
            btnSection3.visibility = View.GONE
            btnSection4.visibility = View.GONE
            btnSection5.visibility = View.GONE
            if(sectionName == "Section 2"){
                btnSection2.visibility = View.GONE
            }
        }

        if(section_3.visibility == View.VISIBLE && dn_no_input_3.text.toString() != "" && so_no_input_3.text.toString() != ""){
            btnSection1.isVisible = true
            btnSection2.isVisible = true
            btnSection3.isVisible = true
            btnSection4.visibility = View.GONE
            btnSection5.visibility = View.GONE
            if(sectionName == "Section 3"){
                btnSection3.visibility = View.GONE
            }
        }

        if(section_4.visibility == View.VISIBLE && dn_no_input_4.text.toString() != "" && so_no_input_4.text.toString() != ""){
            btnSection1.isVisible = true
            btnSection2.isVisible = true
            btnSection3.isVisible = true
            btnSection4.isVisible = true
            btnSection5.visibility = View.GONE
            if(sectionName == "Section 4"){
                btnSection4.visibility = View.GONE
            }
        }

        if(section_5.visibility == View.VISIBLE && dn_no_input_5.text.toString() != "" && so_no_input_5.text.toString() != ""){
            btnSection1.isVisible = true
            btnSection2.isVisible = true
            btnSection3.isVisible = true
            btnSection4.isVisible = true
            btnSection5.isVisible = true
            if(sectionName == "Section 5"){
                btnSection5.visibility = View.GONE
            }
        }

        /** Hide the Auto-fill button(s) if the sections DN & SO No. is empty.
         * */
        if(dn_no_input_1.text.toString() == "" && so_no_input_1.text.toString() == ""){
            // A button is hidden only when its section has neither DN No. nor Order No.; one of
            // the two filled is enough to keep a button that an earlier check showed.
            btnSection1.visibility = View.GONE
        }
        if(dn_no_input_2.text.toString() == "" && so_no_input_2.text.toString() == ""){
            btnSection2.visibility = View.GONE
        }
        if(dn_no_input_3.text.toString() == "" && so_no_input_3.text.toString() == ""){
            btnSection3.visibility = View.GONE
        }
        if(dn_no_input_4.text.toString() == "" && so_no_input_4.text.toString() == ""){
            btnSection4.visibility = View.GONE
        }
        if(dn_no_input_5.text.toString() == "" && so_no_input_5.text.toString() == ""){
            btnSection5.visibility = View.GONE
        }

        /** Show a TextView if the Auto-fill buttons are not displayed.
         * ie: If there are no proper copies that can be used for auto-fill purposes.
         * */
        if(btnSection1.visibility == Button.GONE
            && btnSection2.visibility == Button.GONE
            && btnSection3.visibility == Button.GONE
            && btnSection4.visibility == Button.GONE
            && btnSection5.visibility == Button.GONE )
        { noCopiesAvailable.visibility = View.VISIBLE }

        // Copies Order No. and DN No. from section 1 into the asking section, then closes the
        // dialog; there is no Section 1 branch, and product and compartment are not copied.
        btnSection1.setOnClickListener { view ->
            // Handle button click in the dialog
            when(sectionName){
                "Section 2" -> {

                    so_no_input_2.setText(so_no_input_1.text.toString())
                    dn_no_input_2.setText(dn_no_input_1.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 1", LENGTH_SHORT).show()

                }

                "Section 3" -> {

                    so_no_input_3.setText(so_no_input_1.text.toString())
                    dn_no_input_3.setText(dn_no_input_1.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 1", LENGTH_SHORT).show()
                }

                "Section 4" -> {

                    so_no_input_4.setText(so_no_input_1.text.toString())
                    dn_no_input_4.setText(dn_no_input_1.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 1", LENGTH_SHORT).show()

                }

                "Section 5" -> {

                    so_no_input_5.setText(so_no_input_1.text.toString())
                    dn_no_input_5.setText(dn_no_input_1.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 1", LENGTH_SHORT).show()

                }
            }

        }

        // Sections 2 to 4 delegate to companion helpers that perform the same copy through the
        // fragment reference passed as this.
        btnSection2.setOnClickListener{ view ->
            autoFillFromSection2(sectionName, this, dialog, view)
        }

        btnSection3.setOnClickListener{ view ->
            autoFillFromSection3(sectionName, this, dialog, view)
        }

        btnSection4.setOnClickListener{ view ->
            autoFillFromSection4(sectionName, this, dialog, view)
        }

        // Section 5 is written inline like section 1 and likewise has no branch for its own
        // section.
        btnSection5.setOnClickListener { view ->
            when (sectionName) {
                "Section 1" -> {
                    so_no_input_1.setText(so_no_input_5.text.toString())
                    dn_no_input_1.setText(dn_no_input_5.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 5", Toast.LENGTH_SHORT).show()
                }

                "Section 2" -> {
                    so_no_input_2.setText(so_no_input_5.text.toString())
                    dn_no_input_2.setText(dn_no_input_5.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 5", Toast.LENGTH_SHORT).show()
                }

                "Section 3" -> {
                    so_no_input_3.setText(so_no_input_5.text.toString())
                    dn_no_input_3.setText(dn_no_input_5.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 5", Toast.LENGTH_SHORT).show()
                }
                "Section 4" -> {
                    so_no_input_4.setText(so_no_input_5.text.toString())
                    dn_no_input_4.setText(dn_no_input_5.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 5", Toast.LENGTH_SHORT).show()
                }
            }
        }

        closeBtn.setOnClickListener { view ->
            dialog.dismiss()
        }

        // Dismissing a dialog that is not yet showing has no effect; show then displays it with
        // the visibility set above.
        dialog.dismiss()
        dialog.show()
    }

    /**
     * Wires focus behaviour for every input: gaining focus hides the layout's error by turning
     * isErrorEnabled off, and losing focus clears focus from the layout. The DN No., Order No.,
     * product and compartment inputs also hide the keyboard on focus loss; date, vehicle and trip
     * do not.
     */
    private fun onFocus() {


        select_date.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {

                select_date_layout.isErrorEnabled = false

            } else {
                select_date_layout.clearFocus()
            }
        }

        vehicle_input.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                vehicle_layout.isErrorEnabled = false
            } else {
                vehicle_layout.clearFocus()
            }
        }

        trip_input.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                trip_layout.isErrorEnabled = false

            } else {
                trip_layout.clearFocus()
            }
        }

        // DN No. sections 1 to 3 are handled inline; the same logic for the remaining inputs lives
        // in the companion focus helpers.
        dn_no_input_1.setOnFocusChangeListener { v, isFocused ->

            if (isFocused) {

                dn_no_layout_1.isErrorEnabled = false

            } else {
                handlerUtilities.hideKeyboard(v)
                dn_no_layout_1.clearFocus()
            }

        }

        dn_no_input_2.setOnFocusChangeListener { v, isFocused ->

            if (isFocused) {

                dn_no_layout_2.isErrorEnabled = false

            } else {
                handlerUtilities.hideKeyboard(v)
                dn_no_layout_2.clearFocus()
            }

        }

        dn_no_input_3.setOnFocusChangeListener { v, isFocused ->

            if (isFocused) {

                dn_no_layout_3.isErrorEnabled = false

            } else {
                handlerUtilities.hideKeyboard(v)
                dn_no_layout_3.clearFocus()
            }

        }
        // The other fields show their errors on their layouts, so their handlers clear the layout's error.
        dn_no_input_4.setOnFocusChangeListener { v, hasFocus -> onDnNoLayout4Focus(this, v, hasFocus) }
        dn_no_input_5.setOnFocusChangeListener { v, hasFocus -> onDnNoLayout5Focus(this, v, hasFocus) }
        compartment_input_1.setOnFocusChangeListener { v, hasFocus -> onCompartmentLayout1Focus(this, v, hasFocus) }
        compartment_input_2.setOnFocusChangeListener { v, hasFocus -> onCompartmentLayout2Focus(this, v, hasFocus) }
        compartment_input_3.setOnFocusChangeListener { v, hasFocus -> onCompartmentLayout3Focus(this, v, hasFocus) }
        compartment_input_4.setOnFocusChangeListener { v, hasFocus -> onCompartmentLayout4Focus(this, v, hasFocus) }
        compartment_input_5.setOnFocusChangeListener { v, hasFocus -> onCompartmentLayout5Focus(this, v, hasFocus) }
        so_no_input_1.setOnFocusChangeListener { v, hasFocus -> onSoNoLayout1Focus(this, v, hasFocus) }
        so_no_input_2.setOnFocusChangeListener { v, hasFocus -> onSoNoLayout2Focus(this, v, hasFocus) }
        so_no_input_3.setOnFocusChangeListener { v, hasFocus -> onSoNoLayout3Focus(this, v, hasFocus) }
        so_no_input_4.setOnFocusChangeListener { v, hasFocus -> onSoNoLayout4Focus(this, v, hasFocus) }
        so_no_input_5.setOnFocusChangeListener { v, hasFocus -> onSoNoLayout5Focus(this, v, hasFocus) }
        product_input_1.setOnFocusChangeListener { v, hasFocus -> onProductLayout1Focus(this, v, hasFocus) }
        product_input_2.setOnFocusChangeListener { v, hasFocus -> onProductLayout2Focus(this, v, hasFocus) }
        product_input_3.setOnFocusChangeListener { v, hasFocus -> onProductLayout3Focus(this, v, hasFocus) }
        product_input_4.setOnFocusChangeListener { v, hasFocus -> onProductLayout4Focus(this, v, hasFocus) }
        product_input_5.setOnFocusChangeListener { v, hasFocus -> onProductLayout5Focus(this, v, hasFocus) }
    }

    /**
     * Uses ACTION_GET_CONTENT limited to application/pdf and openable items, wrapped in a chooser;
     * the request code decides which section receives the file when the result returns.
     */
    private fun showFileChooser(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        try {
            startActivityForResult(
                Intent.createChooser(intent, "Select a PDF file"),
                requestCode // use the passed requestCode
            )
        } catch (ex: Exception) {
            // If no app can answer the intent, startActivityForResult throws and this toast is
            // shown instead; no section state changes.
            Toast.makeText(context, "Please install a file manager", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For each page, renders two bitmaps the size of the page and saves them as page_i_left.jpg
     * and page_i_right.jpg in imageDirectory. Both are enlarged 2 times across and 1.9 times down,
     * so each shows the top part of one half of the page. The recognition handlers' pixel
     * thresholds are measured on these bitmaps, so changing the sizes or scale factors here moves
     * every region they test.
     */
    @Throws(IOException::class)
    private fun convertPdfToImages(pdfFile: File, imageDirectory: File) {
        // Opened read-only; the renderer takes over the descriptor, and closing the renderer at
        // the end releases it.
        val fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(fileDescriptor)
        val pageCount = renderer.pageCount

        // PdfRenderer allows one open page at a time, so each page is closed at the end of its
        // iteration before the next is opened.
        for (i in 0 until pageCount) {
            val page = renderer.openPage(i)
            val pdfWidth = page.width
            val pdfHeight = page.height
            Log.d("pdf_width", pdfWidth.toString())
            Log.d("pdf_height", pdfHeight.toString())

            // Create a matrix to zoom into the upper left quarter of the page
            val matrixLeft = Matrix()
            // FILL maps the page rectangle onto one 2w wide and 1.9h high, scaling x by 2 and y by
            // 1.9 from the top-left corner. For a 600 by 800 page, the 600 by 800 bitmap then
            // shows page x 0 to 300 and y 0 to about 421.
            matrixLeft.setRectToRect(
                RectF(0f, 0f, pdfWidth.toFloat(), pdfHeight.toFloat()),
                RectF(
                    0f,
                    0f,
                    pdfWidth * 2.0f,
                    pdfHeight * 1.9f
                ), // Scale factor of 2 for zooming
                Matrix.ScaleToFit.FILL
            )

            // Render the left bitmap
            val bitmapLeft = Bitmap.createBitmap(pdfWidth, pdfHeight, Bitmap.Config.ARGB_8888)
            val canvasLeft = Canvas(bitmapLeft)
            // The canvas is painted white first because a new ARGB_8888 bitmap starts transparent
            // and render draws only the page content over it.
            canvasLeft.drawColor(Color.WHITE)
            page.render(bitmapLeft, null, matrixLeft, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            // Save the left bitmap
            val leftImageFileName = "page_${i}_left.jpg"
            // A saving failure throws IOException, which ends the whole conversion and is caught
            // in processButtonClick.
            saveBitmap(bitmapLeft, imageDirectory, leftImageFileName)

            // Create a matrix to zoom into the upper right quarter of the page
            val matrixRight = Matrix()
            // The source is the right half, x from w/2 to w, stretched onto w across and 1.9h
            // down, so x is again scaled by 2 and y by 1.9 but shifted left by w/2. For a 600 by
            // 800 page the bitmap shows page x 300 to 600 and y 0 to about 421.
            matrixRight.setRectToRect(
                RectF(
                    pdfWidth / 2.0f,
                    0f,
                    pdfWidth.toFloat(),
                    pdfHeight.toFloat()
                ), // Right half of the page
                RectF(
                    0f,
                    0f,
                    pdfWidth.toFloat(),
                    pdfHeight * 1.9f
                ), // Scale factor of 2 for zooming
                Matrix.ScaleToFit.FILL
            )

            // Render the right bitmap
            val bitmapRight = Bitmap.createBitmap(pdfWidth, pdfHeight, Bitmap.Config.ARGB_8888)
            val canvasRight = Canvas(bitmapRight)
            canvasRight.drawColor(Color.WHITE)
            page.render(bitmapRight, null, matrixRight, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            // Save the right bitmap
            val rightImageFileName = "page_${i}_right.jpg"
            saveBitmap(bitmapRight, imageDirectory, rightImageFileName)

            // Close the page to free up resources
            page.close()
        }

        // Close the renderer to free up resources
        renderer.close()
    }

    /**
     * Deletes the entries of the directory so images from an earlier PDF are not listed with the
     * new ones; a missing directory or a plain file at that path is left alone.
     */
    private fun clearImageDirectory(imageDirectory: File) {
        if (imageDirectory.exists() && imageDirectory.isDirectory) {
            imageDirectory.listFiles()?.forEach { file ->
                file.delete() // Delete each file or directory in the imageDirectory
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100; opening the file can throw an IOException, which
     * reaches the caller.
     */
    private fun saveBitmap(bitmap: Bitmap, directory: File, fileName: String) {
        val imageFile = File(directory, fileName)
        val outputStream = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.close()
    }

    /**
     * Only logs the absolute path of each entry, or an error line when the path is not a
     * directory; it changes nothing on disk.
     */
    private fun inspectImageDirectory(imageDirectory: File) {
        if (imageDirectory.isDirectory) {
            val imageFiles = imageDirectory.listFiles()
            imageFiles?.forEach { imageFile ->
                Log.d("ImageFile", imageFile.absolutePath)
            }
        } else {
            Log.e("ImageDirectory", "The image directory doesn't exist or is not a directory.")
        }
    }

    /**
     * Collects the plain files of the directory, skipping subdirectories, in the order listFiles
     * returns them; returns an empty list when the path is not a directory.
     */
    private fun listImagesInDirectory(directory: File): List<File> {
        val imageFiles = ArrayList<File>()
        if (directory.isDirectory) {
            val files = directory.listFiles()
            for (file in files) {
                if (file.isFile) {
                    imageFiles.add(file)
                }
            }
        }
        return imageFiles
    }

    /**
     * Handles a PDF picked for section requestCode, 1 to 5. It copies the content into temp.pdf,
     * rebuilds the pdf_images folder from it, shows the first two images in the section's left and
     * right previews and starts text recognition on both; the recognition callbacks fill the
     * fields and clear the busy views later. A result other than RESULT_OK, or a null intent, does
     * nothing.
     */
    private fun processButtonClick(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // data.data is the picked file's content Uri; the !! below throws if the chooser
            // returned an intent without one.
            val pdfUri = data.data
            val contentResolver = requireActivity().contentResolver
            val fileDescriptor = contentResolver.openFileDescriptor(pdfUri!!, "r")
            // convertPdfToImages takes a File, so the content behind the Uri is first copied into
            // pdfFile through this stream.
            val inputStream = FileInputStream(fileDescriptor?.fileDescriptor)

            // Images go to pdf_images under the app's external files directory; mkdirs creates it
            // on the first upload.
            val imageDirectory = File(requireActivity().getExternalFilesDir(null), "pdf_images")
            if (!imageDirectory.exists()) {
                imageDirectory.mkdirs()
            }
            // A fixed name, so each upload overwrites the previous copy; it is deleted once the
            // images exist.
            val pdfFile = File(requireActivity().getExternalFilesDir(null), "temp.pdf")
            try {
                // Copy the picked PDF into a temporary file
                val outputStream = FileOutputStream(pdfFile)
                val buffer = ByteArray(1024)
                var length: Int
                // Copies in 1024-byte chunks until read returns -1 at end of stream; only length
                // bytes of each chunk are written, so a short last chunk is copied exactly.
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
                inputStream.close()
                outputStream.close()

                // The order matters: clear, render, then list, so imageFiles holds only this PDF's
                // images.
                clearImageDirectory(imageDirectory)
                convertPdfToImages(pdfFile, imageDirectory)
                inspectImageDirectory(imageDirectory)
                pdfFile.delete()

                // Get a list of image files in the directory
                var imageFiles = listImagesInDirectory(imageDirectory)
                val imageNames = imageFiles.joinToString("\n") { it.name }

                // Request codes 1 to 5 pick the section's busy views; any other code leaves both
                // null and the ?. calls below do nothing.
                val processingView = when (requestCode) {
                    1 -> processing1
                    2 -> processing2
                    3 -> processing3
                    4 -> processing4
                    5 -> processing5
                    else -> null
                }

                val progressBarView = when (requestCode) {
                    1 -> progressBar1
                    2 -> progressBar2
                    3 -> progressBar3
                    4 -> progressBar4
                    5 -> progressBar5
                    else -> null
                }

                // The busy views stay visible until a right-side recognition handler hides them;
                // the left-side handlers never touch them, and a failed right-side recognition
                // only prints a stack trace.
                processingView?.visibility = View.VISIBLE
                progressBarView?.visibility = View.VISIBLE

                try {
                    // imageFiles[0] throws IndexOutOfBoundsException when the folder is empty,
                    // which the catch below turns into a log line.
                    val leftSideBitmap = BitmapFactory.decodeFile(imageFiles[0].absolutePath)
                    val rightSideBitmap = if (imageFiles.size > 1) {
                        BitmapFactory.decodeFile(imageFiles[1].absolutePath)
                    } else null

                    // Orientation comes from the left bitmap's shape: a 600 by 800 page renders to
                    // a 600 by 800 bitmap, taller than wide, so the portrait regions are used; a
                    // page wider than tall uses the landscape regions.
                    val isLeftPortrait = leftSideBitmap.height > leftSideBitmap.width
                    // A missing right bitmap counts as 0 by 0, which is not portrait, so it falls
                    // to the landscape branch below.
                    val isRightPortrait = (rightSideBitmap?.height ?: 0) > (rightSideBitmap?.width ?: 0)

                    when (requestCode) {
                        1 -> {
                            imageViewLeft1.setImageBitmap(leftSideBitmap)
                            rightSideBitmap?.let { imageViewRight1.setImageBitmap(it) }
                        }
                        2 -> {
                            imageViewLeft2.setImageBitmap(leftSideBitmap)
                            rightSideBitmap?.let { imageViewRight2.setImageBitmap(it) }
                        }
                        3 -> {
                            imageViewLeft3.setImageBitmap(leftSideBitmap)
                            rightSideBitmap?.let { imageViewRight3.setImageBitmap(it) }
                        }
                        4 -> {
                            imageViewLeft4.setImageBitmap(leftSideBitmap)
                            rightSideBitmap?.let { imageViewRight4.setImageBitmap(it) }
                        }
                        5 -> {
                            imageViewLeft5.setImageBitmap(leftSideBitmap)
                            rightSideBitmap?.let { imageViewRight5.setImageBitmap(it) }
                        }
                    }

                    if (isLeftPortrait) {
                        Toast.makeText(context, "Image detected as Portrait orientation", Toast.LENGTH_LONG).show()
                        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        val leftImage = InputImage.fromBitmap(leftSideBitmap, 0)
                        val leftRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        // ML Kit returns a Task whose listeners, added without an executor, run on
                        // the main thread, so the result handlers can write to the views; the left
                        // and right recognitions run independently and may finish in either order.
                        leftRecognizer.process(leftImage)
                            .addOnSuccessListener { leftTexts -> processButtonClickPortraitLeft(requestCode, this, leftTexts) }
                            .addOnFailureListener { e -> processButtonClickPortraitLeftError(e) }
                    } else {
                        Toast.makeText(context, "Image detected as Landscape orientation", Toast.LENGTH_LONG).show()
                        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        val leftImage = InputImage.fromBitmap(leftSideBitmap, 0)
                        val leftRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        leftRecognizer.process(leftImage)
                            .addOnSuccessListener { leftTexts -> processButtonClickLandscapeLeft(requestCode, this, leftTexts) }
                            .addOnFailureListener { e -> processButtonClickLandscapeLeftError(e) }
                    }

                    // The right image's own shape picks between portrait and landscape regions,
                    // independent of the choice made for the left image.
                    if (isRightPortrait && rightSideBitmap != null) {
                        val rightImage = InputImage.fromBitmap(rightSideBitmap, 0)
                        val rightRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        rightRecognizer.process(rightImage)
                            .addOnSuccessListener { rightTexts -> processButtonClickPortraitRight(requestCode, this, rightTexts) }
                            .addOnFailureListener { e -> processButtonClickPortraitRightError(e) }
                    } else {
                        val rightImage = InputImage.fromBitmap(rightSideBitmap, 0)
                        val rightRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        rightRecognizer.process(rightImage)
                            .addOnSuccessListener { rightTexts -> processButtonClickLandscapeRight(requestCode, this, rightTexts) }
                            .addOnFailureListener { e -> processButtonClickLandscapeRightError(e) }
                    }
                } catch (e: Exception) {
                    // Any failure while decoding or starting recognition is only logged; the busy
                    // views shown above stay visible.
                    Log.e("ImageLoading", "Error loading image: ${e.message}")
                }

            } catch (e: IOException) {
                // IOExceptions from copying, rendering or saving reach here and are reported in a
                // toast; nothing is shown in the previews.
                e.printStackTrace()
                Toast.makeText(context, "Error loading PDF: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Routes results from showFileChooser: codes 1 to 5 go to processButtonClick, which checks
     * resultCode itself; every other code, including the 12 used by selectPdf, passes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        when (requestCode) {
            REQUEST_CODE_BUTTON1, REQUEST_CODE_BUTTON2, REQUEST_CODE_BUTTON3, REQUEST_CODE_BUTTON4, REQUEST_CODE_BUTTON5 -> {
                this.processButtonClick(requestCode, resultCode, data) // To process the Delivery Order PDF is uploaded into correct field
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    }

    /**
     * Finds the product code in the left image using portrait regions. A block whose bounding box
     * lies within top at least 280, left at least 250, right at most 360 and bottom at most 330 is
     * taken as the product field; if its text equals one of the four codes in the product list,
     * the matching dropdown label is set for the section.
     */
    private fun processPortraitLeftTextRecognitionResult(leftText: Text, requestCode: Int){

        val blocks  = leftText.textBlocks
        var productType = -1
        // An image with no text blocks only shows a toast; no field or error is touched.
        if (blocks.size == 0) {
            Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
            return
        }
        // Blocks are scanned in ML Kit's order; when several fall in the region, the last one
        // wins, because each match overwrites the input.
        for (i in 0 until blocks.size) {

            // boundingBox is nullable in ML Kit; the !! assumes every block carries one.
            val bound : Rect = blocks[i].boundingBox!!

            Log.d("LEFT", "No: "+i+", Bounding box top: "+ bound.top)
            Log.d("LEFT", "No: "+i+", Bounding box left: "+ bound.left)
            Log.d("LEFT", "No: "+i+", Bounding box right: "+ bound.right)
            Log.d("LEFT", "No: "+i+", Bounding box bottom: "+ bound.bottom)
            Log.d("LEFT", "No: "+i+", String: "+ blocks[i].text)

            // Example: a block at top 290, left 260, right 340, bottom 320 passes; one at left 240
            // fails. A passing block whose text is none of the four codes still counts as found
            // and clears the error, but leaves the input unchanged.
            if(bound.top >= 280 && bound.left >= 250 && bound.right <= 360 && bound.bottom <= 330){ //"Product Type" Don't Change these values unless absolutely necessary
                productType = i

                when(requestCode){
                    1 -> {
                        product_layout_1.setError(null)
                        if (blocks[productType].text == "70020771") {
                            product_input_1.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_1.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_1.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_1.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                    2 -> {
                        product_layout_2.setError(null)
                        if (blocks[productType].text == "70020771") {
                            product_input_2.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_2.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_2.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_2.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                    3 -> {
                        product_layout_3.setError(null)
                        if (blocks[productType].text == "70020771") {
                            product_input_3.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_3.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_3.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_3.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                    4 -> {
                        product_layout_4.setError(null)
                        if (blocks[productType].text == "70020771") {
                            product_input_4.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_4.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_4.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_4.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                    5 -> {
                        product_layout_5.setError(null)
                        if (blocks[productType].text == "70020771") {
                            product_input_5.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_5.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_5.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_5.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                }
                Log.d("Product Type", productType.toString())
            }

            // This runs for every block, not once after the loop: the error is set while no block
            // has matched yet and is cleared by setError(null) when a later block matches, so
            // after the loop the error remains only if no block matched.
            when(requestCode){
                1 -> {
                    if (productType == -1){
                        product_layout_1.setError("Product Type not recognized from uploaded PDF")
                    }

                }
                2 -> {
                    if (productType == -1){
                        product_layout_2.setError("Product Type not recognized from uploaded PDF")
                    }
                }
                3 -> {
                    if (productType == -1){
                        product_layout_3.setError("Product Type not recognized from uploaded PDF")
                    }
                }
                4 -> {
                    if (productType == -1){
                        product_layout_4.setError("Product Type not recognized from uploaded PDF")
                    }
                }
                5 -> {
                    if (productType == -1){
                        product_layout_5.setError("Product Type not recognized from uploaded PDF")
                    }
                }
            }

        }
    }

    /**
     * Reads Order No. and DN No. from the right image using portrait regions, fills the section's
     * inputs, then sets or clears the section's errors and hides its busy views.
     */
    private fun processPortraitRightTextRecognitionResult(rightTexts: Text, requestCode: Int) {
        val blocks = rightTexts.textBlocks
        if (blocks.size == 0) {
            Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
            return
        }

        var containsSapOrder = -1
        var containsSapDN = -1

        // Within the loop, an Order No. match is a box with top at least 210, left at least 190,
        // right at most 330 and bottom at most 260; a DN No. match uses top at least 245 and
        // bottom at most 300 with the same sides. Example: a block at top 250, left 200, right
        // 320, bottom 290 matches DN No. only, since its bottom exceeds 260.
        for (i in 0 until blocks.size) {
            val boundingBox: Rect? = blocks[i].boundingBox

            Log.d("RIGHT", "No: $i, Bounding box top: ${boundingBox!!.top}")
            Log.d("RIGHT", "No: $i, Bounding box left: ${boundingBox.left}")
            Log.d("RIGHT", "No: $i, Bounding box right: ${boundingBox.right}")
            Log.d("RIGHT", "No: $i, Bounding box bottom: ${boundingBox.bottom}")
            Log.d("RIGHT", "No: $i, String: ${blocks[i].text}")

            if (((boundingBox.top >= 210F) && (boundingBox.left >= 190F) && (boundingBox.right <= 330F) && (boundingBox.bottom <= 260F))) {
                containsSapOrder = i

                when(requestCode) {
                    1 -> {
                        // The block text is copied as is, including any line breaks ML Kit keeps
                        // between the lines of a block.
                        so_no_input_1.setText("${blocks[containsSapOrder].text}")
                    }
                    2 -> {
                        so_no_input_2.setText("${blocks[containsSapOrder].text}")
                    }
                    3 -> {
                        so_no_input_3.setText("${blocks[containsSapOrder].text}")
                    }
                    4 -> {
                        so_no_input_4.setText("${blocks[containsSapOrder].text}")
                    }
                    5 -> {
                        so_no_input_5.setText("${blocks[containsSapOrder].text}")
                    }
                }


                Log.d("SAP Order Number", "$containsSapOrder")
            }

            if (((boundingBox.top >= 245F) && (boundingBox.left >= 190F) && (boundingBox.right <= 330F) && (boundingBox.bottom <= 300F))) {
                containsSapDN = i

                when(requestCode) {
                    1 -> {
                        dn_no_input_1.setText("${blocks[containsSapDN].text}")

                    }
                    2 -> {
                        dn_no_input_2.setText("${blocks[containsSapDN].text}")

                    }
                    3 -> {
                        dn_no_input_3.setText("${blocks[containsSapDN].text}")

                    }
                    4 -> {
                        dn_no_input_4.setText("${blocks[containsSapDN].text}")

                    }
                    5 -> {
                        dn_no_input_5.setText("${blocks[containsSapDN].text}")

                    }
                }

                Log.d("SAP DN Number", "$containsSapDN")
            }

            if ((boundingBox.top >= 370F) && (boundingBox.left >= 290F) && (boundingBox.right <= 350F)) {
                val bottom = boundingBox.bottom
            }

            // Runs after each block. When both indices are set, both errors are cleared and errorN
            // and the busy views hidden; while either is still -1, its layout gets an error,
            // errorN shows and the busy views hide.
            when (requestCode) {
                1 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_1.error = "SAP DN No. not recognized from uploaded PDF"
                        error1.visibility = View.VISIBLE
                        processing1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1) {
                        so_no_layout_1.error = "SAP Order No. not recognized from uploaded PDF"

                        error1.visibility = View.VISIBLE
                        processing1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_1.error = null
                        so_no_layout_1.error = null

                        processing1.visibility = View.GONE
                        error1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    }
                }
                2 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_2.error = "SAP DN No. not recognized from uploaded PDF"
                        error2.visibility = View.VISIBLE
                        processing2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1) {
                        so_no_layout_2.error = "SAP Order No. not recognized from uploaded PDF"

                        error2.visibility = View.VISIBLE
                        processing2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_2.error = null
                        so_no_layout_2.error = null

                        processing2.visibility = View.GONE
                        error2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    }
                }
                3 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_3.error = "SAP DN No. not recognized from uploaded PDF"
                        error3.visibility = View.VISIBLE
                        processing3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1) {
                        so_no_layout_3.error = "SAP Order No. not recognized from uploaded PDF"

                        error3.visibility = View.VISIBLE
                        processing3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_3.error = null
                        so_no_layout_3.error = null

                        processing3.visibility = View.GONE
                        error3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    }
                }
                4 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_4.error = "SAP DN No. not recognized from uploaded PDF"
                        error4.visibility = View.VISIBLE
                        processing4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1) {
                        so_no_layout_4.error = "SAP Order No. not recognized from uploaded PDF"

                        error4.visibility = View.VISIBLE
                        processing4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_4.error = null
                        so_no_layout_4.error = null

                        processing4.visibility = View.GONE
                        error4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    }                }
                5 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_5.error = "SAP DN No. not recognized from uploaded PDF"
                        error5.visibility = View.VISIBLE
                        processing5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1 ) {
                        so_no_layout_5.error = "SAP Order No. not recognized from uploaded PDF"

                        error5.visibility = View.VISIBLE
                        processing5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_5.error = null
                        so_no_layout_5.error = null

                        processing5.visibility = View.GONE
                        error5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    }                }
            }
        }
    }

    /**
     * Handles the text recognition result for the left side of the landscape view: finds the
     * block in the expected screen area, fills the matching product input for the request code,
     * or reports that no product type was recognised.
     */
    private fun processLandscapeLeftTextRecognitionResult(
        leftTexts: Text,
        requestCode: Int
    ) {
        // Initialize a variable to store the Product Type position
        var prodTypeIndex: Int

        // Retrieve the block of text
        val blocks = leftTexts.textBlocks

        // Same early return as the portrait version when nothing was recognised; no error is set.
        if (blocks.size == 0) {
            Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
            return
        }

        // Initialize the prodTypeIndex to -1 indicating "no valid Product Type is found"
        prodTypeIndex = -1

        // Per block, as in the portrait handler: the last block inside the region sets the input,
        // and the error below is set while none has matched and cleared once one does.
        for (i in blocks.indices) {
            val boundingBox = blocks[i].boundingBox

            // Print out the bounding box coordinates in Logcat
            Log.d("LEFT", "No: $i, Bounding box top: ${boundingBox!!.top}")
            Log.d("LEFT", "No: $i, Bounding box left: ${boundingBox.left}")
            Log.d("LEFT", "No: $i, Bounding box right: ${boundingBox.right}")
            Log.d("LEFT", "No: $i, Bounding box bottom: ${boundingBox.bottom}")
            Log.d("LEFT", "No: $i, String: ${blocks[i].text}")

            // Check whether the text block is located in top >= 300, left >= 340, right <= 445 and bottom <= 325
            if (boundingBox.top >= 300 && boundingBox.left >= 340 && boundingBox.right <= 445 && boundingBox.bottom <= 325) {
                // Store the Product Type position
                prodTypeIndex = i

                when (requestCode) {
                    1 -> {
                        product_layout_1.error = null
                        if (blocks[prodTypeIndex].text == "70020771") {
                            product_input_1.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_1.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_1.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_1.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                    2 -> {
                        product_layout_2.error = null
                        if (blocks[prodTypeIndex].text == "70020771") {
                            product_input_2.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_2.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_2.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_2.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                    3 -> {
                        product_layout_3.error = null
                        if (blocks[prodTypeIndex].text == "70020771") {
                            product_input_3.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_3.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_3.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_3.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                    4 -> {
                        product_layout_4.error = null
                        if (blocks[prodTypeIndex].text == "70020771") {
                            product_input_4.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_4.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_4.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_4.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                    5 -> {
                        product_layout_5.error = null
                        if (blocks[prodTypeIndex].text == "70020771") {
                            product_input_5.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_5.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_5.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_5.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                }
                Log.d("Product Type", prodTypeIndex.toString())
            }
            when (requestCode) {
                1 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_1.error = "Product Type not recognized from uploaded PDF"
                    }
                }
                2 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_2.error = "Product Type not recognized from uploaded PDF"
                    }
                }
                3 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_3.error = "Product Type not recognized from uploaded PDF"
                    }
                }
                4 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_4.error = "Product Type not recognized from uploaded PDF"
                    }
                }
                5 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_5.error = "Product Type not recognized from uploaded PDF"
                    }
                }
            }
        }
    }

    /**
     * Landscape counterpart of the portrait right handler. Order No. is taken from a box with top
     * at least 220, left at least 270, right at most 410 and bottom at most 260, DN No. from top
     * at least 260 and bottom at most 290 with the same sides; a block at top 262, left 280, right
     * 400, bottom 285 fills DN No. only.
     */
    private fun processLandscapeRightTextRecognitionResult(rightTexts: Text, requestCode: Int) {
        val blocks = rightTexts.textBlocks
        if (blocks.size == 0) {
            Toast.makeText(this.context, "No text found", Toast.LENGTH_SHORT).show()
            return
        }
        //for landscape
        var indexOfSapOrderNum = -1;
        var indexOfSapDNNum = -1;
        var indexOfServiceOrderNum = -1;

        for (i in blocks.indices) {
            // The !! assumes every block carries a bounding box.
            val bounds = blocks[i].boundingBox!!
            Log.d("RIGHT", "No: $i, Bounding box top: ${bounds.top}")
            Log.d("RIGHT", "No: $i, Bounding box left: ${bounds.left}")
            Log.d("RIGHT", "No: $i, Bounding box right: ${bounds.right}")
            Log.d("RIGHT", "No: $i, Bounding box bottom: ${bounds.bottom}")
            Log.d("RIGHT", "No: $i, String: ${blocks[i].text}")

            // Region of the SAP order number
            if (bounds.top.toFloat() >= 220F
                && bounds.left >= 270F
                && bounds.right <= 410F
                && bounds.bottom <= 260
            ) {
                indexOfSapOrderNum = i
                when (requestCode) {
                    1 -> {
                        so_no_input_1.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                    2 -> {
                        so_no_input_2.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                    3 -> {
                        so_no_input_3.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                    4 -> {
                        so_no_input_4.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                    5 -> {
                        so_no_input_5.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                }

                Log.d("SAP Order Number", indexOfSapOrderNum.toString())
            }

            // Region of the SAP delivery number
            if (bounds.top.toFloat() >= 260F
                && bounds.left >= 270F
                && bounds.right <= 410F
                && bounds.bottom <= 290
            ) {
                indexOfSapDNNum = i
                when (requestCode) {
                    1 -> {
                        dn_no_input_1.setText("${blocks[indexOfSapDNNum].text}")
                    }
                    2 -> {
                        dn_no_input_2.setText("${blocks[indexOfSapDNNum].text}")
                    }
                    3 -> {
                        dn_no_input_3.setText("${blocks[indexOfSapDNNum].text}")
                    }
                    4 -> {
                        dn_no_input_4.setText("${blocks[indexOfSapDNNum].text}")
                    }
                    5 -> {
                        dn_no_input_5.setText("${blocks[indexOfSapDNNum].text}")
                    }
                }
                Log.d("SAP DN Number", indexOfSapDNNum.toString())
            }


            if (bounds.top.toFloat() >= 370F && bounds.left >= 290F
                && bounds.right <= 350F
                && bounds.bottom <= 410
            ) {
                indexOfServiceOrderNum = i
            }


            // Checked after each block. Once an Order No. has been found, the else branch clears
            // both errors and hides errorN, including a DN No. error set just above in the same
            // pass.
            when (requestCode) {
                1 -> {
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_1.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error1.visibility = View.VISIBLE
                        processing1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    }
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_1.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error1.visibility = View.VISIBLE
                        processing1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    } else {
                        dn_no_layout_1.error = null
                        so_no_layout_1.error = null
                        processing1.visibility = View.GONE
                        error1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    }
                }
                2 -> {
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_2.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error2.visibility = View.VISIBLE
                        processing2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    }
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_2.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error2.visibility = View.VISIBLE
                        processing2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    } else {
                        dn_no_layout_2.error = null
                        so_no_layout_2.error = null
                        processing2.visibility = View.GONE
                        error2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    }
                }
                3 -> {
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_3.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error3.visibility = View.VISIBLE
                        processing3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    }
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_3.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error3.visibility = View.VISIBLE
                        processing3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    } else {
                        dn_no_layout_3.error = null
                        so_no_layout_3.error = null
                        processing3.visibility = View.GONE
                        error3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    }
                }
                4 -> {
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_4.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error4.visibility = View.VISIBLE
                        processing4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    }
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_4.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error4.visibility = View.VISIBLE
                        processing4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    } else {
                        dn_no_layout_4.error = null
                        so_no_layout_4.error = null
                        processing4.visibility = View.GONE
                        error4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    }
                }
                5 -> {
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_5.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error5.visibility = View.VISIBLE
                        processing5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    }
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_5.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error5.visibility = View.VISIBLE
                        processing5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    } else {
                        dn_no_layout_5.error = null
                        so_no_layout_5.error = null
                        processing5.visibility = View.GONE
                        error5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Recreates an empty document.jpg in the app's files directory, exposes it through
     * FileProvider and asks the camera to write the photo there. documentimageUri is set before
     * the launch because the getPhoto callback reads it once the camera returns.
     */
    private fun takeDocumentPhoto() {
        val file = File(requireContext().filesDir, "document.jpg")

        if (file.exists()) file.delete()
        file.createNewFile()
        // The authority read from R.string.file_provider must match a provider declared for the
        // app, or getUriForFile throws IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(
            requireContext(),
            getString(R.string.file_provider),
            file
        )
        documentimageUri = fileUri

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT set, the camera writes the full image to that Uri rather than
        // returning it in the result intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, documentimageUri)
        cameraActivityLauncherDocument.launch(takePictureIntent)
    }

    /**
     * Opens the image picker over the shared external image collection; the chosen Uri comes back
     * through getAlbum.
     */
    private fun selectPhotoFromAlbum() {
        val pickIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryActivityLauncherDocument.launch(pickIntent)
    }

    private fun selectPdf() {
        // Opens the document picker for PDFs; the result arrives in onActivityResult, which passes
        // code 12 on to the superclass.
        val photoPickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        photoPickerIntent.type = "application/pdf"
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        // 12 is the request code for the PDF picker result
        startActivityForResult(photoPickerIntent, 12)
    }

    /**
     * Reads the whole file into one byte array sized from its length and returns it as Base64;
     * NO_WRAP keeps the encoded text on a single line.
     */
    @Throws(IOException::class)
    private fun convertPdfToBase64(pdfFile: File): String {
        // Read Document Bits and Encode with base64
        val fis = FileInputStream(pdfFile)
        val byteArray = ByteArray(pdfFile.length().toInt())
        fis.read(byteArray)
        fis.close()
        val base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)

        return base64
    }

    /**
     * Turns a camera or gallery Uri into a Photo for the document grid: the image goes through
     * handlerPhoto's rotateImage, compressImage and convertBitmapToString in that order, and the
     * resulting string is stored under a name taken from Calendar.toString(). Finally document.jpg
     * is deleted, whichever source the image came from.
     */
    private fun saveDocumentImage(uri: Uri) {
        val imageBitmap: Bitmap = handlerPhoto.rotateImage(uri)

        val compressedImage = handlerPhoto.compressImage(imageBitmap)

        val imageString: String = handlerPhoto.convertBitmapToString(compressedImage)

        // Calendar.toString() gives a long description of the current calendar fields, including
        // the time in milliseconds, so successive photos get different names.
        val imageName = Calendar.getInstance().toString()


        val photo = Photo(imageName, imageString)
        Log.d("Test", imageString)
        // Adding through the adapter is what makes checkUploadDocument see the photo.
        recyclerViewAdapterDocument.addPhoto(photo)


        // The camera file is removed once the Photo has been added; takeDocumentPhoto creates a
        // new empty one for the next shot.
        val file = File(requireContext().filesDir, "document.jpg")
        if (file.exists()) file.delete()
    }

    /**
     * Reads the first row of the user table into a Users object; an empty table returns a Users
     * with its default field values. Columns are read by position, 1 to 14 with 5 skipped, so this
     * order must match the table layout. getStringOrNull gives null for a NULL column, and
     * toString() turns that into the text "null".
     */
    fun getUser(): Users {

        val user = Users()
        val cursor: Cursor = handlerDatabase.getAllData("user")
        // moveToFirst returns false on an empty result, so the fields keep their defaults.
        if (cursor.moveToFirst()) {
            user.id = cursor.getStringOrNull(1).toString()
            user.username = cursor.getStringOrNull(2).toString()
            user.password = cursor.getStringOrNull(3).toString()
            user.full_name = cursor.getStringOrNull(4).toString()
            user.session_token = cursor.getStringOrNull(6).toString()
            user.fcm_token = cursor.getStringOrNull(7).toString()
            user.location_id = cursor.getStringOrNull(8).toString()
            user.location_name = cursor.getStringOrNull(9).toString()
            user.latitude = cursor.getStringOrNull(10).toString()
            user.longitude = cursor.getStringOrNull(11).toString()
            user.consignee_no = cursor.getStringOrNull(12).toString()
            user.acc_no = cursor.getStringOrNull(13).toString()
            user.version_no = cursor.getStringOrNull(14).toString()
        }
        // The cursor is closed on both paths before returning.
        cursor.close()
        Log.d("Data", "User record loaded")
        return user
    }

    /**
     * Shows section cards 1 to n for n compartments, capped at five: with 3 compartments, sections
     * 1 to 3 show and 4 and 5 hide. An empty list matches no branch and leaves the cards as they
     * were.
     */
    private fun showCardDynamic(){
        if(compartmentList.size == 1){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.GONE
            section_3.visibility = View.GONE
            section_4.visibility = View.GONE
            section_5.visibility = View.GONE
        }

        if(compartmentList.size == 2){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.VISIBLE
            section_3.visibility = View.GONE
            section_4.visibility = View.GONE
            section_5.visibility = View.GONE
        }
        if(compartmentList.size == 3){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.VISIBLE
            section_3.visibility = View.VISIBLE
            section_4.visibility = View.GONE
            section_5.visibility = View.GONE
        }

        if(compartmentList.size == 4){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.VISIBLE
            section_3.visibility = View.VISIBLE
            section_4.visibility = View.VISIBLE
            section_5.visibility = View.GONE
        }

        if(compartmentList.size >=5){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.VISIBLE
            section_3.visibility = View.VISIBLE
            section_4.visibility = View.VISIBLE
            section_5.visibility = View.VISIBLE
        }
    }

    /**
     * Builds and posts the delivery request. Items come from getDnItem; if it returns an empty
     * string, nothing is sent and no message is shown. The body carries the user's ids and token,
     * the date, the selected vehicle, the trip text, the document images and the items, and the
     * reply is handled on a background coroutine.
     */
    private fun saveRecord() {
        val itemString = getDnItem()
        val documentPhotoBase64Array = JSONArray()
        // Every photo's base64 from documentPhotoList is added in list order.
        for (item in documentPhotoList) {
            val base64 = item.base64
            documentPhotoBase64Array.put(base64)
        }

        if (itemString != "") {
            // The URL is the api_url_main and api_version strings joined directly with
            // save_record.php, with no separator added between them.
            val urlstr =
                resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "save_record.php"

            val postObject = JSONObject()
            postObject.put("user_id", users.id)
            postObject.put("session_token", users.session_token)
            postObject.put("location_id", users.location_id)
            postObject.put("location_name", users.location_name)
            postObject.put("consignee_no", users.consignee_no)
            postObject.put("acc_no", users.acc_no)
            postObject.put("delivery_date", select_date.text.toString())

            postObject.put("vehicle_id", vehicle!!.id)
            postObject.put("vehicle_no", vehicle!!.vehicle_no)
            postObject.put("trip", trip_input.text.toString())
            postObject.put("document_json", documentPhotoBase64Array)

            // itemString is the JSON array text from getDnItem, parsed back into a JSONArray so it
            // is nested as an array rather than as a quoted string.
            var itemArray = JSONArray(itemString)
            postObject.put("items", itemArray)

            Log.w("POSTDATA", postObject.toString())

            // The network call runs on Dispatchers.IO inside lifecycleScope, so it is cancelled if
            // the fragment's lifecycle is destroyed before it finishes.
            lifecycleScope.launch(Dispatchers.IO) {
                val result = handlerApi.httpPost(urlstr, postObject)
                // Index 1 of the result is treated as the response body and index 0 as the session
                // status.
                val jsonString = result[1]
                Log.w("RESULT", jsonString)

                val sessionStatus = result[0]
                Log.d("SESSION JSON", sessionStatus)
                // An "EXPIRED" session status logs the user out and closes the hosting activity,
                // whatever the response body holds.
                if (sessionStatus == "YES") {
                    try {
                        // The body must be an object holding a status object; malformed text or a
                        // missing status object throws JSONException here, which is only logged.
                        val dataObject = JSONObject(jsonString)
                        val statusObject = dataObject.getJSONObject("status")

                        // Views may only be touched on the main thread, so the toast and
                        // visibility changes are posted there.
                        requireActivity().runOnUiThread {
                            handlerAlert.setToast(statusObject.getString("message"))

                            // Only status YES swaps the form for the order-created panel; any
                            // other status shows its message and leaves the form as it is.
                            if (statusObject.getString("status") == "YES") {
                                bottomFragmentOrderCreated.visibility = View.VISIBLE
                                requestForm.visibility = View.GONE
                            }
                        }
                    } catch (err: JSONException) {
                        Log.e("ERROR", err.toString())
                    }
                } else if (sessionStatus == "EXPIRED") {
                    // Session statuses other than YES and EXPIRED are ignored, with no message to
                    // the user.
                    session.LogoutUser()
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Returns false, with a toast, when compartment input 1 holds the same text as any of inputs 2
     * to 5; empty inputs never count as a match. Example: inputs "A", "", "A", "B", "" fail
     * because input 3 equals input 1.
     */
    private fun checkDuplicateCompartment(): Boolean {
        var status: Boolean = true
        val inputValues = arrayListOf<String>()
        inputValues.clear()

        inputValues.add(compartment_input_1.text.toString())
        inputValues.add(compartment_input_2.text.toString())
        inputValues.add(compartment_input_3.text.toString())
        inputValues.add(compartment_input_4.text.toString())
        inputValues.add(compartment_input_5.text.toString())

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
     * Returns false when no date is set or when it is before today, setting an error on
     * select_date_layout and showing a toast for the reason.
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
        // Today is formatted with the same zero-padded yyyy-MM-dd pattern, so plain string
        // comparison orders the two values as calendar days; a negative result means the chosen
        // day is earlier than today.
        var now: String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        var res = s.compareTo(now)

        if (res < 0) {
            // An empty date also compares below today; this guard keeps it to the single "Please
            // select" message set above.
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
     * Returns false when the vehicle or trip text is empty, each with its own layout error and
     * toast, or when all five DN No. inputs are empty, which only shows a toast. All three checks
     * run, so several toasts may queue.
     */
    private fun checkVehicleAndTrip(): Boolean {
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

        // At least one section must have a DN No.; whether that section is otherwise complete is
        // left to checkFormFilled.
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

    /**
     * Counts the items in the document grid's adapter; this is the only check that looks at the
     * attached photos.
     */
    private fun checkUploadDocument(): Boolean {
        var status: Boolean = true

        // With a null adapter the comparison is false and the check passes; onCreateDialog always
        // sets the adapter.
        if (recycler_view_document.adapter?.itemCount == 0) {
            status = false
            Toast.makeText(context, "Please upload at least 1 document", Toast.LENGTH_SHORT).show()
        }

        return status
    }

    /**
     * For each visible section, once any of its four fields (DN No., Order No., product,
     * compartment) has text, the other three are required and each empty one gets its own layout
     * error. A section with all four empty, or a hidden section, passes. Example: section 2 with
     * only a product chosen fails with errors on DN No., Order No. and compartment.
     */
    private fun checkFormFilled(): Boolean {

        var readyToSend = true

        if(section_1.visibility == View.VISIBLE) {

            // The four blocks overlap, so a missing field may have its error set more than once;
            // the message is the same each time.
            if(dn_no_input_1.text.toString() != "") {
                if(so_no_input_1.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_1.error = "Please input SAP Order No."
                }
                if(product_input_1.text.toString() == "") {
                    readyToSend = false
                    product_layout_1.error = "Please select a product type"
                }
                if(compartment_input_1.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_1.error = "Please select a compartment"
                }
            }

            if(so_no_input_1.text.toString() != "") {
                if(dn_no_input_1.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_1.error = "Please input SAP DN No."
                }
                if(product_input_1.text.toString() == "") {
                    readyToSend = false
                    product_layout_1.error = "Please select a product type"
                }
                if(compartment_input_1.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_1.error = "Please select a compartment"
                }
            }

            if(product_input_1.text.toString() != "") {
                if(dn_no_input_1.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_1.error = "Please input SAP DN No."
                }
                if(so_no_input_1.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_1.error = "Please input SAP Order No."
                }
                if(compartment_input_1.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_1.error = "Please select a compartment"
                }
            }

            if(compartment_input_1.text.toString() != "") {
                if(dn_no_input_1.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_1.error = "Please input SAP DN No."
                }
                if(so_no_input_1.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_1.error = "Please input SAP Order No."
                }
                if(product_input_1.text.toString() == "") {
                    readyToSend = false
                    product_layout_1.error = "Please select a product type"
                }
            }

        }

        if(section_2.visibility == View.VISIBLE) {

            if(dn_no_input_2.text.toString() != "") {
                if(so_no_input_2.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_2.error = "Please input SAP Order No."
                }
                if(product_input_2.text.toString() == "") {
                    readyToSend = false
                    product_layout_2.error = "Please select a product type"
                }
                if(compartment_input_2.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }

            if(so_no_input_2.text.toString() != "") {
                if(dn_no_input_2.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_2.error = "Please input SAP DN No."
                }
                if(product_input_2.text.toString() == "") {
                    readyToSend = false
                    product_layout_2.error = "Please select a product type"
                }
                if(compartment_input_2.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }

            if(product_input_2.text.toString() != "") {
                if(dn_no_input_2.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_2.error = "Please input SAP DN No."
                }
                if(so_no_input_2.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_2.error = "Please input SAP Order No."
                }
                if(compartment_input_2.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }

            if(compartment_input_2.text.toString() != "") {
                if(dn_no_input_2.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_2.error = "Please input SAP DN No."
                }
                if(so_no_input_2.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_2.error = "Please input SAP Order No."
                }
                if(product_input_2.text.toString() == "") {
                    readyToSend = false
                    product_layout_2.error = "Please select a product type"
                }
            }

        }

        if(section_3.visibility == View.VISIBLE) {

            if(dn_no_input_3.text.toString() != "") {
                if(so_no_input_3.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_3.error = "Please input SAP Order No."
                }
                if(product_input_3.text.toString() == "") {
                    readyToSend = false
                    product_layout_3.error = "Please select a product type"
                }
                if(compartment_input_3.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }

            if(so_no_input_3.text.toString() != "") {
                if(dn_no_input_3.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_3.error = "Please input SAP DN No."
                }
                if(product_input_3.text.toString() == "") {
                    readyToSend = false
                    product_layout_3.error = "Please select a product type"
                }
                if(compartment_input_3.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }

            if(product_input_3.text.toString() != "") {
                if(dn_no_input_3.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_3.error = "Please input SAP DN No."
                }
                if(so_no_input_3.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_3.error = "Please input SAP Order No."
                }
                if(compartment_input_3.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }

            if(compartment_input_3.text.toString() != "") {
                if(dn_no_input_3.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_3.error = "Please input SAP DN No."
                }
                if(so_no_input_3.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_3.error = "Please input SAP Order No."
                }
                if(product_input_3.text.toString() == "") {
                    readyToSend = false
                    product_layout_3.error = "Please select a product type"
                }
            }

        }

        if(section_4.visibility == View.VISIBLE) {

            if(dn_no_input_4.text.toString() != "") {
                if(so_no_input_4.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_4.error = "Please input SAP Order No."
                }
                if(product_input_4.text.toString() == "") {
                    readyToSend = false
                    product_layout_4.error = "Please select a product type"
                }
                if(compartment_input_4.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }

            if(so_no_input_4.text.toString() != "") {
                if(dn_no_input_4.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_4.error = "Please input SAP DN No."
                }
                if(product_input_4.text.toString() == "") {
                    readyToSend = false
                    product_layout_4.error = "Please select a product type"
                }
                if(compartment_input_4.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }

            if(product_input_4.text.toString() != "") {
                if(dn_no_input_4.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_4.error = "Please input SAP DN No."
                }
                if(so_no_input_4.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_4.error = "Please input SAP Order No."
                }
                if(compartment_input_4.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }

            if(compartment_input_4.text.toString() != "") {
                if(dn_no_input_4.text.toString() == "") {
                    dn_no_layout_4.error = "Please input SAP DN No."
                }
                if(so_no_input_4.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_4.error = "Please input SAP Order No."
                }
                if(product_input_4.text.toString() == "") {
                    readyToSend = false
                    product_layout_4.error = "Please select a product type"
                }
            }

        }

        if(section_5.visibility == View.VISIBLE) {

            if(dn_no_input_5.text.toString() != "") {
                if(so_no_input_5.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_5.error = "Please input SAP Order No."
                }
                if(product_input_5.text.toString() == "") {
                    readyToSend = false
                    product_layout_5.error = "Please select a product type"
                }
                if(compartment_input_5.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }

            if(so_no_input_5.text.toString() != "") {
                if(dn_no_input_5.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_5.error = "Please input SAP DN No."
                }
                if(product_input_5.text.toString() == "") {
                    readyToSend = false
                    product_layout_5.error = "Please select a product type"
                }
                if(compartment_input_5.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }

            if(product_input_5.text.toString() != "") {
                if(dn_no_input_5.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_5.error = "Please input SAP DN No."
                }
                if(so_no_input_5.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_5.error = "Please input SAP Order No."
                }
                if(compartment_input_5.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }

            if(compartment_input_5.text.toString() != "") {
                if(dn_no_input_5.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_5.error = "Please input SAP DN No."
                }
                if(so_no_input_5.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_5.error = "Please input SAP Order No."
                }
                if(product_input_5.text.toString() == "") {
                    readyToSend = false
                    product_layout_5.error = "Please select a product type"
                }
            }

        }

        return readyToSend
    }

    /**
     * Builds the items array from sections whose four fields are all filled, in order 1 to 5,
     * regardless of section visibility. Returns the array's JSON text, or an empty string when no
     * section qualifies.
     */
    private fun getDnItem(): String {

        val _itemArray = JSONArray()

        if (
            dn_no_input_1.text.toString() != ""
            && so_no_input_1.text.toString() != ""
            && compartment_input_1.text.toString() != ""
            && product_input_1.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_1.text.toString())
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_1.text.toString())
            // product_code is always sent empty; the full product dropdown label, code included,
            // goes in product_type.
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_1.text.toString())
            // quantity carries the compartment label as chosen, such as "C2 (5000 Litres)", not a
            // bare number.
            _itemObj.put("quantity", compartment_input_1.text.toString())
            _itemArray.put(_itemObj)
        }

        if (
            dn_no_input_2.text.toString() != ""
            && so_no_input_2.text.toString() != ""
            && compartment_input_2.text.toString() != ""
            && product_input_2.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_2.text.toString())
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_2.text.toString())
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_2.text.toString())
            _itemObj.put("quantity", compartment_input_2.text.toString())
            _itemArray.put(_itemObj)
        }

        if (
            dn_no_input_3.text.toString() != ""
            && so_no_input_3.text.toString() != ""
            && compartment_input_3.text.toString() != ""
            && product_input_3.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_3.text.toString())
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_3.text.toString())
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_3.text.toString())
            _itemObj.put("quantity", compartment_input_3.text.toString())
            _itemArray.put(_itemObj)
        }

        if (
            dn_no_input_4.text.toString() != ""
            && so_no_input_4.text.toString() != ""
            && compartment_input_4.text.toString() != ""
            && product_input_4.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_4.text.toString())
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_4.text.toString())
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_4.text.toString())
            _itemObj.put("quantity", compartment_input_4.text.toString())
            _itemArray.put(_itemObj)
        }

        if (
            dn_no_input_5.text.toString() != ""
            && so_no_input_5.text.toString() != ""
            && compartment_input_5.text.toString() != ""
            && product_input_5.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_5.text.toString())
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_5.text.toString())
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_5.text.toString())
            _itemObj.put("quantity", compartment_input_5.text.toString())
            _itemArray.put(_itemObj)
        }

        var dnItems = ""
        // An empty string, not "[]", signals no items, which saveRecord checks before sending.
        if (_itemArray.length() > 0) dnItems = _itemArray.toString()

        return dnItems

    }

    // INTERFACE callback.
    interface FileSelectionCallback {
        fun onPdfFileSelected(fileUri: Uri)
    }

    /**
     * Posts the user, session token, location, delivery date and vehicle number to
     * check_tanker_trip.php and updates trip_availablity and the trip list from the reply. The
     * date and vehicle are read from the inputs at call time, so the vehicle text must already be
     * set, as it is when onVehicleSelected calls this.
     */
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
            // An empty date field is sent as an empty string; the server reply then decides what
            // is shown.
            put("delivery_date", select_date.text.toString())
            put("vehicle_no", vehicle_input.text.toString())
        }

        // Runs the request off the main thread; only the view and adapter updates switch back to
        // Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // Call the HTTP POST method
            val results = handlerApi.httpPost(urlstr, postObject)
            val jsonString = results[1]  // results[1] holds the JSON response

            try {
                val dataObject = JSONObject(jsonString)
                val statusObject = dataObject.getJSONObject("status")
                // Status YES means the reply also holds message and unavailableTrips; any other
                // status shows the message and offers every trip.
                val areEqual = statusObject.getString("status") == "YES"
                // Views and the adapter are only touched on the main thread
                withContext(Dispatchers.Main) {
                    if (areEqual) {
                        // Get the message and update tripAvailability TextView
                        val tripAvailabilityMessage = statusObject.getString("message")
                        // Stored on the fragment before processUnavailableTrips runs, because that
                        // method reads the field rather than taking a parameter.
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
                // A malformed reply is only logged; the list already filled by resetTripAdapter
                // stays as it is.
                Log.e("ERROR", e.toString())  // Handle JSON parsing errors
            }
        }
    }

    /**
     * Rebuilds the trip list as Trip 1 to Trip total_trip and, when unavailableTrips has content,
     * drops every trip whose number appears in it. Example: total_trip 4 with unavailableTrips "2,
     * 3" splits and trims to ["2", "3"] and leaves Trip 1 and Trip 4.
     */
    private fun processUnavailableTrips() {
        // Handle the unavailable trips, updating the trip adapter accordingly
        if (!unavailableTrips.isNullOrEmpty()) {
            val trips = unavailableTrips!!.split(",").map { it.trim() }
            Log.d("UnavailableTrips", trips.toString())

            // Logic to update trip list to exclude unavailable trips
            val allTrips = ArrayList<String>()
            // total_trip is converted with toInt; a value of 0 gives an empty range and so an
            // empty list.
            for (i in 1..vehicle!!.total_trip.toInt()) {
                allTrips.add("Trip $i")
            }

            // Matching compares the whole "Trip N" text, so an entry "02" would not remove Trip 2.
            val filteredTrips = allTrips
                .filter { trip -> !trips.any { unavailable -> trip == "Trip $unavailable" } }
            // Clearing and refilling the existing adapter keeps the instance trip_input already
            // uses; notifyDataSetChanged makes the dropdown redraw.
            tripAdapter.clear()
            tripAdapter.addAll(filteredTrips)
            tripAdapter.notifyDataSetChanged()
        } else {
            val allTrips = ArrayList<String>()
            for (i in 1..vehicle!!.total_trip.toInt()) {
                allTrips.add("Trip $i")
            }
            tripAdapter.clear()
            tripAdapter.addAll(allTrips)
            tripAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Offers every trip from Trip 1 to Trip total_trip, ignoring availability; called at the end
     * of onVehicleSelected and when the server check does not answer YES.
     */
    private fun resetTripAdapter() {
        val allTrips = ArrayList<String>()
        for (i in 1..vehicle!!.total_trip.toInt()) {
            allTrips.add("Trip $i")
        }
        tripAdapter.clear()
        tripAdapter.addAll(allTrips)
        tripAdapter.notifyDataSetChanged()
    }

    /**
     * The checks run left to right and stop at the first false, so later checks show no errors
     * until the earlier ones pass; saveRecord is reached only when all five return true.
     */
    private fun createNewDelivery() {
        if (checkSelectedDate() && checkVehicleAndTrip() && checkFormFilled()
            && checkDuplicateCompartment() && checkUploadDocument()) {
            saveRecord()
        }
    }

    companion object {
        /**
         * Request codes 1 to 5 tie a PDF pick to its section; onActivityResult and
         * processButtonClick map them back to that section's views.
         */
        const val REQUEST_CODE_BUTTON1 = 1
        const val REQUEST_CODE_BUTTON2 = 2
        const val REQUEST_CODE_BUTTON3 = 3
        const val REQUEST_CODE_BUTTON4 = 4
        const val REQUEST_CODE_BUTTON5 = 5
        const val REQUEST_CODE_PDF = 6

        /**
         * Copies section 2's Order No. and DN No. into the section named by sectionName and closes
         * the dialog. Companion functions have no instance, so the fragment comes in as a
         * parameter; there is no Section 2 branch.
         */
        private fun autoFillFromSection2(sectionName: String, fragment: BottomFragmentNewDeliveryv3, dialog: Dialog, view: View) {
            when (sectionName) {
                "Section 1" -> {
                    fragment.so_no_input_1.setText(fragment.so_no_input_2.text.toString())
                    fragment.dn_no_input_1.setText(fragment.dn_no_input_2.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 2", Toast.LENGTH_SHORT).show()
                }
                "Section 3" -> {
                    fragment.so_no_input_3.setText(fragment.so_no_input_2.text.toString())
                    fragment.dn_no_input_3.setText(fragment.dn_no_input_2.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 2", Toast.LENGTH_SHORT).show()
                }
                "Section 4" -> {
                    fragment.so_no_input_4.setText(fragment.so_no_input_2.text.toString())
                    fragment.dn_no_input_4.setText(fragment.dn_no_input_2.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 2", Toast.LENGTH_SHORT).show()
                }
                "Section 5" -> {
                    fragment.so_no_input_5.setText(fragment.so_no_input_2.text.toString())
                    fragment.dn_no_input_5.setText(fragment.dn_no_input_2.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 2", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Same copy as autoFillFromSection2 with section 3 as the source; there is no Section 3
         * branch.
         */
        private fun autoFillFromSection3(sectionName: String, fragment: BottomFragmentNewDeliveryv3, dialog: Dialog, view: View) {
            when (sectionName) {
                "Section 1" -> {
                    fragment.so_no_input_1.setText(fragment.so_no_input_3.text.toString())
                    fragment.dn_no_input_1.setText(fragment.dn_no_input_3.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 3", Toast.LENGTH_SHORT).show()
                }
                "Section 2" -> {
                    fragment.so_no_input_2.setText(fragment.so_no_input_3.text.toString())
                    fragment.dn_no_input_2.setText(fragment.dn_no_input_3.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 3", Toast.LENGTH_SHORT).show()
                }
                "Section 4" -> {
                    fragment.so_no_input_4.setText(fragment.so_no_input_3.text.toString())
                    fragment.dn_no_input_4.setText(fragment.dn_no_input_3.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 3", Toast.LENGTH_SHORT).show()
                }
                "Section 5" -> {
                    fragment.so_no_input_5.setText(fragment.so_no_input_3.text.toString())
                    fragment.dn_no_input_5.setText(fragment.dn_no_input_3.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 3", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Same copy with section 4 as the source; there is no Section 4 branch.
         */
        private fun autoFillFromSection4(sectionName: String, fragment: BottomFragmentNewDeliveryv3, dialog: Dialog, view: View) {
            when (sectionName) {
                "Section 1" -> {
                    fragment.so_no_input_1.setText(fragment.so_no_input_4.text.toString())
                    fragment.dn_no_input_1.setText(fragment.dn_no_input_4.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 4", Toast.LENGTH_SHORT).show()
                }
                "Section 2" -> {
                    fragment.so_no_input_2.setText(fragment.so_no_input_4.text.toString())
                    fragment.dn_no_input_2.setText(fragment.dn_no_input_4.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 4", Toast.LENGTH_SHORT).show()
                }
                "Section 3" -> {
                    fragment.so_no_input_3.setText(fragment.so_no_input_4.text.toString())
                    fragment.dn_no_input_3.setText(fragment.dn_no_input_4.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 4", Toast.LENGTH_SHORT).show()
                }
                "Section 5" -> {
                    fragment.so_no_input_5.setText(fragment.so_no_input_4.text.toString())
                    fragment.dn_no_input_5.setText(fragment.dn_no_input_4.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 4", Toast.LENGTH_SHORT).show()
                }
            }
        }


        /**
         * Focus handler for DN No. 4: gaining focus hides its error, losing focus hides the
         * keyboard and clears focus from the layout. The helpers below do the same for DN No. 5
         * and every compartment, Order No. and product field.
         */
        private fun onDnNoLayout4Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.dn_no_layout_4.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.dn_no_layout_4.clearFocus()
            }
        }

        private fun onDnNoLayout5Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.dn_no_layout_5.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.dn_no_layout_5.clearFocus()
            }
        }

        private fun onCompartmentLayout1Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_1.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_1.clearFocus()
            }
        }

        private fun onCompartmentLayout2Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_2.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_2.clearFocus()
            }
        }

        private fun onCompartmentLayout3Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_3.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_3.clearFocus()
            }
        }

        private fun onCompartmentLayout4Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_4.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_4.clearFocus()
            }
        }

        private fun onCompartmentLayout5Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_5.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_5.clearFocus()
            }
        }

        private fun onSoNoLayout1Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_1.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_1.clearFocus()
            }
        }

        private fun onSoNoLayout2Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_2.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_2.clearFocus()
            }
        }

        private fun onSoNoLayout3Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_3.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_3.clearFocus()
            }
        }

        private fun onSoNoLayout4Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_4.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_4.clearFocus()
            }
        }

        private fun onSoNoLayout5Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_5.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_5.clearFocus()
            }
        }

        private fun onProductLayout1Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_1.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_1.clearFocus()
            }
        }

        private fun onProductLayout2Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_2.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_2.clearFocus()
            }
        }

        private fun onProductLayout3Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_3.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_3.clearFocus()
            }
        }

        private fun onProductLayout4Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_4.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_4.clearFocus()
            }
        }

        private fun onProductLayout5Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_5.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_5.clearFocus()
            }
        }

        /**
         * Forwards a successful left-side portrait recognition to the fragment's handler; codes 1
         * to 5 all make the same call and any other code is dropped without effect.
         */
        private fun processButtonClickPortraitLeft(requestCode: Int, BottomFragmentNewDeliveryv3:BottomFragmentNewDeliveryv3, leftText: Text){
            when (requestCode){
                1 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText,requestCode )
                2 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText, requestCode)
                3 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText, requestCode)
                4 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText, requestCode)
                5 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText, requestCode)
            }

        }
        /**
         * A failed left recognition only prints a stack trace; the product input and its error are
         * not updated.
         */
        private fun processButtonClickPortraitLeftError(e: Exception) {
            e.printStackTrace()
        }
        /**
         * Landscape counterpart of the forwarder above, with the same handling of request codes.
         */
        private fun processButtonClickLandscapeLeft(requestCode: Int, BottomFragmentNewDeliveryv3:BottomFragmentNewDeliveryv3, leftText: Text){
            when (requestCode){
                1 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)
                2 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)
                3 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)
                4 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)
                5 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)

            }
        }
        private fun processButtonClickLandscapeLeftError(e: Exception) {
            e.printStackTrace()
        }
        /**
         * Forwards the right-side portrait result; this handler is where the section's busy views
         * are hidden, so when it is not reached they stay visible.
         */
        private fun processButtonClickPortraitRight(requestCode: Int, BottomFragmentNewDeliveryv3:BottomFragmentNewDeliveryv3, rightText: Text){
            when (requestCode){
                1 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
                2 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
                3 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
                4 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
                5 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
            }

        }
        private fun processButtonClickPortraitRightError(e: Exception) {
            e.printStackTrace()
        }
        /**
         * Forwards the right-side landscape result with the same request-code handling.
         */
        private fun processButtonClickLandscapeRight(requestCode: Int, BottomFragmentNewDeliveryv3:BottomFragmentNewDeliveryv3, rightText: Text){
            when (requestCode) {
                1 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
                2 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
                3 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
                4 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
                5 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
            }

        }
        /**
         * A failed right recognition only prints a stack trace, leaving the section's processing
         * text and progress bar shown.
         */
        private fun processButtonClickLandscapeRightError(e: Exception) {
            e.printStackTrace()
        }
    }
}
