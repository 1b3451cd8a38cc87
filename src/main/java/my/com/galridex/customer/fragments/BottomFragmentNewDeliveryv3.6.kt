package my.com.galridex.customer.fragments

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Date
import my.com.galridex.customer.activities.ActivityMain

/**
 * Holds up to five rows of SO, DN, compartment and product input, plus date, vehicle and trip
 * selection.
 */
class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {

    //Views
    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_input_5: TextInputEditText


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

    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var product_input_5: AutoCompleteTextView


    private lateinit var trip_availablity: TextView

    private lateinit var select_date: TextInputEditText
    private lateinit var vehicle_input: AutoCompleteTextView
    private lateinit var trip_input: AutoCompleteTextView

    //Views
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var bottomFragmentOrderCreated: FrameLayout


    /**
     * Only the five delivery rows are cleared; date, vehicle and trip keep their values. The
     * activity must be ActivityMain or the cast throws.
     */
    private fun clearFormAndReset(view: View) {
        //CLEAR FORM DATA
        dn_no_input_1.setText("")
        dn_no_input_2.setText("")
        dn_no_input_3.setText("")
        dn_no_input_4.setText("")
        dn_no_input_5.setText("")

        so_no_input_1.setText("")
        so_no_input_2.setText("")
        so_no_input_3.setText("")
        so_no_input_4.setText("")
        so_no_input_5.setText("")

        compartment_input_1.setText("")
        compartment_input_2.setText("")
        compartment_input_3.setText("")
        compartment_input_4.setText("")
        compartment_input_5.setText("")

        product_input_1.setText("")
        product_input_2.setText("")
        product_input_3.setText("")
        product_input_4.setText("")
        product_input_5.setText("")

        // Hiding the order-created panel and the sheet comes after clearing, so the sheet is empty
        // if shown again.
        bottomFragmentOrderCreated.visibility = View.GONE
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        (requireActivity() as ActivityMain).refresh()
    }

    private fun openDatePicker(view: View) {
        val builder =
            MaterialDatePicker.Builder.datePicker()
        val picker = builder.build()
        // The tag is the picker's own toString(), so each opening uses a fresh tag and repeated
        // taps can stack pickers.
        picker.show(childFragmentManager, picker.toString())

        // The listener is added after show(); it only fires on a positive click, so cancelling
        // leaves select_date and the vehicle and trip fields untouched.
        picker.addOnPositiveButtonClickListener {
            onDateSelected(it)
        }
    }

    //CALLBACK FUNC FOR WHEN DATE IS SELECTED
    private fun onDateSelected(it: Long) {

        //FORMAT DATE TO STRING
        val sf = SimpleDateFormat("yyyy-MM-dd")
        // The picker returns the selected day as UTC-midnight milliseconds; SimpleDateFormat uses
        // the device time zone, so west of UTC this can format as the previous day.
        val date = Date(it)
        val selectedDate = sf.format(date)

        select_date.setText(selectedDate)

        // A new date invalidates the chosen vehicle and trip
        vehicle_input.text.clear()
        trip_input.text.clear()
        trip_availablity.visibility = View.GONE

    }

}
