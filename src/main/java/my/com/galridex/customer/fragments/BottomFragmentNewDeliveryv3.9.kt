package my.com.galridex.customer.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import my.com.galridex.customer.R
import my.com.galridex.customer.handlers.HandlerUtilities

/**
 * Bottom sheet holding the form for a new delivery: date, vehicle and trip, then five numbered
 * sections, each with a DN number, compartment, SAP Order number and product field. Every lateinit
 * view here must be bound before onFocus or showAutoFillDialog runs, or the first access throws
 * UninitializedPropertyAccessException.
 */
class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {
    private lateinit var select_date: TextInputEditText
    private lateinit var select_date_layout: TextInputLayout
    private lateinit var vehicle_layout: TextInputLayout
    private lateinit var vehicle_input: AutoCompleteTextView
    private lateinit var trip_layout: TextInputLayout
    private lateinit var trip_input: AutoCompleteTextView
    
    /**
     * Only sections 1 to 3 have their DN field wrapped in a TextInputLayout field here; sections 4
     * and 5 show their errors on the edit text itself.
     */
    private lateinit var dn_no_layout_1: TextInputLayout
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var dn_no_layout_3: TextInputLayout

    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_input_5: TextInputEditText

    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_input_5: AutoCompleteTextView

    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_input_5: TextInputEditText

    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var product_input_5: AutoCompleteTextView


    /**
     * Must be assigned before any DN field loses focus, since those listeners call hideKeyboard
     * through it.
     */
    lateinit var handlerUtilities: HandlerUtilities
    
    /**
     * Offers to copy section 5's SAP Order and DN numbers into the section named by sectionName.
     * Only "Section 1" to "Section 4" are matched; any other name shows the dialog, but Yes then
     * does nothing and leaves it open.
     */
    private fun showAutoFillDialog(sectionName: String) {
        // Inflate the custom layout
        val customView = layoutInflater.inflate(R.layout.autofill_dialog, null)

        // Set data from so_no_input_5 and dn_no_input_5
        val soNo = so_no_input_5.text.toString().takeIf { it.isNotEmpty() } ?: "No SAP Order No provided"
        // The fallback text is only for display; the copy below reads the raw fields again, so an
        // empty section 5 copies empty strings into the target section.
        val dnNo = dn_no_input_5.text.toString().takeIf { it.isNotEmpty() } ?: "No SAP DN No provided"

        // Find views in the custom layout and set data
        val tvSoNo = customView.findViewById<TextView>(R.id.tv_so_no)
        // These ids must exist in autofill_dialog, or findViewById returns null and the non-null
        // Kotlin types fail at the first use below.
        val tvDnNo = customView.findViewById<TextView>(R.id.tv_dn_no)
        val btnYes = customView.findViewById<Button>(R.id.btn_autofill_dialog_yes)
        val btnNo = customView.findViewById<Button>(R.id.btn_autofill_dialog_no)

        tvSoNo.text = "SAP Order No: $soNo"
        tvDnNo.text = "SAP DN No: $dnNo"

        // Build the AlertDialog
        val alertDialog: Dialog = AlertDialog.Builder(context, R.style.PauseDialogTheme)
            .setView(customView)
            .create()

        // Show the dialog
        alertDialog.show()

        // Set button listeners
        btnYes.setOnClickListener { _ ->
            when (sectionName) {
                "Section 1" -> {
                    // Values are read again when Yes is tapped, not when the dialog was built, so
                    // any edit to section 5 while the dialog is open is what gets copied.
                    so_no_input_1.setText(so_no_input_5.text.toString())
                    dn_no_input_1.setText(dn_no_input_5.text.toString())
                    // The dialog is dismissed before the toast, so the message appears over the
                    // sheet, not over the dialog.
                    alertDialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 5", Toast.LENGTH_SHORT).show()
                }

                "Section 2" -> {
                    so_no_input_2.setText(so_no_input_5.text.toString())
                    dn_no_input_2.setText(dn_no_input_5.text.toString())
                    alertDialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 5", Toast.LENGTH_SHORT).show()
                }

                "Section 3" -> {
                    so_no_input_3.setText(so_no_input_5.text.toString())
                    dn_no_input_3.setText(dn_no_input_5.text.toString())
                    alertDialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 5", Toast.LENGTH_SHORT).show()
                }
                "Section 4" -> {
                    so_no_input_4.setText(so_no_input_5.text.toString())
                    dn_no_input_4.setText(dn_no_input_5.text.toString())
                    alertDialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 5", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // No leaves every section as it was.
        btnNo.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Sets up focus listeners that clear a field's error when the user returns to it, so a
     * validation message disappears as soon as editing resumes. Call it once, after every view is
     * bound.
     */
    private fun onFocus() {


        select_date.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {

                // Turning error display off also removes the space kept under the field; whatever
                // sets the error must turn it back on.
                select_date_layout.isErrorEnabled = false

            } else {
                select_date_layout.clearFocus()
            }
        }

        vehicle_input.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                vehicle_layout.isErrorEnabled = false
            } else {
                vehicle_layout.clearFocus()
            }
        }

        trip_input.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                trip_layout.isErrorEnabled = false

            } else {
                trip_layout.clearFocus()
            }
        }

