/*
 * Shows a Material alert dialog where the user types a start and end date as dd/MM/yyyy text,
 * prefilled from the constructor values. onCreateDialog builds the view and buttons. onStart then
 * replaces the OK handler so the dialog stays open until inputCheck accepts the pair. Only then
 * does callback receive the two field texts. Cancel, or a restored instance, closes the dialog
 * without calling callback.
 */
package my.com.galridex.customer.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import my.com.galridex.customer.R
import my.com.galridex.customer.views.MaterialEditText

/**
 * The defaults let the fragment be built with no arguments; the default callback ignores both
 * strings.
 */
class DialogFilter(private val startDate: String = "", private val endDate: String = "", private val callback:((String, String) -> Unit) = { _, _ -> }) : DialogFragment() {

    private lateinit var ctx: Context
    private lateinit var activity: Activity
    private lateinit var errorMessage: TextView
    private lateinit var startDateText: MaterialEditText
    private lateinit var startTimeText: MaterialEditText
    private lateinit var endDateText: MaterialEditText
    private lateinit var endTimeText: MaterialEditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The constructor's values are not saved, so a dialog restored after a configuration change
        // or process restart closes itself.
        if (savedInstanceState != null) { showsDialog = false; dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ctx = requireContext()
        activity = requireActivity()
        val inflater = activity.layoutInflater
        // The view is inflated with a null parent because the alert dialog lays it out once
        // setView is called.
        val view = inflater.inflate(R.layout.dialog_filter, null)

        val dialogBuilder = MaterialAlertDialogBuilder(ctx, R.style.ThemeOverlay_App_AlertDialog)
        dialogBuilder.setTitle("Filter Date")

        errorMessage = view.findViewById(R.id.error_message)
        startDateText = view.findViewById(R.id.start_date)
        endDateText = view.findViewById(R.id.end_date)
        startDateText.setDateFormatString("dd/MM/yyyy")
        endDateText.setDateFormatString("dd/MM/yyyy")
        startDateText.setText(startDate)
        endDateText.setText(endDate)

        // A null listener here only creates the button. The real handler is attached in onStart,
        // because a listener given to the builder would close the dialog even when the dates fail
        // the check.
        dialogBuilder.setPositiveButton("OK", null)
        dialogBuilder.setNegativeButton("CANCEL") {
            dialog, _ -> dialog.dismiss()
        }
        dialogBuilder.setView(view)

        return dialogBuilder.create()
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because onCreateDialog returns the builder's AlertDialog. super.onStart
        // shows the dialog, which is why getButton finds the button here.
        val d = dialog as AlertDialog
        d.setCanceledOnTouchOutside(false)

        val positiveButton = d.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            if(inputCheck()) {
                // The callback gets the field texts as typed, not the parsed dates.
                callback(startDateText.text, endDateText.text)
                d.dismiss()
            }
        }
    }

    private fun inputCheck(): Boolean {
        var valid = true

        // Uses the same pattern as the fields so "05/03/2024" reads as 5 March; an empty or
        // malformed field gives null and fails the check.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val startDate = sdf.parse(startDateText.text, ParsePosition(0))
        val endDate = sdf.parse(endDateText.text, ParsePosition(0))

        // Equal dates pass. For example, start 10/03/2024 and end 05/03/2024 fail because the
        // start is later, so the error text appears and the dialog stays open.
        if(startDate == null || endDate == null || startDate > endDate) {
            errorMessage.visibility = View.VISIBLE
            valid = false
        }
        return valid

    }

    companion object {
        const val TAG = "Dialog Filter"
    }
}
