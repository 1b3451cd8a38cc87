package my.com.galridex.customer.fragments

import android.widget.AutoCompleteTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import org.json.JSONArray
import org.json.JSONObject

// Bottom sheet for a new delivery: builds the JSON list of delivery items from the
// five compartment rows and saves the record once all checks pass.
class BottomFragmentNewDeliveryv2 : BottomSheetDialogFragment() {
    /**
     * The five compartment, consignee, dn_no, product and so_no fields with the same suffix form
     * one row; they are lateinit, so getDnItem throws if called before they are assigned.
     */
    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_input_5: AutoCompleteTextView
    private lateinit var consignee_input_1: TextInputEditText
    private lateinit var consignee_input_2: TextInputEditText
    private lateinit var consignee_input_3: TextInputEditText
    private lateinit var consignee_input_4: TextInputEditText
    private lateinit var consignee_input_5: TextInputEditText
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var product_input_5: AutoCompleteTextView
    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_input_5: TextInputEditText

    // Rows with any empty field are skipped; returns "" when no row is complete.
    private fun getDnItem(): String {
        // Complete rows are appended in row order 1 to 5, so the array index does not match the
        // row number when an earlier row was skipped; for example, rows 1 and 3 filled give two
        // items at indices 0 and 1.
        val itemArray = JSONArray()
        // A row is taken only when all five of its fields are non-empty; a partly filled row is
        // dropped silently rather than reported. Whitespace-only text counts as filled.
        if (dn_no_input_1.text.toString() != "" && consignee_input_1.text.toString() != "" && so_no_input_1.text.toString() != "" &&
            compartment_input_1.text.toString() != "" && product_input_1.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_1.text.toString())
            itemObject.put("consignee_no", consignee_input_1.text.toString())
            itemObject.put("so_no", so_no_input_1.text.toString())
            // product_code is always sent as an empty string; only product_type carries the
            // selected product text.
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_1.text.toString())
            // The compartment field's text goes out as "quantity", as a string, with no numeric
            // parsing here.
            itemObject.put("quantity", compartment_input_1.text.toString())
            itemArray.put(itemObject)
        }

        // Same completeness rule and field mapping as row 1; keep all five row blocks in step when
        // the keys change.
        if (dn_no_input_2.text.toString() != "" && consignee_input_2.text.toString() != "" && so_no_input_2.text.toString() != "" &&
            compartment_input_2.text.toString() != "" && product_input_2.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_2.text.toString())
            itemObject.put("consignee_no", consignee_input_2.text.toString())
            itemObject.put("so_no", so_no_input_2.text.toString())
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_2.text.toString())
            itemObject.put("quantity", compartment_input_2.text.toString())
            itemArray.put(itemObject)
        }

        if (dn_no_input_3.text.toString() != "" && consignee_input_3.text.toString() != "" && so_no_input_3.text.toString() != "" &&
            compartment_input_3.text.toString() != "" && product_input_3.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_3.text.toString())
            itemObject.put("consignee_no", consignee_input_3.text.toString())
            itemObject.put("so_no", so_no_input_3.text.toString())
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_3.text.toString())
            itemObject.put("quantity", compartment_input_3.text.toString())
            itemArray.put(itemObject)
        }

        if (dn_no_input_4.text.toString() != "" && consignee_input_4.text.toString() != "" && so_no_input_4.text.toString() != "" &&
            compartment_input_4.text.toString() != "" && product_input_4.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_4.text.toString())
            itemObject.put("consignee_no", consignee_input_4.text.toString())
            itemObject.put("so_no", so_no_input_4.text.toString())
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_4.text.toString())
            itemObject.put("quantity", compartment_input_4.text.toString())
            itemArray.put(itemObject)
        }

        if (dn_no_input_5.text.toString() != "" && consignee_input_5.text.toString() != "" && so_no_input_5.text.toString() != "" &&
            compartment_input_5.text.toString() != "" && product_input_5.text.toString() != "") {
            val itemObject = JSONObject()
            itemObject.put("dn_no", dn_no_input_5.text.toString())
            itemObject.put("consignee_no", consignee_input_5.text.toString())
            itemObject.put("so_no", so_no_input_5.text.toString())
            itemObject.put("product_code", "")
            itemObject.put("product_type", product_input_5.text.toString())
            itemObject.put("quantity", compartment_input_5.text.toString())
            itemArray.put(itemObject)
        }

        // An empty array is not serialised as "[]": when no row is complete the result stays "",
        // so callers must test for "" rather than an empty JSON list.
        var item = ""
        if (itemArray.length() > 0) {
            item = itemArray.toString()
        }

        return item
    }

    private fun createNewDelivery() {
        // Checks run left to right and && stops at the first false, so a later check is never
        // reached when an earlier one fails; saveRecord runs only when all five pass.
        if (checkSelectedDate() && checkVehiclecheckTrip() && checkFormFilled() && checkDuplicateCompartment() && checkUploadDocument())
            saveRecord()
    }
}
