package my.com.galridex.customer.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.IOException
import my.com.galridex.customer.handlers.HandlerUtilities

class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {

    /**
     * This and the layout fields are lateinit. Any focus handler that runs before they are
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var handlerUtilities : HandlerUtilities

    private lateinit var dn_no_layout_4 : TextInputLayout
    private lateinit var dn_no_layout_5 : TextInputLayout


    private lateinit var compartment_layout_1 : TextInputLayout
    private lateinit var compartment_layout_2 : TextInputLayout
    private lateinit var compartment_layout_3 : TextInputLayout
    private lateinit var compartment_layout_4 : TextInputLayout
    private lateinit var compartment_layout_5 : TextInputLayout
    private lateinit var so_no_layout_1 : TextInputLayout
    private lateinit var so_no_layout_2 : TextInputLayout
    private lateinit var so_no_layout_3 : TextInputLayout
    private lateinit var so_no_layout_4 : TextInputLayout
    private lateinit var so_no_layout_5 : TextInputLayout
    private lateinit var product_layout_1 : TextInputLayout
    private lateinit var product_layout_2 : TextInputLayout
    private lateinit var product_layout_3 : TextInputLayout
    private lateinit var product_layout_4 : TextInputLayout
    private lateinit var product_layout_5 : TextInputLayout

    /**
     * The handlers are static and receive the fragment explicitly. They reach its private fields,
     * which members of the same class are allowed to do.
     */
    companion object {

        /**
         * Each field has a focus handler of the same shape. Gaining focus hides any error shown on
         * the layout so the user can retype. Losing focus hides the keyboard and clears focus from
         * the layout.
         */
        private fun onDnNoLayout4Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.dn_no_layout_4.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.dn_no_layout_4.clearFocus()
            }
        }

        private fun onDnNoLayout5Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.dn_no_layout_5.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.dn_no_layout_5.clearFocus()
            }
        }

        private fun onCompartmentLayout1Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_1.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_1.clearFocus()
            }
        }

        private fun onCompartmentLayout2Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_2.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_2.clearFocus()
            }
        }

        private fun onCompartmentLayout3Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_3.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_3.clearFocus()
            }
        }

        private fun onCompartmentLayout4Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_4.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_4.clearFocus()
            }
        }

        private fun onCompartmentLayout5Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.compartment_layout_5.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.compartment_layout_5.clearFocus()
            }
        }

        private fun onSoNoLayout1Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_1.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_1.clearFocus()
            }
        }

        private fun onSoNoLayout2Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_2.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_2.clearFocus()
            }
        }

        private fun onSoNoLayout3Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_3.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_3.clearFocus()
            }
        }

        private fun onSoNoLayout4Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_4.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_4.clearFocus()
            }
        }

        private fun onSoNoLayout5Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.so_no_layout_5.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.so_no_layout_5.clearFocus()
            }
        }

        private fun onProductLayout1Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_1.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_1.clearFocus()
            }
        }

        private fun onProductLayout2Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_2.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_2.clearFocus()
            }
        }

        private fun onProductLayout3Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_3.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_3.clearFocus()
            }
        }

        private fun onProductLayout4Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_4.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_4.clearFocus()
            }
        }

        private fun onProductLayout5Focus (fragment: BottomFragmentNewDeliveryv3, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                fragment.product_layout_5.isErrorEnabled = false
            } else {
                fragment.handlerUtilities.hideKeyboard(view)
                fragment.product_layout_5.clearFocus()
            }
        }
    }

    /**
     * The chosen document comes back through onActivityResult with this same requestCode, so
     * callers tell their pickers apart by it.
     */
    private fun showFileChooser(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        // startActivityForResult throws when no installed app can handle the chooser; the toast
        // replaces the crash.
        try {
            startActivityForResult(
                Intent.createChooser(intent, "Select a PDF file"),
                requestCode // use the passed requestCode
            )
        } catch (ex: Exception) {
            Toast.makeText(context, "Please install a file manager", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Splits every page of pdfFile into two zoomed JPEGs, left and right, written into
     * imageDirectory.
     */
    @Throws(IOException::class)
    private fun convertPdfToImages(pdfFile: File, imageDirectory: File) {
        // The descriptor is opened read-only. The file must exist and be a readable PDF, or this
        // call or the PdfRenderer constructor throws before any image is written.
        val fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(fileDescriptor)
        // A document with zero pages skips the loop and writes no images.
        val pageCount = renderer.pageCount

        for (i in 0 until pageCount) {
            // PdfRenderer allows only one open page at a time, so each page must be closed before
            // the next openPage call.
            val page = renderer.openPage(i)
            val pdfWidth = page.width
            val pdfHeight = page.height
            Log.d("pdf_width", pdfWidth.toString())
            Log.d("pdf_height", pdfHeight.toString())

            // Create a matrix to zoom into the upper left quarter of the page
            val matrixLeft = Matrix()
            // Worked numbers for a 600x800 page: the page maps onto 1200x1520, so x is scaled by 2
            // and y by 1.9. The 600x800 bitmap then keeps page x 0..300 (the left half) and y
            // 0..about 421 (the top 800/1.9 of the page).
            matrixLeft.setRectToRect(
                RectF(0f, 0f, pdfWidth.toFloat(), pdfHeight.toFloat()),
                RectF(
                    0f,
                    0f,
                    pdfWidth * 2.0f,
                    pdfHeight * 1.9f
                ), // Scale factor of 2 for zooming
                Matrix.ScaleToFit.FILL
            )

            // Render the left bitmap
            val bitmapLeft = Bitmap.createBitmap(pdfWidth, pdfHeight, Bitmap.Config.ARGB_8888)
            val canvasLeft = Canvas(bitmapLeft)
            // PdfRenderer draws on top of whatever the bitmap already holds. JPEG has no alpha, so
            // transparent pixels would not survive the save; painting white first gives the page a
            // solid background.
            canvasLeft.drawColor(Color.WHITE)
            // Both bitmaps use the page size, not the scaled size. The FILL matrix therefore crops
            // rather than shrinks: anything mapped past 600x800 in the example falls outside the
            // bitmap.
            page.render(bitmapLeft, null, matrixLeft, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            // Save the left bitmap
            val leftImageFileName = "page_${i}_left.jpg"
            saveBitmap(bitmapLeft, imageDirectory, leftImageFileName)

            // Create a matrix to zoom into the upper right quarter of the page
            val matrixRight = Matrix()
            // Page x 300..600 is stretched onto 0..600, so x is again scaled by 2 and y by 1.9.
            // Together with the left bitmap, each output covers half the width and the same top
            // band of the page.
            matrixRight.setRectToRect(
                RectF(
                    pdfWidth / 2.0f,
                    0f,
                    pdfWidth.toFloat(),
                    pdfHeight.toFloat()
                ), // Right half of the page
                RectF(
                    0f,
                    0f,
                    pdfWidth.toFloat(),
                    pdfHeight * 1.9f
                ), // Scale factor of 2 for zooming
                Matrix.ScaleToFit.FILL
            )

            // Render the right bitmap
            val bitmapRight = Bitmap.createBitmap(pdfWidth, pdfHeight, Bitmap.Config.ARGB_8888)
            val canvasRight = Canvas(bitmapRight)
            canvasRight.drawColor(Color.WHITE)
            page.render(bitmapRight, null, matrixRight, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            // Save the right bitmap
            val rightImageFileName = "page_${i}_right.jpg"
            saveBitmap(bitmapRight, imageDirectory, rightImageFileName)

            // Close the page to free up resources
            page.close()
        }

        // Close the renderer to free up resources
        renderer.close()
    }

    /**
     * Only the direct entries of the directory are removed. File.delete removes empty directories
     * only, so non-empty subdirectories and their contents stay.
     */
    private fun clearImageDirectory(imageDirectory: File) {
        // A missing path or a plain file is left untouched.
        if (imageDirectory.exists() && imageDirectory.isDirectory) {
            // listFiles returns null on an I/O error or when the path is not a directory; the safe
            // call then does nothing.
            imageDirectory.listFiles()?.forEach { file ->
                file.delete() // Delete each file or directory in the imageDirectory
            }
        }
    }


}
