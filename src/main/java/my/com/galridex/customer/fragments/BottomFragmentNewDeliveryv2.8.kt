package my.com.galridex.customer.fragments

import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The five numbered sections each hold one delivery line. Every field group below has a member per
 * section, and the trailing digit ties a layout to its input and its card.
 */
class BottomFragmentNewDeliveryv2(
    val summary : ArrayList<DeliverySummaryListItem>,
    val deliverySummaryAdapter: DeliverySummaryAdapterDel
) : BottomSheetDialogFragment() {

    // --- MaterialCardView Sections ---
    private lateinit var section_1: MaterialCardView
    /**
     * All these lateinit views must be bound before checkFormFilled runs. Reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var section_2: MaterialCardView
    private lateinit var section_3: MaterialCardView
    private lateinit var section_4: MaterialCardView
    private lateinit var section_5: MaterialCardView

    // --- Layouts ---
    private lateinit var dn_no_layout_1: TextInputLayout
    /**
     * Error text is shown on the TextInputLayout, not on the edit field. So each input needs its
     * layout with the same suffix for the message to appear in the right place.
     */
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var dn_no_layout_3: TextInputLayout
    private lateinit var dn_no_layout_4: TextInputLayout
    private lateinit var dn_no_layout_5: TextInputLayout

    private lateinit var product_layout_1: TextInputLayout
    private lateinit var product_layout_2: TextInputLayout
    private lateinit var product_layout_3: TextInputLayout
    private lateinit var product_layout_4: TextInputLayout
    private lateinit var product_layout_5: TextInputLayout

    private lateinit var so_no_layout_1: TextInputLayout
    private lateinit var so_no_layout_2: TextInputLayout
    private lateinit var so_no_layout_3: TextInputLayout
    private lateinit var so_no_layout_4: TextInputLayout
    private lateinit var so_no_layout_5: TextInputLayout

    private lateinit var consignee_layout_1: TextInputLayout
    private lateinit var consignee_layout_2: TextInputLayout
    private lateinit var consignee_layout_3: TextInputLayout
    private lateinit var consignee_layout_4: TextInputLayout
    private lateinit var consignee_layout_5: TextInputLayout

    private lateinit var compartment_layout_1: TextInputLayout
    private lateinit var compartment_layout_2: TextInputLayout
    private lateinit var compartment_layout_3: TextInputLayout
    private lateinit var compartment_layout_4: TextInputLayout
    private lateinit var compartment_layout_5: TextInputLayout

    // --- Inputs ---
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_input_5: TextInputEditText

    /**
     * Product and compartment use AutoCompleteTextView, but validation only checks that the text
     * is non-empty. Typed text that matches no dropdown entry still counts as filled.
     */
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

    private lateinit var consignee_input_1: TextInputEditText
    private lateinit var consignee_input_2: TextInputEditText
    private lateinit var consignee_input_3: TextInputEditText
    private lateinit var consignee_input_4: TextInputEditText
    private lateinit var consignee_input_5: TextInputEditText

    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_input_5: AutoCompleteTextView

    // Section 1 must be filled completely; in sections 2-5, once any field is
    // filled, the other fields of that section become required. Every empty
    // required field gets an error message.
    private fun checkFormFilled(): Boolean {
        // This starts true and is only ever set to false. The method never returns early, so one
        // call marks every empty required field at once instead of stopping at the first one.
        var isFilled = true

        // Only visible sections are checked. A hidden section's leftover text never blocks the
        // form and never gets an error. Fields are compared to "" after toString(), so a value of
        // only spaces counts as filled.
        if (section_1.visibility == View.VISIBLE) {
            if (dn_no_input_1.text.toString() == "") {
                isFilled = false
                dn_no_layout_1.error = "Please input SAP SAP DN No."
            }
            if (consignee_input_1.text.toString() == "") {
                isFilled = false
                consignee_layout_1.error = "Please input Consignee no."
            }
            if (so_no_input_1.text.toString() == "") {
                isFilled = false
                so_no_layout_1.error = "Please input SAP ORDER No."
            }
            if (product_input_1.text.toString() == "") {
                isFilled = false
                product_layout_1.error = "Please select a product type"
            }
            if (compartment_input_1.text.toString() == "") {
                isFilled = false
                compartment_layout_1.error = "Please select a compartment"
            }
        }

        // Optional section. If all five fields are empty, none of the blocks below fire and the
        // section passes. Each block is triggered by one filled field and demands the other four.
        // For example, with only the product filled, DN, consignee, SO and compartment get errors
        // and the result is false. With all five filled, every block runs and finds nothing
        // missing.
        if (section_2.visibility == View.VISIBLE) {
            if (dn_no_input_2.text.toString() != "") {
                if (consignee_input_2.text.toString() == "") {
                    isFilled = false
                    consignee_layout_2.error = "Please input Consignee no."
                }
                if (so_no_input_2.text.toString() == "") {
                    isFilled = false
                    so_no_layout_2.error = "Please input SAP ORDER No."
                }
                if (product_input_2.text.toString() == "") {
                    isFilled = false
                    product_layout_2.error = "Please select a product type"
                }
                if (compartment_input_2.text.toString() == "") {
                    isFilled = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }
            // These blocks overlap. The same missing field can be flagged by several triggers, but
            // writing the same error text again has no further effect, so the order of the blocks
            // does not change the outcome.
            if (consignee_input_2.text.toString() != "") {
                if (dn_no_input_2.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_2.error = "Please input SAP SAP DN No."
                }
                if (so_no_input_2.text.toString() == "") {
                    isFilled = false
                    so_no_layout_2.error = "Please input SAP ORDER No."
                }
                if (product_input_2.text.toString() == "") {
                    isFilled = false
                    product_layout_2.error = "Please select a product type"
                }
                if (compartment_input_2.text.toString() == "") {
                    isFilled = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }
            // Each trigger reads the current text directly and none depends on another block's
            // result. Adding or removing a field means editing every trigger block in the section,
            // including its own new block.
            if (so_no_input_2.text.toString() != "") {
                if (dn_no_input_2.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_2.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_2.text.toString() == "") {
                    isFilled = false
                    consignee_layout_2.error = "Please input Consignee no."
                }
                if (product_input_2.text.toString() == "") {
                    isFilled = false
                    product_layout_2.error = "Please select a product type"
                }
                if (compartment_input_2.text.toString() == "") {
                    isFilled = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }
            if (product_input_2.text.toString() != "") {
                if (dn_no_input_2.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_2.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_2.text.toString() == "") {
                    isFilled = false
                    consignee_layout_2.error = "Please input Consignee no."
                }
                if (so_no_input_2.text.toString() == "") {
                    isFilled = false
                    so_no_layout_2.error = "Please input SAP ORDER No."
                }
                if (compartment_input_2.text.toString() == "") {
                    isFilled = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }
            if (compartment_input_2.text.toString() != "") {
                if (dn_no_input_2.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_2.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_2.text.toString() == "") {
                    isFilled = false
                    consignee_layout_2.error = "Please input Consignee no."
                }
                if (so_no_input_2.text.toString() == "") {
                    isFilled = false
                    so_no_layout_2.error = "Please input SAP ORDER No."
                }
                if (product_input_2.text.toString() == "") {
                    isFilled = false
                    product_layout_2.error = "Please select a product type"
                }
            }
        }

        // Section 3 follows the same all-or-nothing rule as section 2: either every field is empty
        // or every field must be filled.
        if (section_3.visibility == View.VISIBLE) {
            if (dn_no_input_3.text.toString() != "") {
                if (consignee_input_3.text.toString() == "") {
                    isFilled = false
                    consignee_layout_3.error = "Please input Consignee no."
                }
                if (so_no_input_3.text.toString() == "") {
                    isFilled = false
                    so_no_layout_3.error = "Please input SAP ORDER No."
                }
                if (product_input_3.text.toString() == "") {
                    isFilled = false
                    product_layout_3.error = "Please select a product type"
                }
                if (compartment_input_3.text.toString() == "") {
                    isFilled = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }
            if (consignee_input_3.text.toString() != "") {
                if (dn_no_input_3.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_3.error = "Please input SAP SAP DN No."
                }
                if (so_no_input_3.text.toString() == "") {
                    isFilled = false
                    so_no_layout_3.error = "Please input SAP ORDER No."
                }
                if (product_input_3.text.toString() == "") {
                    isFilled = false
                    product_layout_3.error = "Please select a product type"
                }
                if (compartment_input_3.text.toString() == "") {
                    isFilled = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }
            if (so_no_input_3.text.toString() != "") {
                if (dn_no_input_3.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_3.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_3.text.toString() == "") {
                    isFilled = false
                    consignee_layout_3.error = "Please input Consignee no."
                }
                if (product_input_3.text.toString() == "") {
                    isFilled = false
                    product_layout_3.error = "Please select a product type"
                }
                if (compartment_input_3.text.toString() == "") {
                    isFilled = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }
            if (product_input_3.text.toString() != "") {
                if (dn_no_input_3.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_3.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_3.text.toString() == "") {
                    isFilled = false
                    consignee_layout_3.error = "Please input Consignee no."
                }
                if (so_no_input_3.text.toString() == "") {
                    isFilled = false
                    so_no_layout_3.error = "Please input SAP ORDER No."
                }
                if (compartment_input_3.text.toString() == "") {
                    isFilled = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }
            if (compartment_input_3.text.toString() != "") {
                if (dn_no_input_3.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_3.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_3.text.toString() == "") {
                    isFilled = false
                    consignee_layout_3.error = "Please input Consignee no."
                }
                if (so_no_input_3.text.toString() == "") {
                    isFilled = false
                    so_no_layout_3.error = "Please input SAP ORDER No."
                }
                if (product_input_3.text.toString() == "") {
                    isFilled = false
                    product_layout_3.error = "Please select a product type"
                }
            }
        }

        // Section 4 uses the same five trigger blocks as sections 2, 3 and 5.
        if (section_4.visibility == View.VISIBLE) {
            if (dn_no_input_4.text.toString() != "") {
                if (consignee_input_4.text.toString() == "") {
                    isFilled = false
                    consignee_layout_4.error = "Please input Consignee no."
                }
                if (so_no_input_4.text.toString() == "") {
                    isFilled = false
                    so_no_layout_4.error = "Please input SAP ORDER No."
                }
                if (product_input_4.text.toString() == "") {
                    isFilled = false
                    product_layout_4.error = "Please select a product type"
                }
                if (compartment_input_4.text.toString() == "") {
                    isFilled = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }
            if (consignee_input_4.text.toString() != "") {
                if (dn_no_input_4.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_4.error = "Please input SAP SAP DN No."
                }
                if (so_no_input_4.text.toString() == "") {
                    isFilled = false
                    so_no_layout_4.error = "Please input SAP ORDER No."
                }
                if (product_input_4.text.toString() == "") {
                    isFilled = false
                    product_layout_4.error = "Please select a product type"
                }
                if (compartment_input_4.text.toString() == "") {
                    isFilled = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }
            if (so_no_input_4.text.toString() != "") {
                if (dn_no_input_4.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_4.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_4.text.toString() == "") {
                    isFilled = false
                    consignee_layout_4.error = "Please input Consignee no."
                }
                if (product_input_4.text.toString() == "") {
                    isFilled = false
                    product_layout_4.error = "Please select a product type"
                }
                if (compartment_input_4.text.toString() == "") {
                    isFilled = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }
            if (product_input_4.text.toString() != "") {
                if (dn_no_input_4.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_4.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_4.text.toString() == "") {
                    isFilled = false
                    consignee_layout_4.error = "Please input Consignee no."
                }
                if (so_no_input_4.text.toString() == "") {
                    isFilled = false
                    so_no_layout_4.error = "Please input SAP ORDER No."
                }
                if (compartment_input_4.text.toString() == "") {
                    isFilled = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }
            if (compartment_input_4.text.toString() != "") {
                if (dn_no_input_4.text.toString() == "") {
                    dn_no_layout_4.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_4.text.toString() == "") {
                    isFilled = false
                    consignee_layout_4.error = "Please input Consignee no."
                }
                if (so_no_input_4.text.toString() == "") {
                    isFilled = false
                    so_no_layout_4.error = "Please input SAP ORDER No."
                }
                if (product_input_4.text.toString() == "") {
                    isFilled = false
                    product_layout_4.error = "Please select a product type"
                }
            }
        }

        // Section 5 follows the same rule as sections 2 and 3. Together with section 1 this covers
        // every section field declared above.
        if (section_5.visibility == View.VISIBLE) {
            if (dn_no_input_5.text.toString() != "") {
                if (consignee_input_5.text.toString() == "") {
                    isFilled = false
                    consignee_layout_5.error = "Please input Consignee no."
                }
                if (so_no_input_5.text.toString() == "") {
                    isFilled = false
                    so_no_layout_5.error = "Please input SAP ORDER No."
                }
                if (product_input_5.text.toString() == "") {
                    isFilled = false
                    product_layout_5.error = "Please select a product type"
                }
                if (compartment_input_5.text.toString() == "") {
                    isFilled = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }
            if (consignee_input_5.text.toString() != "") {
                if (dn_no_input_5.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_5.error = "Please input SAP SAP DN No."
                }
                if (so_no_input_5.text.toString() == "") {
                    isFilled = false
                    so_no_layout_5.error = "Please input SAP ORDER No."
                }
                if (product_input_5.text.toString() == "") {
                    isFilled = false
                    product_layout_5.error = "Please select a product type"
                }
                if (compartment_input_5.text.toString() == "") {
                    isFilled = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }
            if (so_no_input_5.text.toString() != "") {
                if (dn_no_input_5.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_5.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_5.text.toString() == "") {
                    isFilled = false
                    consignee_layout_5.error = "Please input Consignee no."
                }
                if (product_input_5.text.toString() == "") {
                    isFilled = false
                    product_layout_5.error = "Please select a product type"
                }
                if (compartment_input_5.text.toString() == "") {
                    isFilled = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }
            if (product_input_5.text.toString() != "") {
                if (dn_no_input_5.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_5.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_5.text.toString() == "") {
                    isFilled = false
                    consignee_layout_5.error = "Please input Consignee no."
                }
                if (so_no_input_5.text.toString() == "") {
                    isFilled = false
                    so_no_layout_5.error = "Please input SAP ORDER No."
                }
                if (compartment_input_5.text.toString() == "") {
                    isFilled = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }
            if (compartment_input_5.text.toString() != "") {
                if (dn_no_input_5.text.toString() == "") {
                    isFilled = false
                    dn_no_layout_5.error = "Please input SAP SAP DN No."
                }
                if (consignee_input_5.text.toString() == "") {
                    isFilled = false
                    consignee_layout_5.error = "Please input Consignee no."
                }
                if (so_no_input_5.text.toString() == "") {
                    isFilled = false
                    so_no_layout_5.error = "Please input SAP ORDER No."
                }
                if (product_input_5.text.toString() == "") {
                    isFilled = false
                    product_layout_5.error = "Please select a product type"
                }
            }
        }

        // Errors are only ever set here, never cleared. Any error from an earlier call stays on
        // its layout until something else resets it, even after the field has been filled.
        return isFilled
    }
}
