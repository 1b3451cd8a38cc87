package my.com.galridex.customer.fragments

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.adapters.PhotoRecyclerViewAdapter
import my.com.galridex.customer.handlers.HandlerUtilities
import my.com.galridex.customer.profiles.Photo
import my.com.galridex.customer.profiles.Users

/**
 * Bottom sheet fragment for new deliveries.
 * Handles capturing and picking document photos, building the user
 * from the local database, and showing the compartment cards.
 */
class BottomFragmentNewDeliveryv2 : BottomSheetDialogFragment() {

    lateinit var handlerUtilities: HandlerUtilities

    private lateinit var documentimageUri: Uri

    private lateinit var recyclerViewAdapterDocument: PhotoRecyclerViewAdapter

    private lateinit var compartmentList: ArrayList<String>

    private lateinit var product_layout_3: TextInputLayout
    private lateinit var product_layout_4: TextInputLayout
    private lateinit var product_layout_5: TextInputLayout

    private lateinit var section_1: MaterialCardView
    private lateinit var section_2: MaterialCardView
    private lateinit var section_3: MaterialCardView
    private lateinit var section_4: MaterialCardView
    private lateinit var section_5: MaterialCardView

    private lateinit var galleryActivityLauncherDocument : ActivityResultLauncher<Intent>
    private lateinit var cameraActivityLauncherDocument : ActivityResultLauncher<Intent>

    // Clears the error while a product field has focus and hides the keyboard when it loses it
    private fun onFocus()
    {
        // On focus the error is cleared; when focus leaves, the keyboard is hidden for the view
        // that lost it.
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

    private fun takeDocumentPhoto()
    {
        // Fixed name in filesDir, so each capture starts from an empty file and overwrites any
        // earlier one; it must exist before getUriForFile builds the content URI.
        val file = File(requireContext().filesDir, "document.jpg")
        if (file.exists()) file.delete()
        file.createNewFile()
        // The camera app writes to this URI, and the field keeps it so the result callback can
        // read the same file.
        documentimageUri = FileProvider.getUriForFile(
            requireContext() as BaseActivity,
            getString(R.string.file_provider),
            file
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT set, the full-size image lands in the file and the result intent
        // carries no thumbnail data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, documentimageUri)
        cameraActivityLauncherDocument.launch(intent)
    }

    private fun selectPhotoFromAlbum()
    {
        // Picks from the internal image store, not from external storage.
        val gallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        galleryActivityLauncherDocument.launch(gallery)
    }

    private fun saveDocumentImage(uri: Uri)
    {
        val tempImage = handlerPhoto.rotateImage(uri)
        val bitmap = handlerPhoto.compressImage(tempImage)
        val stringphoto = handlerPhoto.convertBitmapToString(bitmap)

        val calendar = Calendar.getInstance()
        // Calendar.toString() dumps every field of the calendar, so the name is long but differs
        // between captures made at different times.
        val photoName = calendar.toString()
        // Throws if the bitmap could not be converted to a string, so no photo with empty data is
        // added.
        val photo = Photo(photoName, stringphoto!!)
        Log.d("Test", stringphoto)

        recyclerViewAdapterDocument.addPhoto(photo)

        // Deletes the shared capture file after it has been encoded into the Photo, so the next
        // capture starts from an empty file.
        val file = File(requireContext().filesDir, "document.jpg")
        if (file.exists()) file.delete()

    }

    fun getUser(): Users
    {
        val user = Users()
        val cursor: Cursor = handlerDatabase.getAllData("user")
        // Only the first row of the user table is read; with no rows every field keeps the default
        // from Users().
        if (cursor.moveToFirst())
        {
            // A NULL column becomes the four-letter text "null", not a Kotlin null, so callers
            // must compare against that string.
            user.id = if (cursor.isNull(1)) null.toString() else cursor.getString(1)
            user.username = if (cursor.isNull(2)) null.toString() else cursor.getString(2)
            user.full_name = if (cursor.isNull(3)) null.toString() else cursor.getString(3)
            // Column 4 is skipped, so its value never reaches the user.
            user.session_token = if (cursor.isNull(5)) null.toString() else cursor.getString(5)
            user.fcm_token = if (cursor.isNull(6)) null.toString() else cursor.getString(6)
            user.location_id = if (cursor.isNull(7)) null.toString() else cursor.getString(7)
            user.location_name = if (cursor.isNull(8)) null.toString() else cursor.getString(8)
        }
        Log.d("Data", user.toString())

        return user
    }

    private fun showCardDynamic(){

        // An empty list matches no branch, so the cards keep whatever visibility they already had.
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
        // Five or more compartments show all five cards; more than five still show only five.
        if (compartmentList.size >= 5){
            section_1.visibility = View.VISIBLE
            section_2.visibility = View.VISIBLE
            section_3.visibility = View.VISIBLE
            section_4.visibility = View.VISIBLE
            section_5.visibility = View.VISIBLE
        }

    }
}