        // For DN fields, losing focus also hides the keyboard, so moving from one of these fields
        // to a field that does not use the keyboard leaves none showing.
        dn_no_input_1.setOnFocusChangeListener { v, isFocused ->

            if (isFocused) {

                dn_no_layout_1.isErrorEnabled = false

            } else {
                handlerUtilities.hideKeyboard(v)
                dn_no_layout_1.clearFocus()
            }

        }

        dn_no_input_2.setOnFocusChangeListener { v, isFocused ->

            if (isFocused) {

                dn_no_layout_2.isErrorEnabled = false

            } else {
                handlerUtilities.hideKeyboard(v)
                dn_no_layout_2.clearFocus()
            }

        }

        dn_no_input_3.setOnFocusChangeListener { v, isFocused ->

            if (isFocused) {

                dn_no_layout_3.isErrorEnabled = false

            } else {
                handlerUtilities.hideKeyboard(v)
                dn_no_layout_3.clearFocus()
            }

        }
        dn_no_input_4.setOnFocusChangeListener { v, isFocused ->

            if (isFocused) {
                // With no TextInputLayout bound for this section, the error is cleared on the edit
                // text itself.
                dn_no_input_4.error = null

            } else {
                handlerUtilities.hideKeyboard(v)
            }

        }
        dn_no_input_5.setOnFocusChangeListener { v, isFocused ->

            if (isFocused) {
                dn_no_input_5.error = null

            } else {
                handlerUtilities.hideKeyboard(v)
            }

        }

        // Compartment, SAP Order and product fields put their errors straight on the view, so
        // clearing the view's error is enough; their layouts are not touched.
        compartment_input_1.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                compartment_input_1.error = null
            } else {
                compartment_input_1.clearFocus()
            }
        }
        compartment_input_2.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                compartment_input_2.error = null
            } else {
                compartment_input_2.clearFocus()
            }
        }
        compartment_input_3.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                compartment_input_3.error = null
            } else {
                compartment_input_3.clearFocus()
            }
        }
        compartment_input_4.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                compartment_input_4.error = null
            } else {
                compartment_input_4.clearFocus()
            }
        }
        compartment_input_5.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                compartment_input_5.error = null
            } else {
                compartment_input_5.clearFocus()
            }
        }

        so_no_input_1.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                so_no_input_1.error = null
            } else {
                so_no_input_1.clearFocus()
            }
        }
        so_no_input_2.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                so_no_input_2.error = null
            } else {
                so_no_input_2.clearFocus()
            }
        }
        so_no_input_3.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                so_no_input_3.error = null
            } else {
                so_no_input_3.clearFocus()
            }
        }
        so_no_input_4.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                so_no_input_4.error = null
            } else {
                so_no_input_4.clearFocus()
            }
        }
        so_no_input_5.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                so_no_input_5.error = null
            } else {
                so_no_input_5.clearFocus()
            }
        }

        // Product fields only clear their error on focus; nothing is done when they lose focus.
        product_input_1.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                product_input_1.error = null
                                                                                                                        } else {

            }
        }
        product_input_2.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                product_input_2.error = null
            } else {

            }
        }
        product_input_3.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                product_input_3.error = null
            } else {

            }
        }
        product_input_4.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                product_input_4.error = null
            } else {

            }
        }
        product_input_5.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                product_input_5.error = null
            } else {

            }
        }
    }
    
}
