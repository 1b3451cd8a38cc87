package my.com.galridex.customer.fragments

import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// Bottom sheet with up to five delivery sections; checkFormFilled validates the visible ones.
class BottomFragmentNewDeliveryv3: BottomSheetDialogFragment() {

    private lateinit var section_1: MaterialCardView
    private lateinit var dn_no_layout_1: TextInputLayout
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var so_no_layout_1: TextInputLayout
    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var product_layout_1: TextInputLayout
    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var compartment_layout_1: TextInputLayout
    private lateinit var compartment_input_1: AutoCompleteTextView

    private lateinit var section_2: MaterialCardView
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var so_no_layout_2: TextInputLayout
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var product_layout_2: TextInputLayout
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var compartment_layout_2: TextInputLayout
    private lateinit var compartment_input_2: AutoCompleteTextView

    private lateinit var section_3: MaterialCardView
    private lateinit var dn_no_layout_3: TextInputLayout
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var so_no_layout_3: TextInputLayout
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var product_layout_3: TextInputLayout
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var compartment_layout_3: TextInputLayout
    private lateinit var compartment_input_3: AutoCompleteTextView

    private lateinit var section_4: MaterialCardView
    private lateinit var dn_no_layout_4: TextInputLayout
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var so_no_layout_4: TextInputLayout
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var product_layout_4: TextInputLayout
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var compartment_layout_4: TextInputLayout
    private lateinit var compartment_input_4: AutoCompleteTextView

    private lateinit var section_5: MaterialCardView
    private lateinit var dn_no_layout_5: TextInputLayout
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var so_no_layout_5: TextInputLayout
    private lateinit var so_no_input_5: TextInputEditText
    private lateinit var product_layout_5: TextInputLayout
    private lateinit var product_input_5: AutoCompleteTextView
    private lateinit var compartment_layout_5: TextInputLayout
    private lateinit var compartment_input_5: AutoCompleteTextView

