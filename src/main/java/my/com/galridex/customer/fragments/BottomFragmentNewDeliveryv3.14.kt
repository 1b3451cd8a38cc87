package my.com.galridex.customer.fragments

import android.util.Log
import android.widget.AutoCompleteTextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.mlkit.vision.text.Text

/**
 * Bottom sheet with five product inputs (1 to 5), each paired with its layout for showing an
 * error; the request code passed to the recognition handler picks which pair is updated.
 */
class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {
    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var product_input_5: AutoCompleteTextView
    private lateinit var product_layout_1: TextInputLayout
    private lateinit var product_layout_2: TextInputLayout
    private lateinit var product_layout_3: TextInputLayout
    private lateinit var product_layout_4: TextInputLayout
    private lateinit var product_layout_5: TextInputLayout

    /**
     * Handles the text recognition result for the left side of the landscape view: finds the
     * block in the expected screen area, fills the matching product input for the request code,
     * or reports that no product type was recognised.
     */
    private fun processLandscapeLeftTextRecognitionResult(
        leftTexts: Text,
        requestCode: Int
    ) {
        // Initialize a variable to store the Product Type position
        var prodTypeIndex: Int

        // Retrieve the block of text
        val blocks = leftTexts.textBlocks

        // With no blocks the method returns here after the toast and leaves every layout's error
        // untouched.
        if (blocks.size == 0) {
            Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
            return
        }

        // Initialize the prodTypeIndex to -1 indicating "no valid Product Type is found"
        prodTypeIndex = -1

        for (i in blocks.indices) {
            val boundingBox = blocks[i].boundingBox

            // Print out the bounding box coordinates in Logcat
            Log.d("LEFT", "No: $i, Bounding box top: ${boundingBox!!.top}")
            Log.d("LEFT", "No: $i, Bounding box left: ${boundingBox.left}")
            Log.d("LEFT", "No: $i, Bounding box right: ${boundingBox.right}")
            Log.d("LEFT", "No: $i, Bounding box bottom: ${boundingBox.bottom}")
            Log.d("LEFT", "No: $i, String: ${blocks[i].text}")

            // Check whether the text block is located in top >= 300, left >= 340, right <= 445 and bottom <= 325
            if (boundingBox.top >= 300 && boundingBox.left >= 340 && boundingBox.right <= 445 && boundingBox.bottom <= 325) {
                // Store the Product Type position
                prodTypeIndex = i

                // A request code outside 1 to 5 matches no branch here or below, so nothing on
                // screen changes.
                when (requestCode) {
                    1 -> {
                        product_layout_1.error = null
                        // The comparison is exact: an unknown code or extra spaces leave the input
                        // unchanged, yet the error was already cleared above, so the field shows
                        // neither a product nor an error.
                        if (blocks[prodTypeIndex].text == "70020771") {
                            // Passing false as the second argument sets the text without
                            // filtering, so the dropdown does not open.
                            product_input_1.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_1.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_1.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_1.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                    2 -> {
                        product_layout_2.error = null
                        if (blocks[prodTypeIndex].text == "70020771") {
                            product_input_2.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_2.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_2.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_2.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                    3 -> {
                        product_layout_3.error = null
                        if (blocks[prodTypeIndex].text == "70020771") {
                            product_input_3.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_3.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_3.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_3.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                    4 -> {
                        product_layout_4.error = null
                        if (blocks[prodTypeIndex].text == "70020771") {
                            product_input_4.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_4.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_4.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_4.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                    5 -> {
                        product_layout_5.error = null
                        if (blocks[prodTypeIndex].text == "70020771") {
                            product_input_5.setText("PRIMAX 95 PREMIUM (70020771)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70000011") {
                            product_input_5.setText("PRIMAX 97 PREMIUM (70000011)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100454") {
                            product_input_5.setText("BIODIESEL B7 EURO5 (70100454)", false)
                        }
                        if (blocks[prodTypeIndex].text == "70100992") {
                            product_input_5.setText("BIODIESEL B20 EURO5 (70100992)", false)
                        }
                    }
                }
                // This logs the index of the block that matched, not the product code it held.
                Log.d("Product Type", prodTypeIndex.toString())
            }
            // This check runs for every block, not once after the loop, so the layout shows the
            // error while no earlier block has matched. A later block inside the area clears it
            // again, and once a block has matched, prodTypeIndex stays set and this check never
            // re-sets the error.
            when (requestCode) {
                1 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_1.error = "Product Type not recognized from uploaded PDF"
                    }
                }
                2 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_2.error = "Product Type not recognized from uploaded PDF"
                    }
                }
                3 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_3.error = "Product Type not recognized from uploaded PDF"
                    }
                }
                4 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_4.error = "Product Type not recognized from uploaded PDF"
                    }
                }
                5 -> {
                    if (prodTypeIndex == -1) {
                        product_layout_5.error = "Product Type not recognized from uploaded PDF"
                    }
                }
            }
        }
    }
}
