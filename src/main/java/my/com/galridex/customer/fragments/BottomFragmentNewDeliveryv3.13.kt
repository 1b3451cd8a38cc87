package my.com.galridex.customer.fragments

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.mlkit.vision.text.Text

// Handles the text recognised from a portrait-right capture: it fills the SAP order
// and delivery number inputs for a given slot and shows or clears the related errors.
class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {

    private lateinit var processing1: TextView
    private lateinit var progressBar1: ProgressBar
    private lateinit var error1: TextView
    private lateinit var processing2: TextView
    private lateinit var progressBar2: ProgressBar
    private lateinit var error2: TextView
    private lateinit var processing3: TextView
    private lateinit var progressBar3: ProgressBar
    private lateinit var error3: TextView
    private lateinit var processing4: TextView
    private lateinit var progressBar4: ProgressBar
    private lateinit var error4: TextView
    private lateinit var processing5: TextView
    private lateinit var progressBar5: ProgressBar
    private lateinit var error5: TextView

    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var so_no_layout_1: TextInputLayout
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_layout_1: TextInputLayout
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_layout_2: TextInputLayout
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_layout_3: TextInputLayout
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_layout_3: TextInputLayout
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_layout_4: TextInputLayout
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_layout_4: TextInputLayout
    private lateinit var so_no_input_5: TextInputEditText
    private lateinit var so_no_layout_5: TextInputLayout
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var dn_no_layout_5: TextInputLayout

