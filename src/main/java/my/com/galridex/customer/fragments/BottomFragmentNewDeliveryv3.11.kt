package my.com.galridex.customer.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {
    private lateinit var imageViewLeft1: ImageView
    private lateinit var imageViewRight1: ImageView
    private lateinit var imageViewLeft2: ImageView
    private lateinit var imageViewRight2: ImageView
    private lateinit var imageViewLeft3: ImageView
    private lateinit var imageViewRight3: ImageView
    private lateinit var imageViewLeft4: ImageView
    private lateinit var imageViewRight4: ImageView
    private lateinit var imageViewLeft5: ImageView
    private lateinit var imageViewRight5: ImageView

    private lateinit var processing1: TextView
    private lateinit var progressBar1: ProgressBar
    private lateinit var processing2: TextView
    private lateinit var progressBar2: ProgressBar
    private lateinit var processing3: TextView
    private lateinit var progressBar3: ProgressBar
    private lateinit var processing4: TextView
    private lateinit var progressBar4: ProgressBar
    private lateinit var processing5: TextView
    private lateinit var progressBar5: ProgressBar

    /**
     * Overwrites any existing file of the same name in directory.
     */
    private fun saveBitmap(bitmap: Bitmap, directory: File, fileName: String) {
        val imageFile = File(directory, fileName)
        val outputStream = FileOutputStream(imageFile)
        // Quality 100 is the highest JPEG setting. Compression is still lossy.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.close()
    }
    /**
     * Logs each path in the directory, for diagnosis only. It has no effect on processing.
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
     * Collects only regular files, skipping subdirectories. A path that is not a directory gives
     * an empty list.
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
     * Handles a picked PDF. It copies the PDF, renders it to images, and shows the first two
     * images in the slot chosen by requestCode. It then runs text recognition on each image by
     * orientation. Anything but RESULT_OK with data is ignored.
     */
    private fun processButtonClick(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val pdfUri = data.data
            val contentResolver = requireActivity().contentResolver
            val fileDescriptor = contentResolver.openFileDescriptor(pdfUri!!, "r")
            val inputStream = FileInputStream(fileDescriptor?.fileDescriptor)

            val imageDirectory = File(requireActivity().getExternalFilesDir(null), "pdf_images")
            if (!imageDirectory.exists()) {
                imageDirectory.mkdirs()
            }
            // Both the copied PDF and the image directory live in the app's external files
            // directory, so no storage permission is involved.
            val pdfFile = File(requireActivity().getExternalFilesDir(null), "temp.pdf")
            try {
                // Copy the picked PDF into a temporary file
                val outputStream = FileOutputStream(pdfFile)
                val buffer = ByteArray(1024)
                var length: Int
                // Only the first length bytes of each read are written, because the final read may
                // fill just part of the 1024-byte buffer.
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
                inputStream.close()
                outputStream.close()

                // Clearing before converting keeps only this PDF's pages in the directory, so
                // index 0 and 1 refer to its first two images and not to leftovers from an earlier
                // pick.
                clearImageDirectory(imageDirectory)
                convertPdfToImages(pdfFile, imageDirectory)
                inspectImageDirectory(imageDirectory)
                // The temporary PDF is deleted only after conversion, since convertPdfToImages
                // reads from it. An IOException before this line leaves it on disk.
                pdfFile.delete()

                // Get a list of image files in the directory
                var imageFiles = listImagesInDirectory(imageDirectory)
                val imageNames = imageFiles.joinToString("\n") { it.name }

                // requestCode 1 to 5 picks one of five slots. Any other value yields null, so
                // nothing is shown as processing.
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

                processingView?.visibility = View.VISIBLE
                progressBarView?.visibility = View.VISIBLE

                try {
                    // With no page images this index throws, and the catch below only logs it: the
                    // views stay untouched and the processing indicators stay visible.
                    val leftSideBitmap = BitmapFactory.decodeFile(imageFiles[0].absolutePath)
                    val rightSideBitmap = if (imageFiles.size > 1) {
                        BitmapFactory.decodeFile(imageFiles[1].absolutePath)
                    } else null

                    // A square page (equal height and width) counts as landscape, because only a
                    // strictly greater height is portrait.
                    val isLeftPortrait = leftSideBitmap.height > leftSideBitmap.width
                    // With no second image both sides default to 0, so the right side counts as
                    // not portrait (0 > 0 is false) and goes to the non-portrait branch.
                    val isRightPortrait = (rightSideBitmap?.height ?: 0) > (rightSideBitmap?.width ?: 0)

                    // A requestCode outside 1 to 5 matches no branch, so no image view is updated,
                    // while OCR below still runs.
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

                        // Recognition runs asynchronously, so the result handlers fire after this
                        // method returns and get requestCode to find the slot to update.
                        leftRecognizer.process(leftImage)
                            .addOnSuccessListener { leftTexts -> onPortraitLeftText(requestCode, this, leftTexts) }
                            .addOnFailureListener { e -> onPortraitLeftFailure(e) }
                    } else {
                        Toast.makeText(context, "Image detected as Landscape orientation", Toast.LENGTH_LONG).show()
                        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        val leftImage = InputImage.fromBitmap(leftSideBitmap, 0)
                        val leftRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        leftRecognizer.process(leftImage)
                            .addOnSuccessListener { leftTexts -> onLandscapeLeftText(requestCode, this, leftTexts) }
                            .addOnFailureListener { e -> onLandscapeLeftFailure(e) }
                    }

                    // Both the orientation and a non-null bitmap must hold for the portrait
                    // right-side handler; any other case falls to the general handler.
                    if (isRightPortrait && rightSideBitmap != null) {
                        val rightImage = InputImage.fromBitmap(rightSideBitmap, 0)
                        val rightRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        rightRecognizer.process(rightImage)
                            .addOnSuccessListener { rightTexts -> onPortraitRightText(requestCode, this, rightTexts) }
                            .addOnFailureListener { e -> onPortraitRightFailure(e) }
                    } else {
                        val rightImage = InputImage.fromBitmap(rightSideBitmap, 0)
                        val rightRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        rightRecognizer.process(rightImage)
                            .addOnSuccessListener { rightTexts -> onRightText(requestCode, this, rightTexts) }
                            .addOnFailureListener { e -> onRightFailure(e) }
                    }
                } catch (e: Exception) {
                    Log.e("ImageLoading", "Error loading image: ${e.message}")
                }

            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(context, "Error loading PDF: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }
}
