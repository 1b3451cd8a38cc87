package my.com.galridex.customer.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import my.com.galridex.customer.R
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

/**
 * Bottom sheet for recording a new delivery. It holds up to five delivery sections, each with its
 * own DN, consignee, SO, compartment and product fields, plus a vehicle, trip and date picker and
 * a grid of document photos.
 */
class BottomFragmentNewDeliveryv2: BottomSheetDialogFragment() {
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var session: SessionManager
    private lateinit var closeButton: ImageView
    private lateinit var location_name: TextView
    private lateinit var section_1: MaterialCardView
    private lateinit var section_2: MaterialCardView
    private lateinit var section_3: MaterialCardView
    private lateinit var section_4: MaterialCardView
    private lateinit var section_5: MaterialCardView
    // Section 1
    private lateinit var dn_no_layout_1: TextInputLayout
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var consignee_layout_1: TextInputLayout
    private lateinit var consignee_input_1: TextInputEditText
    private lateinit var so_no_layout_1: TextInputLayout
    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var compartment_layout_1: TextInputLayout
    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var product_layout_1: TextInputLayout
    private lateinit var product_input_1: AutoCompleteTextView
    // Section 2
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var consignee_layout_2: TextInputLayout
    private lateinit var consignee_input_2: TextInputEditText
    private lateinit var so_no_layout_2: TextInputLayout
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var compartment_layout_2: TextInputLayout
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var product_layout_2: TextInputLayout
    private lateinit var product_input_2: AutoCompleteTextView
    // Section 3
    private lateinit var dn_no_layout_3: TextInputLayout
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var consignee_layout_3: TextInputLayout
    private lateinit var consignee_input_3: TextInputEditText
    private lateinit var so_no_layout_3: TextInputLayout
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var compartment_layout_3: TextInputLayout
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var product_layout_3: TextInputLayout
    private lateinit var product_input_3: AutoCompleteTextView
    // Section 4
    private lateinit var dn_no_layout_4: TextInputLayout
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var consignee_layout_4: TextInputLayout
    private lateinit var consignee_input_4: TextInputEditText
    private lateinit var so_no_layout_4: TextInputLayout
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var compartment_layout_4: TextInputLayout
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var product_layout_4: TextInputLayout
    private lateinit var product_input_4: AutoCompleteTextView
    // Section 5
    private lateinit var dn_no_layout_5: TextInputLayout
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var consignee_layout_5: TextInputLayout
    private lateinit var consignee_input_5: TextInputEditText
    private lateinit var so_no_layout_5: TextInputLayout
    private lateinit var so_no_input_5: TextInputEditText
    private lateinit var compartment_layout_5: TextInputLayout
    private lateinit var compartment_input_5: AutoCompleteTextView
    private lateinit var product_layout_5: TextInputLayout
    private lateinit var product_input_5: AutoCompleteTextView
    // Tools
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
    // Documents
    private lateinit var recycler_view_document: RecyclerView
    private lateinit var cameraActivityLauncherDocument: ActivityResultLauncher<Intent>
    private lateinit var galleryActivityLauncherDocument: ActivityResultLauncher<Intent>
    private lateinit var documentPhotoList: ArrayList<Photo>
    private lateinit var recyclerViewAdapterDocument: PhotoRecyclerViewAdapter

    private lateinit var testing_image: ImageView
    private lateinit var compartmentList: ArrayList<String>
    private lateinit var vehicleList: ArrayList<Vehicle>
    private lateinit var vehicleNameList: ArrayList<String>
    private lateinit var vehicle: Vehicle
    private lateinit var users: Users

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds. The dialog is
        // kept so its behavior can be changed and the inflated view set as its content at the end.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view: View = requireActivity().layoutInflater.inflate(R.layout.bottom_fragment_new_delivery_v2, null)
        bottomSheetBehavior = bottomSheet.behavior
        // The sheet opens fully expanded and cannot be dragged. Because of this it can't be swiped
        // away, and closing goes through the close button instead.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.setDraggable(false)
        session = SessionManager(requireActivity())
        // Callbacks posted through this handler run on the main thread, where the views can be
        // touched.
        setHandler(Handler(Looper.getMainLooper()))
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

