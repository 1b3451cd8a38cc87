package my.com.galridex.customer.fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import my.com.galridex.customer.handlers.HandlerUtilities

class BottomFragmentNewDeliveryv2 :BottomSheetDialogFragment() {
    // Input layouts
    private lateinit var dn_no_layout_5: TextInputLayout
    /**
     * Each numbered group of so_no, consignee and compartment layouts is one entry row. The suffix
     * is the only link between a field and its handler.
     */
    private lateinit var so_no_layout_5: TextInputLayout
    /**
     * Product layouts are numbered separately from the other groups. product_layout_2 sits with
     * group 5 and product_layout_1 with group 4, so check the field name, not the row, when
     * editing.
     */
    private lateinit var product_layout_2: TextInputLayout
    private lateinit var consignee_layout_5: TextInputLayout
    private lateinit var compartment_layout_5: TextInputLayout

    /**
     * Every layout below is lateinit. Binding must happen before listeners are attached, and must
     * happen again whenever the view is recreated, or the handlers would touch layouts from the
     * old view.
     */
    private lateinit var so_no_layout_4: TextInputLayout
    private lateinit var product_layout_1: TextInputLayout
    private lateinit var consignee_layout_4: TextInputLayout
    private lateinit var compartment_layout_4: TextInputLayout

    /**
     * Group 3 has no product layout. Only groups 4 and 5 carry one.
     */
    private lateinit var so_no_layout_3: TextInputLayout

    private lateinit var consignee_layout_3: TextInputLayout
    private lateinit var compartment_layout_3: TextInputLayout

    private lateinit var so_no_layout_2: TextInputLayout
    private lateinit var consignee_layout_2: TextInputLayout
    private lateinit var compartment_layout_2: TextInputLayout

    /**
     * Group 1 has no dn_no or product layout. Its handlers cover only the SO number, consignee and
     * compartment fields.
     */
    private lateinit var so_no_layout_1: TextInputLayout
    private lateinit var consignee_layout_1: TextInputLayout
    private lateinit var compartment_layout_1: TextInputLayout

    /**
     * Must be assigned before any handler below runs. Reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException, so a focus event arriving first would crash.
     */
    lateinit var handlerUtilities: HandlerUtilities

    // Focus-change handlers: on focus the layout's error is disabled,
    // on focus loss the keyboard is hidden and the layout's focus cleared.
    private fun onDnNoFocusChange(v: View, hasFocus: Boolean) {
        // Every handler has this same two-branch shape. Keep them in step when one changes,
        // because each is tied to exactly one layout field.
        when (hasFocus) {
            // Turning error display off removes both the message and the space reserved for it, so
            // the field can shrink while the user types. Whoever validates must set isErrorEnabled
            // back to true before showing an error again.
            true -> dn_no_layout_5.isErrorEnabled = false
            false -> {
                // The keyboard is hidden using the view that lost focus, not the layout, because
                // that view holds the window token the input method is attached to.
                handlerUtilities.hideKeyboard(v)
                // This runs only after focus has already left the field, so it clears any focus
                // still held inside this layout. It does not move focus to another field.
                dn_no_layout_5.clearFocus()
            }
        }
    }

    private fun onCompartment1FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_1.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_1.clearFocus()
            }
        }
    }

    private fun onCompartment2FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_2.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_2.clearFocus()
            }
        }
    }

    private fun onCompartment3FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_3.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_3.clearFocus()
            }
        }
    }

    private fun onCompartment4FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_4.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_4.clearFocus()
            }
        }
    }

    private fun onCompartment5FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> compartment_layout_5.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                compartment_layout_5.clearFocus()
            }
        }
    }

    private fun onConsignee1FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_1.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_1.clearFocus()
            }
        }
    }

    private fun onConsignee2FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_2.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_2.clearFocus()
            }
        }
    }

    private fun onConsignee3FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_3.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_3.clearFocus()
            }
        }
    }

    private fun onConsignee4FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_4.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_4.clearFocus()
            }
        }
    }

    private fun onConsignee5FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> consignee_layout_5.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                consignee_layout_5.clearFocus()
            }
        }
    }

    private fun onSoNo1FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_1.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_1.clearFocus()
            }
        }
    }

    private fun onSoNo2FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_2.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_2.clearFocus()
            }
        }
    }

    private fun onSoNo3FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_3.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_3.clearFocus()
            }
        }
    }

    private fun onSoNo4FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_4.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_4.clearFocus()
            }
        }
    }

    private fun onSoNo5FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> so_no_layout_5.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                so_no_layout_5.clearFocus()
            }
        }
    }

    private fun onProduct1FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> product_layout_1.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                product_layout_1.clearFocus()
            }
        }
    }

    private fun onProduct2FocusChange(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> product_layout_2.isErrorEnabled = false
            false -> {
                handlerUtilities.hideKeyboard(v)
                product_layout_2.clearFocus()
            }
        }
    }


}
