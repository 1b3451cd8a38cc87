package my.com.galridex.customer.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Date
import my.com.galridex.customer.handlers.HandlerUtilities

/**
 * Bottom sheet for entering a delivery: a date, vehicle and trip, plus five numbered rows of DN
 * no., compartment, consignee, SO no. and product fields.
 */
class BottomFragmentNewDeliveryv2: BottomSheetDialogFragment(){
    /**
     * Must be assigned before any DN no. field loses focus, since those handlers call hideKeyboard
     * on it.
     */
    lateinit var handlerUtilities: HandlerUtilities
    private lateinit var select_date: TextInputEditText
    private lateinit var select_date_layout: TextInputLayout
    private lateinit var vehicle_input: AutoCompleteTextView
    private lateinit var vehicle_layout: TextInputLayout
    private lateinit var trip_input: AutoCompleteTextView
    private lateinit var trip_layout: TextInputLayout
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_layout_1: TextInputLayout
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_layout_2: TextInputLayout
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_layout_3: TextInputLayout
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_layout_4: TextInputLayout
    private lateinit var dn_no_input_5: TextInputEditText
    private lateinit var dn_no_layout_5: TextInputLayout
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // select_date is lateinit and is read here before anything in this class assigns it, so it
        // must already be set when the dialog is created or this throws
        // UninitializedPropertyAccessException.
        select_date.setOnClickListener {
            // A new picker is built on every click, so each tap opens a fresh picker rather than
            // reusing one.
            val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
            val mdpv :MaterialDatePicker<Long> = builder.build()


            // The picker is shown on childFragmentManager, which ties it to this sheet's
            // lifecycle; the listener is attached right after show, which still works because the
            // click arrives later.
            mdpv.show(childFragmentManager,mdpv.toString())

            // The picker's selection is epoch milliseconds in UTC midnight for the chosen day.
            mdpv.addOnPositiveButtonClickListener {
                // The pattern takes the device's default time zone, so the UTC midnight value is
                // formatted in local time; in a zone behind UTC, picking 2024-03-10 yields
                // "2024-03-09".
                val sf = SimpleDateFormat("yyyy-MM-dd")
                val date = Date(it)
                val selectedDate = sf.format(date)
                // Written as text such as "2024-03-10"; any reader of this field gets the string,
                // not the millisecond value.
                select_date.setText(selectedDate)

            }

        }

        return dialog
    }

    /**
     * Installs focus handlers: gaining focus clears the layout's error state so a stale validation
     * message disappears while the user edits; losing focus clears the layout's focus.
     */
    private fun onFocus(){
        select_date.setOnFocusChangeListener { view, b ->
            if(b){
                select_date_layout.isErrorEnabled =false
            }
            else {
                select_date_layout.clearFocus()

            }
        }

        vehicle_input.setOnFocusChangeListener { view, b ->
            if(b){
                vehicle_layout.isErrorEnabled =false
            }
            else {
                vehicle_layout.clearFocus()
            }
        }
        trip_input.setOnFocusChangeListener { view, b ->
            if(b){
                trip_layout.isErrorEnabled =false
            }
            else {
                trip_layout.clearFocus()
            }
        }
        // Unlike the date, vehicle and trip fields, the DN no. fields also hide the keyboard when
        // focus leaves them.
        dn_no_input_1.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_1.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_1.clearFocus()
            }
        }

        dn_no_input_2.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_2.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_2.clearFocus()
            }
        }

        dn_no_input_3.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_3.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_3.clearFocus()
            }
        }

        dn_no_input_4.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_4.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_4.clearFocus()
            }
        }

        dn_no_input_5.setOnFocusChangeListener { view, b ->
            if(b){
                dn_no_layout_5.isErrorEnabled =false
            }
            else {
                handlerUtilities.hideKeyboard(view)
                dn_no_layout_5.clearFocus()
            }
        }
        // These handlers for compartment, consignee, SO no. and product do nothing, but setting
        // them replaces any focus listener set on those views earlier.
        compartment_input_1.setOnFocusChangeListener { view, b ->

        }
        compartment_input_2.setOnFocusChangeListener { view, b ->

        }
        compartment_input_3.setOnFocusChangeListener { view, b ->

        }
        compartment_input_4.setOnFocusChangeListener { view, b ->

        }
        compartment_input_5.setOnFocusChangeListener { view, b ->

        }
        consignee_input_1.setOnFocusChangeListener { view, b ->

        }
        consignee_input_2.setOnFocusChangeListener { view, b ->

        }
        consignee_input_3.setOnFocusChangeListener { view, b ->

        }
        consignee_input_4.setOnFocusChangeListener { view, b ->

        }
        consignee_input_5.setOnFocusChangeListener { view, b ->

        }
        so_no_input_1.setOnFocusChangeListener { view, b ->

        }
        so_no_input_2.setOnFocusChangeListener { view, b ->

        }
        so_no_input_3.setOnFocusChangeListener { view, b ->

        }
        so_no_input_4.setOnFocusChangeListener { view, b ->

        }
        so_no_input_5.setOnFocusChangeListener { view, b ->

        }
        product_input_1.setOnFocusChangeListener { view, b ->

        }
        product_input_2.setOnFocusChangeListener { view, b ->

        }
        product_input_3.setOnFocusChangeListener { view, b ->

        }
        product_input_4.setOnFocusChangeListener { view, b ->

        }
        product_input_5.setOnFocusChangeListener { view, b ->

        }
    }


}
