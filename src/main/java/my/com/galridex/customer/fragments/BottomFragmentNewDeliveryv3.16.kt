package my.com.galridex.customer.fragments

import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.database.getStringOrNull
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Calendar
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.adapters.PhotoRecyclerViewAdapter
import my.com.galridex.customer.profiles.Photo
import my.com.galridex.customer.profiles.Users

class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {

    private lateinit var compartmentList: ArrayList<String>

    private lateinit var recyclerViewAdapterDocument: PhotoRecyclerViewAdapter


    private lateinit var documentimageUri: Uri

    private lateinit var cameraActivityLauncherDocument: ActivityResultLauncher<Intent>
    private lateinit var galleryActivityLauncherDocument: ActivityResultLauncher<Intent>


    private fun takeDocumentPhoto() {
        // Every capture reuses the same "document.jpg", so starting a new capture discards any
        // earlier one that saveDocumentImage has not yet read.
        val file = File(requireContext().filesDir, "document.jpg")

        if (file.exists()) file.delete()
        file.createNewFile()
        val fileUri = FileProvider.getUriForFile(
            requireContext() as BaseActivity,
            getString(R.string.file_provider),
            file
        )
        // Kept in a field because the camera result carries no image; the picture is written to
        // this URI through EXTRA_OUTPUT and must be read from here afterwards.
        documentimageUri = fileUri

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, documentimageUri)
        cameraActivityLauncherDocument.launch(takePictureIntent)
    }

    private fun selectPhotoFromAlbum() {
        val pickIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        galleryActivityLauncherDocument.launch(pickIntent)
    }

    private fun selectPdf() {
        val photoPickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        photoPickerIntent.type = "application/pdf"
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        // 12 is the request code for the PDF picker result
        startActivityForResult(photoPickerIntent, 12)
    }

    @Throws(IOException::class)
    private fun converPdfToBase64(pdfFile: File): String {
        // Read Document Bits and Encode with base64
        val fis = FileInputStream(pdfFile)
        // The buffer size comes from the file length cast to Int, so a single read is expected to
        // fill it; a file over Int.MAX_VALUE bytes would not size correctly.
        val byteArray = ByteArray(pdfFile.length().toInt())
        fis.read(byteArray)
        fis.close()
        // NO_WRAP gives one unbroken Base64 line with no line breaks every 76 characters.
        val base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)

        return base64
    }

    private fun saveDocumentImage(uri: Uri) {
        val imageBitmap: Bitmap = handlerPhoto.rotateImage(uri)

        val compressedImage = handlerPhoto.compressImage(imageBitmap)

        val imageString: String = handlerPhoto.convertBitmapToString(compressedImage)!!

        // The name is the Calendar's toString(), not a formatted timestamp, so it is long and
        // holds every calendar field.
        val imageName = Calendar.getInstance().toString()


        val photo = Photo(imageName, imageString)
        Log.d("Test", imageString)
        recyclerViewAdapterDocument.addPhoto(photo)


        // Removes the temporary capture file once its contents are stored in the adapter, so the
        // next takeDocumentPhoto starts from an empty file.
        val file = File(requireContext().filesDir, "document.jpg")
        if (file.exists()) file.delete()
    }


    fun getUser(): Users {

        // With no stored user row, the returned Users keeps its default field values.
        val user = Users()
        val cursor: Cursor = handlerDatabase.getAllData("user")
        if (cursor.moveToFirst()) {
            // Column indexes are fixed positions in the "user" table; column 5 is skipped. A null
            // column becomes the text "null" through toString(), not an empty string.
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
        Log.d("Data", "User record loaded")
        return user
    }

    private lateinit var section_1: MaterialCardView
    private lateinit var section_2: MaterialCardView
    private lateinit var section_3: MaterialCardView
    private lateinit var section_4: MaterialCardView
    private lateinit var section_5: MaterialCardView

    /**
     * Shows one card per compartment, up to five; more than five compartments still show only five
     * cards. With an empty list no branch runs, so the cards keep their current visibility.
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

}
