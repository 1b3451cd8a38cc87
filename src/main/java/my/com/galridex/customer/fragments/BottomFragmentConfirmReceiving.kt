/*
 * A bottom sheet that lets a customer confirm receipt of one arrived tanker: it shows the vehicle,
 * driver and arrival time, loads the delivery's product rows from the server, collects "before"
 * and "after" camera photos plus a remark, and posts them all to the server. Photos flow from a
 * camera intent into a file in app storage, then through HandlerPhoto into Base64 strings held in
 * two photo lists, which submitCompleteOrder packs into JSON arrays. Views, handlers, launchers
 * and the stored user are all set up in onCreateDialog, and both network calls depend on that
 * setup. A confirmed reply reveals a completed panel whose dismiss button closes this sheet and
 * its parent and refreshes the main activity.
 */
package my.com.galridex.customer.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityMain
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.activities.SessionManager
import my.com.galridex.customer.adapters.PhotoRecyclerViewAdapter
import my.com.galridex.customer.adapters.ProductStatusRecyclerViewAdapter
import my.com.galridex.customer.handlers.HandlerAlert
import my.com.galridex.customer.handlers.HandlerApi
import my.com.galridex.customer.handlers.HandlerDatabase
import my.com.galridex.customer.handlers.HandlerFiles
import my.com.galridex.customer.handlers.HandlerPhoto
import my.com.galridex.customer.handlers.HandlerUtilities
import my.com.galridex.customer.profiles.Arrived
import my.com.galridex.customer.profiles.Confirm
import my.com.galridex.customer.profiles.Photo
import my.com.galridex.customer.profiles.Product
import my.com.galridex.customer.profiles.Users

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Takes the arrived tanker to confirm and the parent sheet to close on completion; the defaults
 * only exist so the fragment can be built without arguments, and such an instance carries an empty
 * Arrived.
 */
class BottomFragmentConfirmReceiving(private var arrivedTanker : Arrived = Arrived(), private val parentFragment : BottomFragmentTankerArrived = BottomFragmentTankerArrived()) : BottomSheetDialogFragment()  {

    companion object {
        const val TAG = "Confirm Receiving"
    }

    private var confirmReceivingList : ArrayList<Confirm>? = null
    /**
     * Shared with recyclerViewAdapterProduct and appended to only on the UI thread by
     * getProductTypeList, so the adapter and the list stay in step for notifyItemInserted.
     */
    private lateinit var productTypeList : ArrayList<Product>
    private var arrived : Arrived? = null

    private lateinit var bottomSheet : BottomSheetDialog
    private lateinit var bottomSheetBehavior : BottomSheetBehavior<FrameLayout>
    private lateinit var car_no_confirm : TextView
    private lateinit var driver_name : TextView
    private lateinit var time_confirm : TextView
    private lateinit var confirm_remark_layout : TextInputLayout
    private lateinit var confirm_remark_input : TextInputEditText
    private lateinit var take_tanker_button_before : MaterialButton
    private lateinit var next_page_layout : ConstraintLayout
    private lateinit var previous_page_layout : ConstraintLayout
    private lateinit var previous_page_done : ConstraintLayout
    private lateinit var take_tanker_button_after : MaterialButton
    private lateinit var submit_confirm_button : MaterialButton
    private lateinit var recycler_view_tanker_before : RecyclerView
    private lateinit var recycler_view_tanker_after : RecyclerView
    private lateinit var recycler_view_product_status_check : RecyclerView
    /**
     * Handed to the before-photo adapter; addPhoto on that adapter is the only way photos are
     * added in this class, so the submit check and the upload both rely on the adapter adding to
     * this same list.
     */
    private lateinit var documentPhotoBeforeList : ArrayList<Photo>
    private lateinit var recyclerViewAdapterTankerBefore: PhotoRecyclerViewAdapter
    private lateinit var documentPhotoAfterList : ArrayList<Photo>
    private lateinit var recyclerViewAdapterTankerAfter: PhotoRecyclerViewAdapter
    private lateinit var recyclerViewAdapterProduct: ProductStatusRecyclerViewAdapter
    private lateinit var confirm_receiving_title : TextView
    private lateinit var today_confirm : TextView
    private lateinit var closeButton: ImageView

