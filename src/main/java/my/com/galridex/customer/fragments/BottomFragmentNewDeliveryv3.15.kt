package my.com.galridex.customer.fragments

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.mlkit.vision.text.Text

/**
 * Bottom sheet holding five numbered rows, each with an order-number input, a delivery-number
 * input, their layouts, and an error label, processing label and progress bar. Fields ending in n
 * belong to row n.
 */
class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {
    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_input_5: TextInputEditText
    private lateinit var dn_no_layout_1: TextInputLayout
    private lateinit var so_no_layout_1: TextInputLayout
    private lateinit var error1: TextView
    private lateinit var processing1: TextView
    private lateinit var progressBar1: ProgressBar
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var so_no_layout_2: TextInputLayout
    private lateinit var processing2: TextView
    private lateinit var progressBar2: ProgressBar
    private lateinit var error2: TextView
    private lateinit var dn_no_layout_3: TextInputLayout
    private lateinit var so_no_layout_3: TextInputLayout
    private lateinit var processing3: TextView
    private lateinit var progressBar3: ProgressBar
    private lateinit var error3: TextView
    private lateinit var dn_no_layout_4: TextInputLayout
    private lateinit var so_no_layout_4: TextInputLayout
    private lateinit var processing4: TextView
    private lateinit var progressBar4: ProgressBar
    private lateinit var error4: TextView
    private lateinit var dn_no_layout_5: TextInputLayout
    private lateinit var so_no_layout_5: TextInputLayout
    private lateinit var processing5: TextView
    private lateinit var progressBar5: ProgressBar
    private lateinit var error5: TextView

    /**
     * Reads the SAP order and delivery numbers from recognized text by where each block sits,
     * writes them into the row chosen by requestCode, and then updates that row's error,
     * processing and progress views.
     */
    private fun processLandscapeRightTextRecognitionResult(rightTexts: Text, requestCode: Int) {
        val blocks = rightTexts.textBlocks
        // With no blocks, only a toast is shown. The row's processing indicator and progress bar
        // stay as they were.
        if (blocks.size == 0) {
            Toast.makeText(this.context, "No text found", Toast.LENGTH_SHORT).show()
            return
        }
        //for landscape
        var indexOfSapOrderNum = -1;
        var indexOfSapDNNum = -1;
        var indexOfServiceOrderNum = -1;

        for (i in blocks.indices) {
            // The block's bounding box must be non-null here, or the method throws before any
            // field is filled.
            val bounds = blocks[i].boundingBox!!
            Log.d("RIGHT", "No: $i, Bounding box top: ${bounds.top}")
            Log.d("RIGHT", "No: $i, Bounding box left: ${bounds.left}")
            Log.d("RIGHT", "No: $i, Bounding box right: ${bounds.right}")
            Log.d("RIGHT", "No: $i, Bounding box bottom: ${bounds.bottom}")
            Log.d("RIGHT", "No: $i, String: ${blocks[i].text}")

            // Region of the SAP order number
            if (bounds.top.toFloat() >= 220F
                && bounds.left >= 270F
                && bounds.right <= 410F
                && bounds.bottom <= 260
            ) {
                // If several blocks fall inside this rectangle, each one overwrites the field, so
                // the last match in block order is what remains.
                indexOfSapOrderNum = i
                // requestCode 1 to 5 selects which of the five input rows receives the text. Any
                // other value fills nothing and updates no status.
                when (requestCode) {
                    1 -> {
                        so_no_input_1.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                    2 -> {
                        so_no_input_2.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                    3 -> {
                        so_no_input_3.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                    4 -> {
                        so_no_input_4.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                    5 -> {
                        so_no_input_5.setText("${blocks[indexOfSapOrderNum].text}")
                    }
                }

                Log.d("SAP Order Number", indexOfSapOrderNum.toString())
            }

            // Region of the SAP delivery number
            if (bounds.top.toFloat() >= 260F
                && bounds.left >= 270F
                && bounds.right <= 410F
                && bounds.bottom <= 290
            ) {
                indexOfSapDNNum = i
                when (requestCode) {
                    1 -> {
                        dn_no_input_1.setText("${blocks[indexOfSapDNNum].text}")
                    }
                    2 -> {
                        dn_no_input_2.setText("${blocks[indexOfSapDNNum].text}")
                    }
                    3 -> {
                        dn_no_input_3.setText("${blocks[indexOfSapDNNum].text}")
                    }
                    4 -> {
                        dn_no_input_4.setText("${blocks[indexOfSapDNNum].text}")
                    }
                    5 -> {
                        dn_no_input_5.setText("${blocks[indexOfSapDNNum].text}")
                    }
                }
                Log.d("SAP DN Number", indexOfSapDNNum.toString())
            }


            // This third region only records an index. No field is filled from it and it does not
            // affect the status shown.
            if (bounds.top.toFloat() >= 370F && bounds.left >= 290F
                && bounds.right <= 350F
                && bounds.bottom <= 410
            ) {
                indexOfServiceOrderNum = i
            }


            // This status block runs once per text block, so the row shows the state after the
            // last block. An error shown after an early block can be cleared once a later block
            // matches the order region.
            when (requestCode) {
                1 -> {
                    // A missing delivery number sets its error and hides the progress views, but
                    // the order-number check that follows can still overwrite the visibility of
                    // error1.
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_1.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error1.visibility = View.VISIBLE
                        processing1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    }
                    // Whether the order number was found decides which branch runs. When it was
                    // found, both layout errors are cleared, including the delivery-number error
                    // that may have been set just above.
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_1.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error1.visibility = View.VISIBLE
                        processing1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    } else {
                        dn_no_layout_1.error = null
                        so_no_layout_1.error = null
                        processing1.visibility = View.GONE
                        error1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    }
                }
                2 -> {
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_2.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error2.visibility = View.VISIBLE
                        processing2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    }
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_2.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error2.visibility = View.VISIBLE
                        processing2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    } else {
                        dn_no_layout_2.error = null
                        so_no_layout_2.error = null
                        processing2.visibility = View.GONE
                        error2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    }
                }
                3 -> {
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_3.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error3.visibility = View.VISIBLE
                        processing3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    }
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_3.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error3.visibility = View.VISIBLE
                        processing3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    } else {
                        dn_no_layout_3.error = null
                        so_no_layout_3.error = null
                        processing3.visibility = View.GONE
                        error3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    }
                }
                4 -> {
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_4.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error4.visibility = View.VISIBLE
                        processing4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    }
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_4.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error4.visibility = View.VISIBLE
                        processing4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    } else {
                        dn_no_layout_4.error = null
                        so_no_layout_4.error = null
                        processing4.visibility = View.GONE
                        error4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    }
                }
                5 -> {
                    if (indexOfSapDNNum == -1) {
                        dn_no_layout_5.error =
                            "SAP DN No. not recognized from uploaded PDF"
                        error5.visibility = View.VISIBLE
                        processing5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    }
                    if (indexOfSapOrderNum == -1) {
                        so_no_layout_5.error =
                            "SAP Order No. not recognized from uploaded PDF"
                        error5.visibility = View.VISIBLE
                        processing5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    } else {
                        dn_no_layout_5.error = null
                        so_no_layout_5.error = null
                        processing5.visibility = View.GONE
                        error5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    }
                }
            }
        }
    }
}
