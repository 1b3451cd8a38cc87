/*
 * Shows a web page in a bottom sheet through a WebView with JavaScript on, and passes the page's
 * file-upload requests to the system file picker. onCreateDialog inflates the layout, opens the
 * sheet fully expanded and locked against dragging, and installs a WebChromeClient whose
 * onShowFileChooser stores the WebView's callback and starts the picker. onActivityResult later
 * hands the picked Uri, or null, back to that stored callback and clears it. The same setup also
 * builds the database, file, photo and utility helpers and loads the stored user through getUser,
 * which needs handlerDatabase to exist first.
 */
package my.com.galridex.customer.fragments

import android.app.Activity
import android.app.Dialog
import android.database.Cursor
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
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
import my.com.galridex.customer.profiles.Users

/**
 * The default Users instance is replaced in onCreateDialog by whatever getUser reads from the
 * database.
 */
class BottomFragmentWebviewUploadpdf(
    private var usersInfo: Users = Users()
) : BottomSheetDialogFragment() {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var closeButton: ImageView
    private lateinit var webviewUploadpdf: WebView
    lateinit var handlerUtilities: HandlerUtilities
    lateinit var handler: Handler
    lateinit var handlerDatabase: HandlerDatabase
    lateinit var handlerFiles: HandlerFiles
    lateinit var handlerPhoto: HandlerPhoto

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view =
            requireActivity().layoutInflater.inflate(R.layout.bottom_webview_upload_pdf, null)
        bottomSheetBehavior = bottomSheet.behavior
        // The sheet opens expanded and cannot be dragged, so the close button is the way to hide
        // it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false

        closeButton = view.findViewById(R.id.close_button)
        webviewUploadpdf = view.findViewById(R.id.webViewUploadPDF)
        webviewUploadpdf.loadUrl("https://docs.example/document_pdf_storage.php")
        val webSettings: WebSettings = webviewUploadpdf.settings
        webSettings.javaScriptEnabled = true
        webviewUploadpdf.webViewClient = WebViewClient()
        webviewUploadpdf.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                // The callback is kept until onActivityResult answers it; returning true tells the
                // WebView the app will deliver the result itself.
                filePathCallback = callback
                // The fragment's own startActivityForResult is used, so the picker's result comes
                // back to this fragment's onActivityResult with request code 1.
                startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST_CODE)
                return true
            }
        }
        // This must be built before getUser runs below, because getUser reads through
        // handlerDatabase.
        handlerDatabase =
            HandlerDatabase(context as BaseActivity, resources.getString(R.string.database_setting))
        handlerFiles = HandlerFiles(requireContext() as BaseActivity, requireContext() as BaseActivity)
        handlerPhoto = HandlerPhoto(requireContext() as BaseActivity, requireContext() as BaseActivity)
        handlerUtilities =
            HandlerUtilities(requireContext() as BaseActivity, requireActivity() as BaseActivity)
        usersInfo = getUser()

        closeButton.setOnClickListener {
            // Setting the state to hidden makes the bottom sheet dismiss itself.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        bottomSheet.setContentView(view)
        return bottomSheet
    }

    override fun onStart() {
        super.onStart()

        // This runs each time the dialog starts again, for example after returning from the file
        // picker, and opens the sheet fully once more.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // Reads the first row of the stored "user" table into a Users object.
    fun getUser(): Users {
        val users = Users()
        val cursor: Cursor = handlerDatabase.getAllData("user")
        if (cursor.moveToFirst()) {
            // Columns 0 and 5 are never read. toString turns a SQL NULL into the four-letter
            // string "null", so fields are never Kotlin null after a row is read.
            users.id = cursor.getStringOrNull(1).toString()
            users.username =
                cursor.getStringOrNull(2).toString()
            users.password =
                cursor.getStringOrNull(3).toString()
            users.full_name =
                cursor.getStringOrNull(4).toString()
            users.session_token =
                cursor.getStringOrNull(6).toString()
            users.fcm_token =
                cursor.getStringOrNull(7).toString()
            users.location_id =
                cursor.getStringOrNull(8).toString()
            users.location_name =
                cursor.getStringOrNull(9).toString()
            users.latitude =
                cursor.getStringOrNull(10).toString()
            users.longitude =
                cursor.getStringOrNull(11).toString()
        }
        // The cursor is closed whether or not a row was found; with an empty table the default
        // Users object is returned unchanged.
        cursor.close()
        Log.d("Data", "User id: ${users.id}")
        return users
    }

    /**
     * Matched against the requestCode in onActivityResult to recognise the picker's result.
     */
    private val FILE_CHOOSER_REQUEST_CODE = 1
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // With RESULT_OK and a single returned Uri, the callback gets a one-element array; on
            // cancel or with no data it gets null. Only data.data is read here.
            filePathCallback?.onReceiveValue(if (resultCode == Activity.RESULT_OK) data?.data?.let { arrayOf(it) } else null)
            // Clearing the field stops a later result with the same code from reaching a callback
            // that has already been answered.
            filePathCallback = null
        }
    }




}
