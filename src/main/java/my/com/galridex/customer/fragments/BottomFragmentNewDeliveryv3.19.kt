package my.com.galridex.customer.fragments

import android.widget.AutoCompleteTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import my.com.galridex.customer.profiles.Users
import org.json.JSONArray
import org.json.JSONObject

// Holds the input fields for up to five delivery rows and builds the JSON array of filled-in items from them.
class BottomFragmentNewDeliveryv3: BottomSheetDialogFragment() {

    /**
     * Must be assigned before getDnItem is called; each item copies its consignee_no.
     */
    private lateinit var users: Users

    // Inisialisasi komponen input
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_input_5: TextInputEditText
    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_input_5: AutoCompleteTextView
    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var product_input_5: AutoCompleteTextView

    /**
     * Builds one JSON object per row whose four inputs are all non-empty; a row with any blank
     * field is skipped silently, never reported. Row order in the array follows rows 1 to 5, so
     * gaps close up.
     */
    private fun getDnItem(): String {

        val _itemArray = JSONArray()

        // Checks compare against "" only, so a field holding just spaces counts as filled and is
        // sent as is.
        if (
            dn_no_input_1.text.toString() != ""
            && so_no_input_1.text.toString() != ""
            && compartment_input_1.text.toString() != ""
            && product_input_1.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_1.text.toString())
            // Every item repeats the same consignee_no from users, which must be initialised
            // before this runs or the lateinit access throws.
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_1.text.toString())
            // product_code is always sent as an empty string; only product_type carries the chosen
            // product.
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_1.text.toString())
            // quantity takes the compartment field's text as a string, not a number, so no parsing
            // or range check happens here.
            _itemObj.put("quantity", compartment_input_1.text.toString())
            _itemArray.put(_itemObj)
        }

        if (
            dn_no_input_2.text.toString() != ""
            && so_no_input_2.text.toString() != ""
            && compartment_input_2.text.toString() != ""
            && product_input_2.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_2.text.toString())
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_2.text.toString())
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_2.text.toString())
            _itemObj.put("quantity", compartment_input_2.text.toString())
            _itemArray.put(_itemObj)
        }

        if (
            dn_no_input_3.text.toString() != ""
            && so_no_input_3.text.toString() != ""
            && compartment_input_3.text.toString() != ""
            && product_input_3.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_3.text.toString())
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_3.text.toString())
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_3.text.toString())
            _itemObj.put("quantity", compartment_input_3.text.toString())
            _itemArray.put(_itemObj)
        }

        if (
            dn_no_input_4.text.toString() != ""
            && so_no_input_4.text.toString() != ""
            && compartment_input_4.text.toString() != ""
            && product_input_4.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_4.text.toString())
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_4.text.toString())
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_4.text.toString())
            _itemObj.put("quantity", compartment_input_4.text.toString())
            _itemArray.put(_itemObj)
        }

        if (
            dn_no_input_5.text.toString() != ""
            && so_no_input_5.text.toString() != ""
            && compartment_input_5.text.toString() != ""
            && product_input_5.text.toString() != ""
        ) {
            val _itemObj = JSONObject()
            _itemObj.put("dn_no", dn_no_input_5.text.toString())
            _itemObj.put("consignee_no", users.consignee_no)
            _itemObj.put("so_no", so_no_input_5.text.toString())
            _itemObj.put("product_code", "")
            _itemObj.put("product_type", product_input_5.text.toString())
            _itemObj.put("quantity", compartment_input_5.text.toString())
            _itemArray.put(_itemObj)
        }

        // Returns "" rather than "[]" when no row is complete, so callers can test for an empty
        // string to mean no items; with rows 1 and 3 filled this yields a two-element array
        // string.
        var dnItems = ""
        if (_itemArray.length() > 0) dnItems = _itemArray.toString()

        return dnItems

    }

}