    /**
     * Returns true only when no visible section is partly filled. Within a section the four fields
     * are all-or-nothing: once any one of DN No., SAP Order No., product or compartment holds
     * text, the other three are required. A section left entirely empty passes, so untouched extra
     * sections never block sending. Only hidden sections are exempt.
     */
    private fun checkFormFilled(): Boolean {

        // Starts true and is only ever lowered. There is no early return, so every visible section
        // is checked and each missing field gets its error in one pass rather than one error per
        // attempt.
        var readyToSend = true

        // Visibility is the only thing that decides whether a section counts. A section hidden
        // with its fields still filled is not validated at all.
        if(section_1.visibility == View.VISIBLE) {

            // Comparing against "" means whitespace alone counts as filled. A DN No. of a single
            // space therefore triggers the requirement on the other three fields.
            if(dn_no_input_1.text.toString() != "") {
                if(so_no_input_1.text.toString() == "") {
                    readyToSend = false
                    // Errors are set here but never cleared in this method. Whatever clears a
                    // stale message once the field is corrected lives outside this check.
                    so_no_layout_1.error = "Please input SAP Order No."
                }
                if(product_input_1.text.toString() == "") {
                    readyToSend = false
                    product_layout_1.error = "Please select a product type"
                }
                if(compartment_input_1.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_1.error = "Please select a compartment"
                }
            }

            // The four blocks overlap on purpose. Each makes its own field the trigger, so the
            // rule holds whichever field the user filled first. When several fields are filled,
            // the same missing field can be flagged by more than one block. It receives the same
            // message each time, so repeats are harmless.
            if(so_no_input_1.text.toString() != "") {
                if(dn_no_input_1.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_1.error = "Please input SAP DN No."
                }
                if(product_input_1.text.toString() == "") {
                    readyToSend = false
                    product_layout_1.error = "Please select a product type"
                }
                if(compartment_input_1.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_1.error = "Please select a compartment"
                }
            }

            // For example, with only the product chosen, this block flags DN No., SAP Order No.
            // and compartment, and the method returns false. With all four filled, none of the
            // four blocks sets anything for this section.
            if(product_input_1.text.toString() != "") {
                if(dn_no_input_1.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_1.error = "Please input SAP DN No."
                }
                if(so_no_input_1.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_1.error = "Please input SAP Order No."
                }
                if(compartment_input_1.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_1.error = "Please select a compartment"
                }
            }

            if(compartment_input_1.text.toString() != "") {
                if(dn_no_input_1.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_1.error = "Please input SAP DN No."
                }
                if(so_no_input_1.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_1.error = "Please input SAP Order No."
                }
                if(product_input_1.text.toString() == "") {
                    readyToSend = false
                    product_layout_1.error = "Please select a product type"
                }
            }

        }

        // Section 2 repeats section 1's rules against its own fields. Any change to the messages
        // or to the all-or-nothing rule has to be made in all five sections, because nothing
        // shares the logic.
        if(section_2.visibility == View.VISIBLE) {

            if(dn_no_input_2.text.toString() != "") {
                if(so_no_input_2.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_2.error = "Please input SAP Order No."
                }
                if(product_input_2.text.toString() == "") {
                    readyToSend = false
                    product_layout_2.error = "Please select a product type"
                }
                if(compartment_input_2.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }

            if(so_no_input_2.text.toString() != "") {
                if(dn_no_input_2.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_2.error = "Please input SAP DN No."
                }
                if(product_input_2.text.toString() == "") {
                    readyToSend = false
                    product_layout_2.error = "Please select a product type"
                }
                if(compartment_input_2.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }

            if(product_input_2.text.toString() != "") {
                if(dn_no_input_2.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_2.error = "Please input SAP DN No."
                }
                if(so_no_input_2.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_2.error = "Please input SAP Order No."
                }
                if(compartment_input_2.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_2.error = "Please select a compartment"
                }
            }

            if(compartment_input_2.text.toString() != "") {
                if(dn_no_input_2.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_2.error = "Please input SAP DN No."
                }
                if(so_no_input_2.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_2.error = "Please input SAP Order No."
                }
                if(product_input_2.text.toString() == "") {
                    readyToSend = false
                    product_layout_2.error = "Please select a product type"
                }
            }

        }

        // Section 3 follows the same pattern: when any one of its four fields holds text, the
        // other three must not be empty.
        if(section_3.visibility == View.VISIBLE) {

            if(dn_no_input_3.text.toString() != "") {
                if(so_no_input_3.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_3.error = "Please input SAP Order No."
                }
                if(product_input_3.text.toString() == "") {
                    readyToSend = false
                    product_layout_3.error = "Please select a product type"
                }
                if(compartment_input_3.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }

            if(so_no_input_3.text.toString() != "") {
                if(dn_no_input_3.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_3.error = "Please input SAP DN No."
                }
                if(product_input_3.text.toString() == "") {
                    readyToSend = false
                    product_layout_3.error = "Please select a product type"
                }
                if(compartment_input_3.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }

            if(product_input_3.text.toString() != "") {
                if(dn_no_input_3.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_3.error = "Please input SAP DN No."
                }
                if(so_no_input_3.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_3.error = "Please input SAP Order No."
                }
                if(compartment_input_3.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_3.error = "Please select a compartment"
                }
            }

            if(compartment_input_3.text.toString() != "") {
                if(dn_no_input_3.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_3.error = "Please input SAP DN No."
                }
                if(so_no_input_3.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_3.error = "Please input SAP Order No."
                }
                if(product_input_3.text.toString() == "") {
                    readyToSend = false
                    product_layout_3.error = "Please select a product type"
                }
            }

        }

        // Section 4 applies the same per-field triggers to its own inputs and layouts.
        if(section_4.visibility == View.VISIBLE) {

            if(dn_no_input_4.text.toString() != "") {
                if(so_no_input_4.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_4.error = "Please input SAP Order No."
                }
                if(product_input_4.text.toString() == "") {
                    readyToSend = false
                    product_layout_4.error = "Please select a product type"
                }
                if(compartment_input_4.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }

            if(so_no_input_4.text.toString() != "") {
                if(dn_no_input_4.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_4.error = "Please input SAP DN No."
                }
                if(product_input_4.text.toString() == "") {
                    readyToSend = false
                    product_layout_4.error = "Please select a product type"
                }
                if(compartment_input_4.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }

            if(product_input_4.text.toString() != "") {
                if(dn_no_input_4.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_4.error = "Please input SAP DN No."
                }
                if(so_no_input_4.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_4.error = "Please input SAP Order No."
                }
                if(compartment_input_4.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_4.error = "Please select a compartment"
                }
            }

            if(compartment_input_4.text.toString() != "") {
                if(dn_no_input_4.text.toString() == "") {
                    dn_no_layout_4.error = "Please input SAP DN No."
                }
                if(so_no_input_4.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_4.error = "Please input SAP Order No."
                }
                if(product_input_4.text.toString() == "") {
                    readyToSend = false
                    product_layout_4.error = "Please select a product type"
                }
            }

        }

        // Section 5 is the last one checked. Sections are evaluated in order 1 to 5, but the order
        // does not change the result, since each only adds errors and lowers the flag.
        if(section_5.visibility == View.VISIBLE) {

            if(dn_no_input_5.text.toString() != "") {
                if(so_no_input_5.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_5.error = "Please input SAP Order No."
                }
                if(product_input_5.text.toString() == "") {
                    readyToSend = false
                    product_layout_5.error = "Please select a product type"
                }
                if(compartment_input_5.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }

            if(so_no_input_5.text.toString() != "") {
                if(dn_no_input_5.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_5.error = "Please input SAP DN No."
                }
                if(product_input_5.text.toString() == "") {
                    readyToSend = false
                    product_layout_5.error = "Please select a product type"
                }
                if(compartment_input_5.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }

            if(product_input_5.text.toString() != "") {
                if(dn_no_input_5.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_5.error = "Please input SAP DN No."
                }
                if(so_no_input_5.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_5.error = "Please input SAP Order No."
                }
                if(compartment_input_5.text.toString() == "") {
                    readyToSend = false
                    compartment_layout_5.error = "Please select a compartment"
                }
            }

            if(compartment_input_5.text.toString() != "") {
                if(dn_no_input_5.text.toString() == "") {
                    readyToSend = false
                    dn_no_layout_5.error = "Please input SAP DN No."
                }
                if(so_no_input_5.text.toString() == "") {
                    readyToSend = false
                    so_no_layout_5.error = "Please input SAP Order No."
                }
                if(product_input_5.text.toString() == "") {
                    readyToSend = false
                    product_layout_5.error = "Please select a product type"
                }
            }

        }

        // False means at least one error message has been set on some field in a visible section.
        return readyToSend
    }


}
