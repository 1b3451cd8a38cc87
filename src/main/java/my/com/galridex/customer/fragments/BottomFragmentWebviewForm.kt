/*
 * Shows a non-draggable, fully expanded bottom sheet that loads a remote checklist web form in a
 * WebView, passing the arrived vehicle's fields and the user's id and location as query
 * parameters. onCreateDialog inflates the layout, configures the sheet, loads the URL, then
 * creates the handler objects and replaces usersInfo with the first row of the local "user" table.
 * onStart expands the sheet again, and the close button hides it.
 */
package my.com.galridex.customer.fragments

import android.app.Dialog
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.database.getStringOrNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.handlers.HandlerDatabase
import my.com.galridex.customer.handlers.HandlerFiles
import my.com.galridex.customer.handlers.HandlerPhoto
import my.com.galridex.customer.handlers.HandlerUtilities
import my.com.galridex.customer.profiles.Arrived
import my.com.galridex.customer.profiles.Users

/**
 * Both constructor values default to empty instances, so a sheet created without arguments still
 * builds a URL, just with whatever those defaults hold.
 */
class BottomFragmentWebviewForm (private val arrivedTanker: Arrived = Arrived(), private var usersInfo: Users = Users()): BottomSheetDialogFragment() {

    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private lateinit var webviewUploadpdf: WebView

    private lateinit var closeButton: ImageView

    /**
     * These handlers are assigned only in onCreateDialog, so reading them before the dialog is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var handlerDatabase: HandlerDatabase
    lateinit var handler: Handler
    lateinit var handlerPhoto: HandlerPhoto
    lateinit var handlerFiles: HandlerFiles
    lateinit var handlerUtilities: HandlerUtilities


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The constructor's values are not saved, so a sheet restored after a configuration change
        // or process restart closes itself.
        if (savedInstanceState != null) { showsDialog = false; dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view: View = requireActivity().layoutInflater.inflate(R.layout.bottom_webview_upload_pdf, null)

        bottomSheetBehavior = bottomSheet.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED // Set the dialog to be fully expanded on start
        bottomSheetBehavior.isDraggable = false // Disable dragging of the bottom sheet

        closeButton = view.findViewById<ImageView>(R.id.close_button)
        webviewUploadpdf  = view.findViewById<WebView>(R.id.webViewUploadPDF)

        // Load a URL into the WebView
        webviewUploadpdf.loadUrl("https://forms.example/portal/receive_checklist.php?vehicle_id="+arrivedTanker.vehicle_id+"&vehicle_no="+arrivedTanker.vehicle_no+"&document_delivery_id="+arrivedTanker.id+"&customer_id="+usersInfo.id+"&location_id="+usersInfo.location_id)
        // Enable JavaScript
        val webSettings: WebSettings = webviewUploadpdf.settings
        webSettings.javaScriptEnabled = true

        webviewUploadpdf.webViewClient

        // Each handler casts the context to BaseActivity, so the fragment must be hosted by a
        // BaseActivity or this throws ClassCastException.
        handlerDatabase = HandlerDatabase(context as BaseActivity,
            resources.getString(R.string.database_setting)
        )
        handlerFiles = HandlerFiles(requireContext() as BaseActivity,requireContext() as BaseActivity)
        handlerPhoto = HandlerPhoto(requireContext() as BaseActivity,requireContext() as BaseActivity)
        handlerUtilities = HandlerUtilities(requireContext() as BaseActivity, requireActivity() as BaseActivity)

        // This runs after loadUrl, so the URL's customer_id and location_id come from the Users
        // passed to the constructor, while usersInfo afterwards holds the database row.
        usersInfo = getUser()

        closeButton.setOnClickListener {
            // Hiding rather than dismissing lets the sheet slide away; a BottomSheetDialog cancels
            // itself once its behavior reaches STATE_HIDDEN.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // bind view with bottom sheet
        bottomSheet.setContentView(view)



        return bottomSheet
    }


    /**
     * The state is set to expanded again here, after the dialog is shown.
     */
    override fun onStart() {
        super.onStart()

        // Ensure the dialog is fully expanded when it starts
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    // Function to retrieve user info from SQLite database
    fun getUser() : Users{
        // Fields are read by column position (1, 2, 5, 6, 8), so this depends on the "user"
        // table's column order. Only the first row is used; an empty table returns a blank Users.
        // A NULL column becomes the four-letter text "null", because toString on a null String?
        // yields "null".
        var  users : Users = Users()
        val cursor: Cursor = handlerDatabase.getAllData("user")

        if (cursor.moveToFirst()) {
            users.id =  cursor.getStringOrNull(1).toString()
            users.username = cursor.getStringOrNull(2).toString()
            users.contact_no = cursor.getStringOrNull(5).toString()
            users.session_token = cursor.getStringOrNull(6).toString()
            users.location_id = cursor.getStringOrNull(8).toString()

        }
        // The cursor is closed on both the empty and non-empty paths.
        cursor.close()
        Log.d("Data", users.toString())

        return users

    }


}
