package my.com.galridex.customer.fragments

import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.widget.AutoCompleteTextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.mlkit.vision.text.Text

class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {
    /**
     * Inputs 1 to 5 pair by number with layouts 1 to 5 and with request codes 1 to 5.
     */
    private lateinit var product_input_1:AutoCompleteTextView
    private lateinit var product_input_2:AutoCompleteTextView
    private lateinit var product_input_3:AutoCompleteTextView
    private lateinit var product_input_4:AutoCompleteTextView
    private lateinit var product_input_5:AutoCompleteTextView
    private lateinit var product_layout_1:TextInputLayout
    private lateinit var product_layout_2:TextInputLayout
    private lateinit var product_layout_3:TextInputLayout
    private lateinit var product_layout_4:TextInputLayout
    private lateinit var product_layout_5:TextInputLayout
    companion object {
        /**
         * Routes recognised text from the left half of a portrait page to the parser; codes
         * outside 1 to 5 are ignored.
         */
        private fun processButtonClickPortraitLeft(requestCode: Int, BottomFragmentNewDeliveryv3:BottomFragmentNewDeliveryv3, leftText: Text){
            when (requestCode){
                1 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText,requestCode )
                2 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText, requestCode)
                3 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText, requestCode)
                4 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText, requestCode)
                5 -> BottomFragmentNewDeliveryv3.processPortraitLeftTextRecognitionResult(leftText, requestCode)
            }

        }
        /**
         * Recognition failures are only printed, so the fields keep their current values and
         * errors.
         */
        private fun processButtonClickPortraitLeftError(e: Exception) {
            e.printStackTrace()
        }
        /**
         * Same routing as the portrait case for landscape pages; codes outside 1 to 5 are ignored.
         */
        private fun processButtonClickLandscapeLeft(requestCode: Int, BottomFragmentNewDeliveryv3:BottomFragmentNewDeliveryv3, leftText: Text){
            when (requestCode){
                1 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)
                2 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)
                3 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)
                4 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)
                5 -> BottomFragmentNewDeliveryv3.processLandscapeLeftTextRecognitionResult(leftText, requestCode)

            }
        }
        private fun processButtonClickLandscapeLeftError(e: Exception) {
            e.printStackTrace()
        }
        /**
         * Routes recognised text from the right half of a portrait page; codes outside 1 to 5 are
         * ignored.
         */
        private fun processButtonClickPortraitRight(requestCode: Int, BottomFragmentNewDeliveryv3:BottomFragmentNewDeliveryv3, rightText: Text){
            when (requestCode){
                1 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
                2 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
                3 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
                4 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
                5 -> BottomFragmentNewDeliveryv3.processPortraitRightTextRecognitionResult(rightText, requestCode)
            }

        }
        private fun processButtonClickPortraitRightError(e: Exception) {
            e.printStackTrace()
        }
        /**
         * Routes recognised text from the right half of a landscape page; codes outside 1 to 5 are
         * ignored.
         */
        private fun processButtonClickLandscapeRight(requestCode: Int, BottomFragmentNewDeliveryv3:BottomFragmentNewDeliveryv3, rightText: Text){
            when (requestCode) {
                1 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
                2 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
                3 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
                4 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
                5 -> BottomFragmentNewDeliveryv3.processLandscapeRightTextRecognitionResult(rightText, requestCode)
            }

        }
        private fun processButtonClickLandscapeRightError(e: Exception) {
            e.printStackTrace()
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        when (requestCode) {
            // Request codes 1 to 5 each belong to one of the five product rows; other codes fall
            // through to the default handling.
            1, 2, 3, 4, 5 -> {
                this.processButtonClick(requestCode, resultCode, data) // To process the Delivery Order PDF is uploaded into correct field
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    }
    /**
     * Reads the product code from text recognised on a portrait page and writes the matching
     * product name into input slot requestCode, which must be 1 to 5; any other value updates no
     * field.
     */
    private fun processPortraitLeftTextRecognitionResult(leftText: Text, requestCode: Int){

        val blocks  = leftText.textBlocks
        // -1 means no block has yet matched the product code window; it is replaced by the index
        // of the matching block.
        var productType = -1
        // With no blocks there is nothing to place, so a toast is shown and no field error is set
        // or cleared.
        if (blocks.size == 0) {
            Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
            return
        }
        for (i in 0 until blocks.size) {

            // The non-null assertion throws if the recognizer returns a block without a bounding
            // box.
            val bound : Rect = blocks[i].boundingBox!!

            Log.d("LEFT", "No: "+i+", Bounding box top: "+ bound.top)
            Log.d("LEFT", "No: "+i+", Bounding box left: "+ bound.left)
            Log.d("LEFT", "No: "+i+", Bounding box right: "+ bound.right)
            Log.d("LEFT", "No: "+i+", Bounding box bottom: "+ bound.bottom)
            Log.d("LEFT", "No: "+i+", String: "+ blocks[i].text)

            // A block counts as the product code only when its whole bounding box falls inside the
            // window top >= 280, left >= 250, right <= 360, bottom <= 330 in image pixels, for
            // example a box of (260, 290, 350, 320) as left, top, right, bottom. Changing any
            // bound changes which block is read.
            if(bound.top >= 280 && bound.left >= 250 && bound.right <= 360 && bound.bottom <= 330){ //"Product Type" Don't Change these values unless absolutely necessary
                // If several blocks fall inside the window, each one overwrites productType and
                // the field, so the last matching block in blocks order wins.
                productType = i

                when(requestCode){
                    1 -> {
                        product_layout_1.setError(null)
                        // Matching is exact string equality, so recognised text with extra spaces
                        // or misread digits leaves the input unchanged even though the error was
                        // already cleared.
                        if (blocks[productType].text == "70020771") {
                            // The false argument sets the text without filtering the dropdown
                            // suggestions.
                            product_input_1.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_1.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_1.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_1.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                    2 -> {
                        product_layout_2.setError(null)
                        if (blocks[productType].text == "70020771") {
                            product_input_2.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_2.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_2.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_2.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                    3 -> {
                        product_layout_3.setError(null)
                        if (blocks[productType].text == "70020771") {
                            product_input_3.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_3.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_3.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_3.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                    4 -> {
                        product_layout_4.setError(null)
                        if (blocks[productType].text == "70020771") {
                            product_input_4.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_4.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_4.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_4.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                    5 -> {
                        product_layout_5.setError(null)
                        if (blocks[productType].text == "70020771") {
                            product_input_5.setText("PRIMAX 95 PREMIUM (70020771)",false)
                        }
                        if (blocks[productType].text == "70000011") {
                            product_input_5.setText("PRIMAX 97 PREMIUM (70000011)",false)
                        }
                        if (blocks[productType].text == "70100454") {
                            product_input_5.setText("BIODIESEL B7 EURO5 (70100454)",false)
                        }
                        if (blocks[productType].text == "70100992") {
                            product_input_5.setText("BIODIESEL B20 EURO5 (70100992)",false)
                        }
                    }
                }
                Log.d("Product Type", productType.toString())
            }

            // This check runs inside the loop for every block, so the error is set on each block
            // until the first match; once productType is set, later blocks do not set it again,
            // and an earlier error is not cleared except by the setError(null) in the match branch
            // above.
            when(requestCode){
                1 -> {
                    if (productType == -1){
                        product_layout_1.setError("Product Type not recognized from uploaded PDF")
                    }

                }
                2 -> {
                    if (productType == -1){
                        product_layout_2.setError("Product Type not recognized from uploaded PDF")
                    }
                }
                3 -> {
                    if (productType == -1){
                        product_layout_3.setError("Product Type not recognized from uploaded PDF")
                    }
                }
                4 -> {
                    if (productType == -1){
                        product_layout_4.setError("Product Type not recognized from uploaded PDF")
                    }
                }
                5 -> {
                    if (productType == -1){
                        product_layout_5.setError("Product Type not recognized from uploaded PDF")
                    }
                }
            }

        }
    }




}
