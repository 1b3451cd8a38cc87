package my.com.galridex.customer.fragments

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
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

/**
 * Bottom sheet for creating a new delivery request.
 */
class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {
    // Handler
    lateinit var handlerAlert: HandlerAlert
    /**
     * Reading any lateinit handler before it is assigned throws
     * UninitializedPropertyAccessException. These must be set up before any view callback uses
     * them.
     */
    lateinit var handlerApi: HandlerApi
    lateinit var handlerFiles: HandlerFiles
    lateinit var handlerPhoto: HandlerPhoto
    lateinit var handlerUtilities: HandlerUtilities
    lateinit var handlerDatabase: HandlerDatabase

    /**
     * This is lateinit like the handlers, so the same rule applies: assign it before first use.
     */
    private lateinit var session: SessionManager

    // Global variable
    private lateinit var users: Users
    lateinit var handler: Handler
    /**
     * This is typed to FrameLayout, the container type the bottom sheet behavior is read from.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    // Array
    private var vehicleList: ArrayList<Vehicle?>? = null
    /**
     * The elements are nullable to match vehicleList. Code that reads them must expect null
     * entries as well as a null list.
     */
    private var vehicleNameList: ArrayList<String?>? = null
    private var compartmentList: ArrayList<String>? = null

    // Trip Adapter
    private lateinit var tripAdapter: ArrayAdapter<String>

    // Document Recycler View
    private var recycler_view_document: RecyclerView? = null
    private var recyclerViewAdapterDocument: PhotoRecyclerViewAdapter? = null

    // Document
    private val REQUEST_PERMISSION_CODE = 123
    /**
     * This stays null until first assigned, which is distinct from an empty list of photos.
     */
    private var documentPhotoList: ArrayList<Photo>? = null
    /**
     * This holds PDF entries as strings, unlike documentPhotoList, which holds Photo objects.
     */
    private var documentPDFList: ArrayList<String>? = null
    private var unavailableTrips: String? = null
    private val REQUEST_CODE_FILE_PICKER = 123

    // Bottom Sheet
    private var bottomSheet: BottomSheetDialog? = null
    private var requestForm: LinearLayout? = null
    private var bottomFragmentOrderCreated: FrameLayout? = null

    // Bottom Fragment
    private var imageViewLeft1: ImageView? = null
    /**
     * The left and right image views, progress bars, error texts, processing texts and autofill
     * buttons each come as five numbered copies. The number ties every widget to the form slot
     * with the same number.
     */
    private var imageViewLeft2: ImageView? = null
    private var imageViewLeft3: ImageView? = null
    private var imageViewLeft4: ImageView? = null
    private var imageViewLeft5: ImageView? = null

    private var imageViewRight1: ImageView? = null
    private var imageViewRight2: ImageView? = null
    private var imageViewRight3: ImageView? = null
    private var imageViewRight4: ImageView? = null
    private var imageViewRight5: ImageView? = null

    private var progressBar1: ProgressBar? = null
    private var progressBar2: ProgressBar? = null
    private var progressBar3: ProgressBar? = null
    private var progressBar4: ProgressBar? = null
    private var progressBar5: ProgressBar? = null

    private var error1: TextView? = null
    private var error2: TextView? = null
    private var error3: TextView? = null
    private var error4: TextView? = null
    private var error5: TextView? = null

    private var processing1: TextView? = null
    private var processing2: TextView? = null
    private var processing3: TextView? = null
    private var processing4: TextView? = null
    private var processing5: TextView? = null

    // Autofill
    private var autofill1: MaterialButton? = null
    private var autofill2: MaterialButton? = null
    private var autofill3: MaterialButton? = null
    private var autofill4: MaterialButton? = null
    private var autofill5: MaterialButton? = null


    // Single Multi Radio
    private var radioGroup: RadioGroup? = null
    /**
     * There are exactly two radio choices, single and multi, inside one RadioGroup, so checking
     * one clears the other.
     */
    private var radioButtonSingle: RadioButton? = null
    private var radioButtonMulti: RadioButton? = null

    //Vehicle
    private var vehicle: Vehicle? = null
    private var vehicle_layout: TextInputLayout? = null
    private var vehicle_input: AutoCompleteTextView? = null
    //Trips
    private var trip_layout: TextInputLayout? = null
    private var trip_input: AutoCompleteTextView? = null
    /**
     * This text view sits apart from the trip input and its layout.
     */
    private var trip_availablity: TextView? = null

    //DN SO No

    private var so_no_layout_1: TextInputLayout? = null
    /**
     * Each SO number field pairs with the section card of the same number. Slot N's section card,
     * SO field, DN field, OCR button, product, compartment and clear buttons are all indexed by N,
     * from 1 to 5.
     */
    private var so_no_input_1: TextInputEditText? = null
    private var section_1: MaterialCardView? = null

    private var so_no_layout_2: TextInputLayout? = null
    private var so_no_input_2: TextInputEditText? = null
    private var section_2: MaterialCardView? = null

    private var so_no_layout_3: TextInputLayout? = null
    private var so_no_input_3: TextInputEditText? = null
    private var section_3: MaterialCardView? = null

    private var so_no_layout_4: TextInputLayout? = null
    private var so_no_input_4: TextInputEditText? = null
    private var section_4: MaterialCardView? = null

