/*
 * Loads, resizes, encodes and stores JPEG images in the app-private directory returned by
 * getDir("imageDir"). Each method that takes a picture name or names appends ".jpg" and resolves
 * it in that directory, so saving, lookup and removal share one naming scheme. rotateImage turns a
 * content Uri into an upright, half-resolution bitmap; compressImage and generateThumbnail shrink
 * bitmaps further; and the Base64 pair converts bitmaps to and from single-line strings. Saved and
 * encoded images use JPEG quality 50, while getImageSize measures at quality 100.
 */
package my.com.galridex.customer.handlers

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import my.com.galridex.customer.activities.BaseActivity

class HandlerPhoto (var ctx : BaseActivity, var activity : BaseActivity) {

    /**
     * Never overwrites: if "picName.jpg" already exists, nothing is written and false is returned,
     * so a caller replacing an image must call removeImage first.
     */
    fun saveFile(b: Bitmap, picName: String): Boolean {
        val cw = ContextWrapper(ctx)
        var returnVal = false
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        Log.d("DIR", directory.absolutePath.toString())
        val file = File(directory, "$picName.jpg")
        if (!file.exists()) {
            Log.d("path", file.toString())
            var fos: FileOutputStream?
            try {
                fos = FileOutputStream(file)
                // Use the compress method on the BitMap object to write image to the OutputStream
                b.compress(Bitmap.CompressFormat.JPEG, 50, fos)
                fos.flush()
                fos.close()
                returnVal = true
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return returnVal
    }
    fun rotateImage(imageUri : Uri): Bitmap {
        // The first stream is used only for EXIF metadata; decoding needs the second stream opened
        // below because this one has already been read.
        var inputStream: InputStream? = ctx.contentResolver.openInputStream(imageUri)
        val ei = ExifInterface(inputStream!!)
        val orientation: Int = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        var rotation:Int = 0;
        // Only these four orientations set an angle; mirrored or transposed values leave rotation
        // at 0, so such images are not corrected.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
            ExifInterface.ORIENTATION_NORMAL ->  rotation = 0
        }

        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())

        val options = BitmapFactory.Options()
        // inSampleSize 2 halves both sides, so a 4000x3000 photo decodes to 2000x1500, and a
        // 90-degree rotation then yields 1500x2000.
        options.inSampleSize= 2

        val bmp: Bitmap = BitmapFactory.decodeStream(ctx.contentResolver.openInputStream(imageUri), null, options)!!
        Log.d("rotate_photo","rotate_done")

        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    }
    fun generateThumbnail(bitmap: Bitmap): Bitmap {
        // Always 450x450 without keeping the aspect ratio, so a 2000x1500 image is stretched to a
        // square; filter false uses faster, rougher scaling.
        return Bitmap.createScaledBitmap(bitmap, 450, 450, false)
    }
    /**
     * A null name becomes "null.jpg" through the string template, so it checks that file rather
     * than failing.
     */
    fun checkFileExist(picName: String?): Boolean {
        var returnValue = false
        val cw = ContextWrapper(ctx)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val file = File(directory, "$picName.jpg")
        if (file.exists()) {
            returnValue = true
        }
        return returnValue
    }

    /**
     * Returns the File even when it does not exist; checkFileExist tells whether it is actually
     * there.
     */
    fun getImage(picName: String?): File {
        val cw = ContextWrapper(ctx)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val file = File(directory, "$picName.jpg")
        Log.d("path", file.toString())
        return file
    }

    fun getImageAsBitmap(picName: String?): Bitmap? {
        var returnValue: Bitmap? = null
        val cw = ContextWrapper(ctx)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val file = File(directory, "$picName.jpg")
        if (file.exists()) {
            Log.d("path", file.toString())
            val filePath = file.path
            // decodeFile returns null when the file is not a decodable image, so null covers both
            // a missing file and an unreadable one.
            returnValue = BitmapFactory.decodeFile(filePath)
        }
        return returnValue
    }

    fun getBytesFromBitmap(bitmap: Bitmap): ByteArray? {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
        return stream.toByteArray()
    }


    fun convertBitmapToString(bitmap: Bitmap): String {
        // NO_WRAP keeps the output on one line, and convertStringToBitmap must decode with the
        // same flag.
        return Base64.encodeToString(getBytesFromBitmap(bitmap), Base64.NO_WRAP)
    }

    fun convertStringToBitmap(base64: String): Bitmap? {
        // Base64.decode throws IllegalArgumentException on malformed input; valid Base64 that is
        // not an image makes decodeByteArray return null.
        val imageBytes = Base64.decode(base64, Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    fun removeImage(picName: String) {
        val cw = ContextWrapper(ctx)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        if (directory.isDirectory) {
            File(directory, "$picName.jpg").delete()
        }
    }
    fun removeImages(imageNames: ArrayList<String>) {
        val cw = ContextWrapper(ctx)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        if (directory.isDirectory) {
            for (imageName in imageNames) {
                File(directory, "$imageName.jpg").delete()
                Log.d("INFORMATION","$imageName.jpg deleted")
            }
        }
    }
    fun removeAllImages() {
        val cw = ContextWrapper(ctx)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        if (directory.isDirectory) {
            // Every entry in imageDir is deleted, including files not created by saveFile.
            val children = directory.list()
            if (children != null && children.isNotEmpty()) {
                for (i in children.indices) {
                    File(directory, children[i]).delete()
                }
            }
        }
    }

    fun compressImage (bitmap : Bitmap) : Bitmap {

        val originalWidth: Int = bitmap.width
        val originalHeight: Int = bitmap.height

        // Halves each side with truncation, so 1201x801 becomes 600x400; a side of 1 pixel scales
        // to 0, which createScaledBitmap rejects.
        val desiredScale = 0.5f
        val desiredWidth = (originalWidth * desiredScale).toInt()
        val desiredHeight = (originalHeight * desiredScale).toInt()

        return Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true)
    }

    fun getImageSize ( bitmap: Bitmap ) : String {
        val stream = ByteArrayOutputStream()
        // Quality 100 gives the largest encoding, so the reported size is larger than what
        // saveFile or getBytesFromBitmap produce at quality 50.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val imgByte: ByteArray = stream.toByteArray()
        // Integer division rounds down to whole kilobytes, so 1500 bytes reports "1KB".
        val size = (imgByte.size) / 1024

        return "${size}KB"
    }
}