        // Every handler below casts the context or the activity to BaseActivity. Hosting this
        // sheet in any other activity fails here with a ClassCastException.
        setHandlerDatabase(HandlerDatabase(
            context as BaseActivity,
            resources.getString(R.string.database_setting)
        ))
        setHandlerApi(HandlerApi(
            requireContext() as BaseActivity,
            requireActivity() as BaseActivity
        ))
        setHandlerUtilities(HandlerUtilities(
            requireContext() as BaseActivity,
            requireActivity() as BaseActivity
        ))
        setHandlerAlert(HandlerAlert(requireContext() as BaseActivity, requireActivity() as BaseActivity))
        setHandlerPhoto(HandlerPhoto(requireContext() as BaseActivity, requireContext() as BaseActivity))
        setHandlerFiles(HandlerFiles(requireContext() as BaseActivity, requireContext() as BaseActivity))
        // Document Photos
        documentPhotoList = ArrayList()
        recyclerViewAdapterDocument = PhotoRecyclerViewAdapter(requireActivity() as Context, requireActivity() as Activity, documentPhotoList)
        // Document photos are laid out in two columns.
        recycler_view_document.layoutManager = GridLayoutManager(requireContext() as BaseActivity, 2)
        recycler_view_document.adapter = recyclerViewAdapterDocument