    /**
     * Fills the SAP order and delivery number inputs of slot requestCode (1 to 5) from the
     * recognised blocks and updates that slot's error text, spinner and status views. Any other
     * requestCode leaves every input and view unchanged.
     */
    private fun processPortraitRightTextRecognitionResult(rightTexts: Text, requestCode: Int) {
        val blocks = rightTexts.textBlocks
        // With no blocks, only a toast is shown. The slot's processing text and progress bar stay
        // in whatever state they were in.
        if (blocks.size == 0) {
            Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
            return
        }

        // -1 means "no block matched yet". Otherwise it holds the index of the last matching
        // block.
        var containsSapOrder = -1
        var containsSapDN = -1

        // Matches rely on the pixel position of each block's box, so they only hold for captures
        // with the expected layout and scale.
        for (i in 0 until blocks.size) {
            val boundingBox: Rect? = blocks[i].boundingBox

            Log.d("RIGHT", "No: $i, Bounding box top: ${boundingBox!!.top}")
            Log.d("RIGHT", "No: $i, Bounding box left: ${boundingBox.left}")
            Log.d("RIGHT", "No: $i, Bounding box right: ${boundingBox.right}")
            Log.d("RIGHT", "No: $i, Bounding box bottom: ${boundingBox.bottom}")
            Log.d("RIGHT", "No: $i, String: ${blocks[i].text}")

            // A block counts as the SAP order number when its box lies inside top >= 210, left >=
            // 190, right <= 330 and bottom <= 260. If several blocks match, each one overwrites
            // the input, so the last match in block order wins.
            if (((boundingBox.top >= 210F) && (boundingBox.left >= 190F) && (boundingBox.right <= 330F) && (boundingBox.bottom <= 260F))) {
                containsSapOrder = i

                when(requestCode) {
                    1 -> {
                        // The block's full text goes in unchanged, including any label words or
                        // line breaks the block holds.
                        so_no_input_1.setText("${blocks[containsSapOrder].text}")
                    }
                    2 -> {
                        so_no_input_2.setText("${blocks[containsSapOrder].text}")
                    }
                    3 -> {
                        so_no_input_3.setText("${blocks[containsSapOrder].text}")
                    }
                    4 -> {
                        so_no_input_4.setText("${blocks[containsSapOrder].text}")
                    }
                    5 -> {
                        so_no_input_5.setText("${blocks[containsSapOrder].text}")
                    }
                }


                Log.d("SAP Order Number", "$containsSapOrder")
            }

            // The delivery number zone (top >= 245, bottom <= 300) overlaps the order zone. A
            // block with top 250 and bottom 255 passes both tests and fills both inputs with the
            // same text.
            if (((boundingBox.top >= 245F) && (boundingBox.left >= 190F) && (boundingBox.right <= 330F) && (boundingBox.bottom <= 300F))) {
                containsSapDN = i

                when(requestCode) {
                    1 -> {
                        dn_no_input_1.setText("${blocks[containsSapDN].text}")

                    }
                    2 -> {
                        dn_no_input_2.setText("${blocks[containsSapDN].text}")

                    }
                    3 -> {
                        dn_no_input_3.setText("${blocks[containsSapDN].text}")

                    }
                    4 -> {
                        dn_no_input_4.setText("${blocks[containsSapDN].text}")

                    }
                    5 -> {
                        dn_no_input_5.setText("${blocks[containsSapDN].text}")

                    }
                }

                Log.d("SAP DN Number", "$containsSapDN")
            }

            if ((boundingBox.top >= 370F) && (boundingBox.left >= 290F) && (boundingBox.right <= 350F)) {
                val bottom = boundingBox.bottom
            }

            // This status update runs once per block, inside the loop. It only sees the matches
            // found so far, so the errors and visibility left on screen come from the pass for the
            // last block.
            when (requestCode) {
                1 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_1.error = "SAP DN No. not recognized from uploaded PDF"
                        error1.visibility = View.VISIBLE
                        processing1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1) {
                        so_no_layout_1.error = "SAP Order No. not recognized from uploaded PDF"

                        error1.visibility = View.VISIBLE
                        processing1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_1.error = null
                        so_no_layout_1.error = null

                        processing1.visibility = View.GONE
                        error1.visibility = View.GONE
                        progressBar1.visibility = View.GONE
                    }
                }
                // Same rules as slot 1, applied to the slot 2 views.
                2 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_2.error = "SAP DN No. not recognized from uploaded PDF"
                        error2.visibility = View.VISIBLE
                        processing2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1) {
                        so_no_layout_2.error = "SAP Order No. not recognized from uploaded PDF"

                        error2.visibility = View.VISIBLE
                        processing2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_2.error = null
                        so_no_layout_2.error = null

                        processing2.visibility = View.GONE
                        error2.visibility = View.GONE
                        progressBar2.visibility = View.GONE
                    }
                }
                // Same rules as slot 1, applied to the slot 3 views.
                3 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_3.error = "SAP DN No. not recognized from uploaded PDF"
                        error3.visibility = View.VISIBLE
                        processing3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1) {
                        so_no_layout_3.error = "SAP Order No. not recognized from uploaded PDF"

                        error3.visibility = View.VISIBLE
                        processing3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_3.error = null
                        so_no_layout_3.error = null

                        processing3.visibility = View.GONE
                        error3.visibility = View.GONE
                        progressBar3.visibility = View.GONE
                    }
                }
                // Same rules as slot 1, applied to the slot 4 views.
                4 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_4.error = "SAP DN No. not recognized from uploaded PDF"
                        error4.visibility = View.VISIBLE
                        processing4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1) {
                        so_no_layout_4.error = "SAP Order No. not recognized from uploaded PDF"

                        error4.visibility = View.VISIBLE
                        processing4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_4.error = null
                        so_no_layout_4.error = null

                        processing4.visibility = View.GONE
                        error4.visibility = View.GONE
                        progressBar4.visibility = View.GONE
                    }                }
                // Same rules as slot 1, applied to the slot 5 views.
                5 -> {
                    // check if SAP DN No. exists
                    if (containsSapDN == -1) {
                        dn_no_layout_5.error = "SAP DN No. not recognized from uploaded PDF"
                        error5.visibility = View.VISIBLE
                        processing5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    }

                    // check if SAP Order No. exists
                    if (containsSapOrder == -1 ) {
                        so_no_layout_5.error = "SAP Order No. not recognized from uploaded PDF"

                        error5.visibility = View.VISIBLE
                        processing5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    } else if (containsSapDN != -1) {
                        // remove error from both text fields if present
                        dn_no_layout_5.error = null
                        so_no_layout_5.error = null

                        processing5.visibility = View.GONE
                        error5.visibility = View.GONE
                        progressBar5.visibility = View.GONE
                    }                }
            }
        }
    }
}