    private lateinit var expand_before: ImageView
    private lateinit var collapse_before: ImageView

    private lateinit var expand_after: ImageView
    private lateinit var collapse_after: ImageView

    /**
     * Set just before each camera launch and read in the launcher callback, because ActivityResult
     * carries no output Uri when EXTRA_OUTPUT is used.
     */
    private lateinit var tankerimageBeforeUri : Uri
    private lateinit var tankerimageAfterUri : Uri

    private var orderCompletedCheckMark :ImageView ?= null
    private lateinit var bottomFragmentOrderCompleted: FrameLayout
    private lateinit var orderCompletedTitle :TextView
    private lateinit var dismiss_button :MaterialButton

    private lateinit var cameraActivityLauncherTankerBefore: ActivityResultLauncher<Intent>
    private lateinit var cameraActivityLauncherTankerAfter: ActivityResultLauncher<Intent>
    private lateinit var session: SessionManager

    lateinit var handlerAlert: HandlerAlert
    lateinit var handlerUtilities: HandlerUtilities
    lateinit var handlerApi: HandlerApi
    lateinit var handlerDatabase: HandlerDatabase
    lateinit var handler: Handler
    lateinit var handlerFiles: HandlerFiles
    lateinit var handlerPhoto: HandlerPhoto

    private lateinit var users: Users


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The constructor's values are not saved, so a sheet restored after a configuration change
        // or process restart closes itself.
        if (savedInstanceState != null) { showsDialog = false; dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // SETUP
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val layoutInflater = requireActivity().layoutInflater
        val bottomFragmentConfirmReceiving = layoutInflater.inflate(R.layout.bottom_fragment_confirm_receiving, null)
        confirm_receiving_title = bottomFragmentConfirmReceiving.findViewById(R.id.confirm_receiving_title)
        car_no_confirm = bottomFragmentConfirmReceiving.findViewById(R.id.carplate_no_confirm)
        today_confirm = bottomFragmentConfirmReceiving.findViewById(R.id.today_confirm)
        driver_name= bottomFragmentConfirmReceiving.findViewById(R.id.driver_name)
        time_confirm = bottomFragmentConfirmReceiving.findViewById(R.id.time_confirm)
        confirm_remark_layout= bottomFragmentConfirmReceiving.findViewById(R.id.confirm_remark_layout)
        confirm_remark_input = bottomFragmentConfirmReceiving.findViewById(R.id.confirm_remark_input)
        take_tanker_button_before = bottomFragmentConfirmReceiving.findViewById(R.id.take_tanker_button)
        next_page_layout = bottomFragmentConfirmReceiving.findViewById(R.id.next_page_layout)
        previous_page_layout = bottomFragmentConfirmReceiving.findViewById(R.id.previous_page_layout)
        previous_page_done = bottomFragmentConfirmReceiving.findViewById(R.id.previous_page_done)
        take_tanker_button_after = bottomFragmentConfirmReceiving.findViewById(R.id.take_tanker_button_after)
        submit_confirm_button = bottomFragmentConfirmReceiving.findViewById(R.id.submit_confirm_button)
        recycler_view_tanker_before = bottomFragmentConfirmReceiving.findViewById(R.id.recycler_view_tanker)
        recycler_view_tanker_after = bottomFragmentConfirmReceiving.findViewById(R.id.recycler_view_tanker_after)
        recycler_view_product_status_check = bottomFragmentConfirmReceiving.findViewById(R.id.recycler_view_product_status_check)
        closeButton = bottomFragmentConfirmReceiving.findViewById(R.id.close_button)

        expand_before = bottomFragmentConfirmReceiving.findViewById(R.id.expand_before)
        collapse_before = bottomFragmentConfirmReceiving.findViewById(R.id.collapse_before)

        expand_after = bottomFragmentConfirmReceiving.findViewById(R.id.expand_after)
        collapse_after = bottomFragmentConfirmReceiving.findViewById(R.id.collapse_after)

        bottomFragmentOrderCompleted = bottomFragmentConfirmReceiving.findViewById(R.id.bottomFragmentOrderCompleted)
        orderCompletedTitle = bottomFragmentConfirmReceiving.findViewById(R.id.order_completed_title)
        dismiss_button = bottomFragmentConfirmReceiving.findViewById(R.id.dismiss_button)
        // The sheet starts expanded and cannot be dragged, so it can only be closed through the
        // close button, the dismiss button or a back press.
        bottomSheetBehavior = bottomSheet.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false

        // INITIALIZE VARIABLES
        session = SessionManager(requireActivity())

        // Every handler casts the context to BaseActivity, so this sheet may only be shown from a
        // BaseActivity host; any other host fails with a ClassCastException here.
        handlerApi = HandlerApi((requireContext() as BaseActivity), (requireActivity() as BaseActivity))
        handlerDatabase = HandlerDatabase((context as BaseActivity), getString(R.string.database_setting))
        handlerFiles = HandlerFiles(requireContext() as BaseActivity, requireContext() as BaseActivity)
        handlerPhoto = HandlerPhoto(requireContext() as BaseActivity, requireContext() as BaseActivity)
        handlerAlert = HandlerAlert((requireContext() as BaseActivity), (requireActivity() as BaseActivity))
        handlerUtilities = HandlerUtilities((requireContext() as BaseActivity), (requireActivity() as BaseActivity))


        // INITIALIZE VIEWS
        // set recyclerView Tanker Before
        documentPhotoBeforeList = ArrayList()
        recyclerViewAdapterTankerBefore = PhotoRecyclerViewAdapter(requireActivity(), requireActivity(), documentPhotoBeforeList)

        // set recyclerView Tanker After
        documentPhotoAfterList = ArrayList()
        recyclerViewAdapterTankerAfter = PhotoRecyclerViewAdapter(requireActivity(), requireActivity(), documentPhotoAfterList)

        // Two columns per row for each photo grid; three photos fill one full row and one half
        // row.
        recycler_view_tanker_before.layoutManager = GridLayoutManager(requireContext(), 2)
        recycler_view_tanker_before.adapter = recyclerViewAdapterTankerBefore
        recycler_view_tanker_after.layoutManager = GridLayoutManager(requireContext(), 2)
        recycler_view_tanker_after.adapter = recyclerViewAdapterTankerAfter


        //set product confirmation
        productTypeList = ArrayList()
        // The child fragment manager is passed so the product rows can open their own fragments
        // nested under this sheet.
        recyclerViewAdapterProduct = ProductStatusRecyclerViewAdapter(requireActivity(), requireActivity(), productTypeList, childFragmentManager)
        recycler_view_product_status_check.layoutManager = LinearLayoutManager(requireContext())
        recycler_view_product_status_check.adapter = recyclerViewAdapterProduct


        // RESET VIEWS
        car_no_confirm.text = arrivedTanker.vehicle_no
        driver_name.text = arrivedTanker.driver_name
        // Converts the 24-hour arrival time to 12-hour text, e.g. "14:05:00" becomes "02:05 PM"; a
        // value not matching HH:mm:ss makes parse throw and the dialog is never built.
        val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        val date = inputFormat.parse(arrivedTanker.arrive_time)
        val myTime = outputFormat.format(date!!)
        time_confirm.text = myTime



        // Launchers are registered here, before onStart, because the Activity Result API rejects
        // registration once the fragment is started; a cancelled capture adds no photo and leaves
        // the empty temp file for the next attempt to delete.
        cameraActivityLauncherTankerBefore = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK ) {
                saveTankerImageBefore(tankerimageBeforeUri)

            } else if (it.resultCode == Activity.RESULT_CANCELED) {
                requireActivity().setResult(Activity.RESULT_OK)
            }
        }

        cameraActivityLauncherTankerAfter = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK ) {
                saveTankerImageAfter(tankerimageAfterUri)

            } else if (it.resultCode == Activity.RESULT_CANCELED) {
                requireActivity().setResult(Activity.RESULT_OK)
            }
        }

        // Must be loaded before getProductTypeList runs below, since users is lateinit and both
        // requests read its id, session token and location.
        users = (activity as BaseActivity).getStoredUser()


        // ON CLICK LISTENERS
        take_tanker_button_before.setOnClickListener {
            takeTankerPhotoBefore()
        }

        take_tanker_button_after.setOnClickListener {
            takeTankerPhotoAfter()
        }

        // Each expand/collapse pair swaps which icon is visible while showing or hiding its photo
        // grid, so only one icon of a pair is visible at a time.
        expand_before.setOnClickListener {
            recycler_view_tanker_before.visibility = View.VISIBLE
            expand_before.visibility = View.GONE
            collapse_before.visibility = View.VISIBLE

        }

        collapse_before.setOnClickListener {
            recycler_view_tanker_before.visibility = View.GONE
            expand_before.visibility = View.VISIBLE
            collapse_before.visibility = View.GONE

        }

        expand_after.setOnClickListener {
            recycler_view_tanker_after.visibility = View.VISIBLE
            expand_after.visibility = View.GONE
            collapse_after.visibility = View.VISIBLE

        }

        collapse_after.setOnClickListener {
            recycler_view_tanker_after.visibility = View.GONE
            expand_after.visibility = View.VISIBLE
            collapse_after.visibility = View.GONE

        }
        // Hides through the behavior instead of calling dismiss, so unlike the dismiss button it
        // leaves the parent sheet open and triggers no refresh.
        closeButton.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Requires the host to be ActivityMain; the parent sheet is dismissed too so the user
        // returns to a refreshed main screen rather than the stale arrived-tanker sheet.
        dismiss_button.setOnClickListener {
            bottomFragmentOrderCompleted.visibility = View.GONE
            dismiss()
            parentFragment.dismiss()
            (requireActivity() as ActivityMain).refresh()
        }

        submit_confirm_button.setOnClickListener {
            // Both photo lists must have at least one photo before submitting. The completed panel
            // is shown once the server confirms.
            if(documentPhotoBeforeList.isNotEmpty() && documentPhotoAfterList.isNotEmpty()){
                submitCompleteOrder()
            }else{
                handlerAlert.setToast("Please make sure both photos are uploaded.")
            }

        }

        // The product request starts before the content view is attached; rows arrive later on the
        // UI thread and are inserted into an adapter that is already wired up.
        onFocus()
        getProductTypeList()
        bottomSheet.setContentView(bottomFragmentConfirmReceiving)

        return bottomSheet
    }

    /**
     * Re-expands on every start so the sheet shows in full after returning from the camera app.
     */
    override fun onStart() {
        super.onStart()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Gaining focus clears any error on the remark field; losing it hides the keyboard and drops
     * focus from the layout.
     */
    private fun onFocus(){
        confirm_remark_input.onFocusChangeListener = 
            View.OnFocusChangeListener { view, hasFocus ->
                if(hasFocus){
                    confirm_remark_layout.isErrorEnabled = false
                }else{
                    handlerUtilities.hideKeyboard(view)
                    confirm_remark_layout.clearFocus()
                }
            }
    }

    /**
     * One fixed file name is reused, deleted and recreated so the camera always writes into a
     * fresh empty file; the FileProvider authority from resources must match a provider whose
     * paths cover filesDir.
     */
    private fun takeTankerPhotoBefore(){
        val tankerFile = File(requireContext().filesDir, "tanker_before.jpg")
        if (tankerFile.exists()) tankerFile.delete()
        tankerFile.createNewFile()
        val uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), tankerFile)
        tankerimageBeforeUri = uri
        val takeTankerIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takeTankerIntent.putExtra(MediaStore.EXTRA_OUTPUT, tankerimageBeforeUri)
        cameraActivityLauncherTankerBefore.launch(takeTankerIntent)
    }

    /**
     * Returns nothing; the photo reaches the upload only through the adapter, and the temp file is
     * deleted because the image now lives in memory as Base64.
     */
    private fun saveTankerImageBefore(imageUri: Uri){
        // The image is rotated, then compressed, then turned into a Base64 string.
        val rotatedImageBitmap = handlerPhoto.rotateImage(imageUri)
        val compressedImage = handlerPhoto.compressImage(rotatedImageBitmap)
        val documentPhotoBeforeBase64 = handlerPhoto.convertBitmapToString(compressedImage)
        // The title is Calendar's full toString text, so each photo gets a distinct but long
        // title.
        val documentPhotoBeforeTitle = Calendar.getInstance().toString()

        val tankerPhoto = Photo(documentPhotoBeforeTitle, documentPhotoBeforeBase64)

        Log.d("Test", documentPhotoBeforeBase64)
        recyclerViewAdapterTankerBefore.addPhoto(tankerPhoto)

        val pictureFile = File(requireContext().filesDir, "tanker_before.jpg")
        if (pictureFile.exists()) pictureFile.delete()

    }

    /**
     * Uses its own file name and launcher so a before capture and an after capture never overwrite
     * each other's file or Uri.
     */
    private fun takeTankerPhotoAfter(){
        val tankerFile = File(requireContext().filesDir, "tanker_after.jpg")
        if (tankerFile.exists()) tankerFile.delete()
        tankerFile.createNewFile()
        val uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), tankerFile)
        tankerimageAfterUri = uri
        val takeTankerIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takeTankerIntent.putExtra(MediaStore.EXTRA_OUTPUT, tankerimageAfterUri)
        cameraActivityLauncherTankerAfter.launch(takeTankerIntent)
    }

    /**
     * Follows the same rotate, compress, Base64, add and delete steps as saveTankerImageBefore,
     * but feeds the after adapter.
     */
    private fun saveTankerImageAfter(imageUri: Uri){
        val rotatedImageBitmap = handlerPhoto.rotateImage(imageUri)
        val compressedImage = handlerPhoto.compressImage(rotatedImageBitmap)
        val documentPhotoAfterBase64 = handlerPhoto.convertBitmapToString(compressedImage)
        val documentPhotoAfterTitle = Calendar.getInstance().toString()

        val tankerPhoto = Photo(documentPhotoAfterTitle, documentPhotoAfterBase64)

        Log.d("Test", documentPhotoAfterBase64)
        recyclerViewAdapterTankerAfter.addPhoto(tankerPhoto)

        val pictureFile = File(requireContext().filesDir, "tanker_after.jpg")
        if (pictureFile.exists()) pictureFile.delete()

    }

    /**
     * Sends every collected photo, in the order taken, as a JSON array of bare Base64 strings;
     * titles are not sent.
     */
    private fun submitCompleteOrder(){
        val documentPhotoBeforeBase64Array = JSONArray()
        val documentPhotoAfterBase64Array = JSONArray()
        for (item in documentPhotoBeforeList) {
            documentPhotoBeforeBase64Array.put(item.base64)
        }
        for (item in documentPhotoAfterList) {
            documentPhotoAfterBase64Array.put(item.base64)
        }


        // The endpoint is the main API URL, then the version segment, then the script name,
        // concatenated with no separator added.
        val urlstr = resources.getString(R.string.api_url_main)+resources.getString(R.string.api_version)+"confirm_receiving.php"
        val postdata = JSONObject()
        postdata.put("user_id", users.id)
        postdata.put("session_token", users.session_token)
        postdata.put("location_id", users.location_id)
        postdata.put("location_name", users.location_name)
        // The delivery id comes from the constructor's tanker, so a sheet built with the default
        // Arrived sends that empty record's id.
        postdata.put("document_delivery_id", arrivedTanker.id)
        postdata.put("remark", confirm_remark_input.text.toString())
        postdata.put("customer_photo_json_before", documentPhotoBeforeBase64Array)
        postdata.put("customer_photo_json_after", documentPhotoAfterBase64Array)



        // The network call runs on the IO dispatcher. The activity is kept for the reply, which
        // may come after the sheet has been closed.
        val activity = requireActivity()
        lifecycleScope.launch(Dispatchers.IO) {
            // The reply is read by position: index 0 is the session state ("YES", "EXPIRED" or
            // other) and index 1 is the body text.
            val response = handlerApi.httpPost(urlstr, postdata)
            val strjson = response[1]
            Log.w("RESULT", strjson)
            val sessionStatus = response[0]
            Log.d("SESSION JSON", sessionStatus)
            // An "EXPIRED" session logs the user out and finishes the host activity.
            if(sessionStatus == "YES"){
                try {
                    // The body is expected to hold a "status" object with its own "status" and
                    // "message" fields; a missing key or malformed body lands in the catch below
                    // and shows nothing to the user.
                    val jsonResult = JSONObject(strjson)
                    val jsonstatus = jsonResult.getJSONObject("status")
                    activity.runOnUiThread {
                        // Only a confirmed receipt shows the completed panel; otherwise the
                        // server's message is shown.
                        val status = jsonstatus.getString("status") == "YES"
                        if (status) bottomFragmentOrderCompleted.visibility = View.VISIBLE
                        else handlerAlert.setToast(jsonstatus.getString("message"))
                    }}catch (e : JSONException){
                    Log.e("ERROR", e.toString())
                }
            }else if (sessionStatus == "EXPIRED"){

                session.LogoutUser()
                // This is called from the IO coroutine, not the UI thread.
                activity.finish()
            }
        }


    }



    /**
     * Loads the product rows for this delivery and appends them one by one on the UI thread;
     * unlike submitCompleteOrder, it uses the activity's HandlerApi and ignores the session state
     * at index 0.
     */
    private fun getProductTypeList(){
        // Emptied first so a repeat call does not stack rows from earlier replies on top of the
        // new ones.
        recyclerViewAdapterProduct.clearList()
        val urlstr = resources.getString(R.string.api_url_main)+resources.getString(R.string.api_version)+"retrieve_product_type_list.php"
        val postdata = JSONObject()
        postdata.put("user_id", users.id)
        postdata.put("session_token", users.session_token)
        postdata.put("location_id", users.location_id)
        postdata.put("document_delivery_id", arrivedTanker.id)

        // Kept for the reply, which may come after the sheet has been closed.
        val activity = activity as BaseActivity
        lifecycleScope.launch(Dispatchers.IO){
            val response = activity.handlerApi.httpPost(urlstr, postdata)
            val strjson = response[1]
            try {
                val jsonResult = JSONObject(strjson)
                val jsonstatus = jsonResult.getJSONObject("status")
                if(jsonstatus.getString("status")=="YES"){
                    // Rows are read from the "confirm" array; with three entries, three UI-thread
                    // posts each add one Product and notify inserts at indices 0, 1 and 2.
                    val scheduleArray = jsonResult.getJSONArray("confirm")
                    for(i in 0 until scheduleArray.length()) {
                        val obj = scheduleArray.getJSONObject(i)

                        // The server's "quantity" field is stored as product_quantity; a row
                        // missing any of the four keys throws, stopping the loop, while rows
                        // already posted stay in the list.
                        val confirm_json = Product()
                        confirm_json.id = obj.getString("id")
                        confirm_json.product_type = obj.getString("product_type")
                        confirm_json.product_quantity = obj.getString("quantity")
                        confirm_json.compartment = obj.getString("compartment")
                        // Each Product is captured in its own posted block, so the list and
                        // adapter are only touched on the UI thread even though parsing runs on
                        // IO.
                        activity.runOnUiThread {
                            productTypeList.add(confirm_json)
                            recyclerViewAdapterProduct.notifyItemInserted(productTypeList.lastIndex)
                            Log.d("test", productTypeList.size.toString())
                        }
                    }
                }else{
                    val message = jsonstatus.getString("message")
                }


            }catch (e: JSONException){
                // A malformed reply leaves the product list empty or partly filled, with the error
                // only logged.
                Log.e("ERROR", e.toString())
            }
        }
    }
}