        // Camera activity launcher
        cameraActivityLauncherDocument = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.i(HandlerPhoto.TAG, "Intent took pictures successfully: ${result.resultCode.toString()}")
                // The camera writes to a location that handlerPhoto stored when the intent was
                // dispatched. The URI and path are read back under the same ACTION_TAKE_PHOTO key.
                val photoUri = handlerPhoto.getPhotoUri(HandlerPhoto.Action.ACTION_TAKE_PHOTO)
                val photoFilepath = handlerPhoto.getPhotoFilepath(HandlerPhoto.Action.ACTION_TAKE_PHOTO)
                // adjustImage returns an empty string when processing fails. In that case the
                // photo is not added and the stored filepath is left in place.
                val compressedFilepath = handlerPhoto.adjustImage(photoFilepath)
                if (compressedFilepath != "") { // Image processed
                    Log.i(HandlerPhoto.TAG, "Image compressed successfully: $compressedFilepath")
                    // The stored filepath is cleared only after a successful compress, so the next
                    // capture starts from a fresh slot.
                    handlerPhoto.clearSharedImageFilepath(HandlerPhoto.Action.ACTION_TAKE_PHOTO)
                    recyclerViewAdapterDocument.addItem(Photo(compressedFilepath, photoUri))
                }
            }
        }
        // Photo gallery activity launcher
        galleryActivityLauncherDocument = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.i(HandlerPhoto.TAG, "Intent get pictures successfully: ${result.resultCode.toString()}")
                val data = result?.data
                // A multi-select pick arrives in clipData, while a single pick arrives in
                // data.data. If both are null, nothing is added.
                if (data?.clipData != null) { // Multiple images
                    Log.i(HandlerPhoto.TAG, "Number of pictures chosen: ${data.clipData?.itemCount}")
                    // Each picked image is resolved and compressed on its own. One that fails to
                    // process is skipped while the rest are still added.
                    for (i in 0 until data.clipData!!.itemCount) {
                        val photoUri = data.clipData!!.getItemAt(i).uri
                        val photoFilepath = handlerPhoto.getBitmapRealPath(requireContext(), photoUri)
                        val compressedFilepath = handlerPhoto.adjustImage(photoFilepath)
                        if (compressedFilepath != "") { // Image processed
                            Log.i(HandlerPhoto.TAG, "Image compressed successfully: $compressedFilepath")
                            recyclerViewAdapterDocument.addItem(Photo(compressedFilepath, photoUri))
                        }
                    }
                }
                else if (data?.data != null) { // Single image
                    val photoUri = data!!.data
                    // The content URI is turned into a file path before compressing. The original
                    // URI is still kept on the Photo.
                    val photoFilepath = handlerPhoto.getBitmapRealPath(requireContext(), photoUri!!)
                    val compressedFilepath = handlerPhoto.adjustImage(photoFilepath)
                    if (compressedFilepath != "") { // Image processed
                        Log.i(HandlerPhoto.TAG, "Image compressed successfully: $compressedFilepath")
                        recyclerViewAdapterDocument.addItem(Photo(compressedFilepath, photoUri))
                    }
                }
            }
        }
        // On take photo button clicked
        take_photo_button.setOnClickListener { view ->
            handlerPhoto.dispatchTakePictureIntent(cameraActivityLauncherDocument, HandlerPhoto.Action.ACTION_TAKE_PHOTO)
        }
        // On upload documents button clicked
        upload_document_button.setOnClickListener { view ->
            handlerPhoto.dispatchPickPictureIntent(galleryActivityLauncherDocument)
        }

        users = user

        // The product list is fixed in code. All five product fields share this one adapter, so
        // they always show the same options.
        val productOptions:Array<String> = arrayOf("PRIMAX 95 PREMIUM (70020771)","PRIMAX 97 PREMIUM (70000011)","BIODIESEL B7 EURO5 (70100454) ", "BIODIESEL B20 EURO5 (70100992)")
        var adapter = ArrayAdapter(requireContext() as BaseActivity, R.layout.list_dropdown, productOptions)
        product_input_1.setAdapter(adapter)
        product_input_2.setAdapter(adapter)
        product_input_3.setAdapter(adapter)
        product_input_4.setAdapter(adapter)
        product_input_5.setAdapter(adapter)
        // Load vehicle options
        vehicleList = handlerFiles.readFileList("vehicles", Vehicle::class.java) as ArrayList<Vehicle>
        vehicleNameList = ArrayList<String>()
        compartmentList = ArrayList()
        // Names are added in the same order as vehicleList. This lets a dropdown position be used
        // as an index into vehicleList.
        for (singleVehicle in vehicleList) vehicleNameList.add((singleVehicle as Vehicle).vehicle_no)
        var dataAdapter = ArrayAdapter(
            requireContext() as BaseActivity, R.layout.list_dropdown, vehicleNameList)
        vehicle_input.setAdapter(dataAdapter)
        vehicle_input.setOnItemClickListener { parent: AdapterView<*>, selectedView, position, id ->
            if (vehicle_input.text.isNotEmpty()) {
                vehicle = vehicleList[position] as Vehicle
                // compartment_no is parsed as an integer, and a value that isn't numeric throws
                // NumberFormatException. The range below yields one option per compartment; for
                // example, "3" gives "1", "2", "3". A value of 0 or less gives an empty list.
                val maxCompartment = vehicle.compartment_no.toInt()
                // A new list is built on each selection, so the options from the previously chosen
                // vehicle do not carry over.
                compartmentList = ArrayList()
                for (compartment in 1 .. maxCompartment) {
                    compartmentList.add("$compartment")
                }
                Log.i(LoggerDebug.TAG, "Vehicle: ${vehicle.vehicle_no} Quantity: ${vehicle.compartment_no.toInt()}")
                // One adapter is shared by all five compartment fields. Every section therefore
                // offers the compartments of the currently selected vehicle.
                val adapter = ArrayAdapter(requireContext() as BaseActivity, R.layout.list_dropdown, compartmentList)
                compartment_input_1.setAdapter(adapter)
                compartment_input_2.setAdapter(adapter)
                compartment_input_3.setAdapter(adapter)
                compartment_input_4.setAdapter(adapter)
                compartment_input_5.setAdapter(adapter)
            }
        }
        submit_delivery_button.setOnClickListener { view ->
            requestSubmitDelivery()
        }
        closeButton.setOnClickListener { view ->
            this.dismiss()
        }
        dismiss_button.setOnClickListener { view ->
            bottomFragmentOrderCreated.visibility = View.GONE
        }
        // On select date
        select_date.setOnClickListener { view ->
            val title = resources.getString(R.string.delivery_date)
            // The picked date is written into select_date, with the delivery date string as the
            // picker title.
            handlerUtilities.showDatePicker(select_date, title)
        }
        onFocus()

        // The content view is set only after every view is looked up and wired, and the dialog is
        // returned to the fragment to show.
        bottomSheet.setContentView(view)
        return bottomSheet
    }


}