    private var so_no_layout_5: TextInputLayout? = null
    private var so_no_input_5: TextInputEditText? = null
    private var section_5: MaterialCardView? = null

    private var dn_no_layout_1: TextInputLayout? = null
    private var dn_no_input_1: TextInputEditText? = null
    /**
     * Each OCR button shares its number with the DN field in the same slot.
     */
    private var ocr_1: MaterialButton? = null

    private var dn_no_layout_2: TextInputLayout? = null
    private var dn_no_input_2: TextInputEditText? = null
    private var ocr_2: MaterialButton? = null

    private var dn_no_layout_3: TextInputLayout? = null
    private var dn_no_input_3: TextInputEditText? = null
    private var ocr_3: MaterialButton? = null

    private var dn_no_layout_4: TextInputLayout? = null
    private var dn_no_input_4: TextInputEditText? = null
    private var ocr_4: MaterialButton? = null

    private var dn_no_layout_5: TextInputLayout? = null
    private var dn_no_input_5: TextInputEditText? = null
    private var ocr_5: MaterialButton? = null


    //Product
    private var product_layout_1: TextInputLayout? = null
    /**
     * Product inputs are AutoCompleteTextView fields, and each pairs with the layout of the same
     * number.
     */
    private var product_input_1: AutoCompleteTextView? = null
    private var product_layout_2: TextInputLayout? = null
    private var product_input_2: AutoCompleteTextView? = null
    private var product_layout_3: TextInputLayout? = null
    private var product_input_3: AutoCompleteTextView? = null
    private var product_layout_4: TextInputLayout? = null
    private var product_input_4: AutoCompleteTextView? = null
    private var product_layout_5: TextInputLayout? = null
    private var product_input_5: AutoCompleteTextView? = null

    // Compartment 1
    private var compartment_layout_1: TextInputLayout? = null
    /**
     * Compartments follow the same one-to-five numbering as products and SO or DN fields.
     */
    private var compartment_input_1: AutoCompleteTextView? = null
    // Compartment 2
    private var compartment_layout_2: TextInputLayout? = null
    private var compartment_input_2: AutoCompleteTextView? = null
    private var compartment_layout_3: TextInputLayout? = null
    private var compartment_input_3: AutoCompleteTextView? = null
    private var compartment_layout_4: TextInputLayout? = null
    private var compartment_input_4: AutoCompleteTextView? = null
    private var compartment_layout_5: TextInputLayout? = null
    private var compartment_input_5: AutoCompleteTextView? = null

    //Delivery Date
    private var select_date_layout: TextInputLayout? = null
    private var select_date: TextInputEditText? = null
    /**
     * The date dialog is held nullable, so it can be created on demand and reused.
     */
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Each clear control resets the compartment of the matching number.
     */
    private var clearCompartment1: TextView? = null
    private var clearCompartment2: TextView? = null
    private var clearCompartment3: TextView? = null
    private var clearCompartment4: TextView? = null
    private var clearCompartment5: TextView? = null

    /**
     * Each clear control resets the product of the matching number.
     */
    private var clearProduct1: TextView? = null
    private var clearProduct2: TextView? = null
    private var clearProduct3: TextView? = null
    private var clearProduct4: TextView? = null
    private var clearProduct5: TextView? = null

    //Close
    private var closeButton: ImageView? = null
    private var check_mark_anim: ImageView? = null
    private var testing_image: ImageView? = null
    private var dismiss_button: MaterialButton? = null
    //Submit
    private var submit_delivery_button: MaterialButton? = null
    private var location_name: TextView? = null
    private var upload_document_button: FloatingActionButton? = null
    private var take_photo_button: FloatingActionButton? = null
    private var documentUploadTitle: TextView? = null

    //Document Logic
    private var imageUri: Uri? = null
    /**
     * This is separate from imageUri, so a document capture does not overwrite the general image
     * URI, and the reverse.
     */
    private var documentimageUri: Uri? = null

    // PDF
    private var upload_pdf_button: FloatingActionButton? = null
    /**
     * The URI of the chosen PDF is kept apart from the image URIs.
     */
    private var pdfUri: Uri? = null
    private var pdfText: TextView? = null

    // Image
    private val pickImage = 100
    private lateinit var binding: ActivityMainBinding
    /**
     * These launchers are nullable and stay null until registered. Calls on them must handle the
     * unregistered case.
     */
    private var cameraActivityLauncherDocument: ActivityResultLauncher<Intent>? = null
    private var galleryActivityLauncherDocument: ActivityResultLauncher<Intent>? = null

    companion object {
        /**
         * Codes 1 to 5 map one-to-one onto the five numbered form slots, so a result carrying code
         * N belongs to the slot whose widgets end in N. The PDF code, 6, sits just past that range
         * so it can never be mistaken for a slot.
         */
        const val REQUEST_CODE_BUTTON1 = 1
        const val REQUEST_CODE_BUTTON2 = 2
        const val REQUEST_CODE_BUTTON3 = 3
        const val REQUEST_CODE_BUTTON4 = 4
        const val REQUEST_CODE_BUTTON5 = 5
        /**
         * Keep this value outside 1 to 5. Any new per-slot code added above must not collide with
         * it.
         */
        const val REQUEST_CODE_PDF = 6
    }

}
