package my.com.galridex.customer.fragments

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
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

/**
 * The empty primary constructor is kept because Android recreates fragments by reflection through
 * a no-argument constructor, for example after a configuration change. Any data the sheet needs
 * therefore has to be set after construction rather than passed in here.
 */
class BottomFragmentNewDeliveryv2(): BottomSheetDialogFragment(){

    /**
     * Every lateinit field in this class throws UninitializedPropertyAccessException if it is read
     * before it is assigned. View references must be bound before any listener or helper touches
     * them.
     */
    private lateinit var session: SessionManager
    private lateinit var recyclerViewAdapterDocument: PhotoRecyclerViewAdapter

    private lateinit var closeButton: ImageView
    private lateinit var dismiss_button: MaterialButton
    private lateinit var recycler_view_document: RecyclerView
    private lateinit var take_photo_button: MaterialButton
    private lateinit var upload_document_button: MaterialButton
    private lateinit var location_name: TextView
    private lateinit var submit_delivery_button: MaterialButton
    private lateinit var check_mark_anim: ImageView
    private lateinit var bottomFragmentOrderCreated: FrameLayout

    /**
     * The date dialog, the text field it fills and that field's layout are declared together, so
     * code that binds one of them should bind all three.
     */
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var select_date: TextInputEditText
    private lateinit var select_date_layout: TextInputLayout
    /**
     * These lists are lateinit rather than empty by default, so reading one before it is assigned
     * throws instead of yielding an empty list.
     */
    private lateinit var compartmentList: ArrayList<String>
    private lateinit var vehicleNameList: ArrayList<String>
    /**
     * Kept next to vehicleNameList, so the two can be filled from the same source. Nothing here
     * enforces matching sizes or order.
     */
    private lateinit var vehicleList: ArrayList<Vehicle>

    private lateinit var testing_image: ImageView
    private val pickImage = 100
    /**
     * Both URIs stay null until a photo is captured or picked, so readers must handle null.
     */
    private var imageUri: Uri? = null
    private var documentimageUri: Uri? = null
    private lateinit var documentPhotoList: ArrayList<Photo>
    /**
     * Kept separate from galleryActivityLauncherDocument so camera results and gallery results
     * come back on different launchers.
     */
    private lateinit var cameraActivityLauncherDocument: ActivityResultLauncher<Intent>
    private lateinit var galleryActivityLauncherDocument: ActivityResultLauncher<Intent>

    /**
     * The dialog and its behavior are separate references to the same sheet. Behavior calls only
     * affect the sheet once it has been bound from the dialog.
     */
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private lateinit var vehicle_input: AutoCompleteTextView
    private lateinit var vehicle_layout: TextInputLayout
    private lateinit var trip_layout: TextInputLayout
    private lateinit var trip_input: AutoCompleteTextView

    /**
     * The five numbered sections form parallel groups. Suffix n on section, consignee, dn_no,
     * product, so_no and compartment fields belongs to the same row, so adding a row means adding
     * one field of each kind.
     */
    private lateinit var section_1: MaterialCardView
    private lateinit var section_2: MaterialCardView
    private lateinit var section_3: MaterialCardView
    private lateinit var section_4: MaterialCardView
    private lateinit var section_5: MaterialCardView
    /**
     * Each input has a matching layout with the same suffix. The layout, not the input, is the
     * view that can show an error for that field.
     */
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

    private lateinit var users: Users
    private lateinit var vehicle: Vehicle

    /**
     * The handler helpers are public and lateinit, so other classes may assign or read them.
     * Reading one before it is set throws.
     */
    lateinit var handler: Handler
    lateinit var handlerApi: HandlerApi
    lateinit var handlerPhoto: HandlerPhoto
    lateinit var handlerFiles: HandlerFiles
    lateinit var handlerDatabase: HandlerDatabase
    lateinit var handlerUtilities: HandlerUtilities
    lateinit var handlerAlert: HandlerAlert

}
