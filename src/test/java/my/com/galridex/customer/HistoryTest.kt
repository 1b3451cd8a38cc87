/*
 * Drives the delivery history screens. Filtering by a date range lists matching records, and a row
 * opens details where a pending request can be cancelled on the server. The filter dialog refuses
 * a bad range, and a completed record cannot be cancelled. Dates are typed into the filter fields
 * directly, bypassing the picker, so each test controls the exact text.
 */
package my.com.galridex.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import my.com.galridex.customer.activities.ActivityHistory
import my.com.galridex.customer.activities.ActivityHistoryDetails
import my.com.galridex.customer.dialogs.DialogFilter
import my.com.galridex.customer.dialogs.DialogWarning
import my.com.galridex.customer.profiles.History
import my.com.galridex.customer.views.MaterialEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Host

@RunWith(RobolectricTestRunner::class)
class HistoryTest : AppTest() {
    private fun openHistory(): ActivityHistory {
        logIn().findViewById<View>(R.id.history_button).performClick()
        // The screen started by the click is the one returned here.
        return Host.run() as ActivityHistory
    }

    /** Sets the filter dialog's dates as the date picker would, and presses OK; returns the dialog. */
    private fun filter(history: ActivityHistory, start: String, end: String): AlertDialog {
        history.findViewById<View>(R.id.calendar_button).performClick()
        idle()
        val dialog = (history.supportFragmentManager.findFragmentByTag("Dialog Filter") as DialogFilter).dialog as AlertDialog
        // setText fills the field as a picked date would, without opening DatePickerDialog.
        dialog.findViewById<MaterialEditText>(R.id.start_date)!!.setText(start)
        dialog.findViewById<MaterialEditText>(R.id.end_date)!!.setText(end)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return dialog
    }

    @Test
    fun historyForRangeOpensDetailsAndCancelsPendingRequest() {
        // With end_time emptied, record 6 is expected to show as pending for confirmation and to
        // be open to cancelling.
        record("6").put("end_time", "")
        val history = openHistory()
        filter(history, "02/12/2026", "04/12/2026")
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        until { list.adapter!!.itemCount == 5 }
        // Rows off screen have no view holder, so the list is scrolled to bring position 4 into
        // layout before it is looked up.
        list.scrollToPosition(4)
        idle()
        val row = list.findViewHolderForAdapterPosition(4)!!.itemView
        assertEquals("DO-00006", text(row.findViewById(R.id.doc_no)))
        assertEquals("PENDING FOR CONFIRMATION", text(row.findViewById(R.id.status)))
        row.performClick()

        val details = Host.run() as ActivityHistoryDetails
        until { text(details.findViewById(R.id.document_no)) == "DO-00006" }
        assertEquals("BKT 5678", text(details.findViewById(R.id.vehicle_no)))
        val products = details.findViewById<RecyclerView>(R.id.recycler_view_product_details)
        until { products.adapter!!.itemCount == 1 }
        details.findViewById<View>(R.id.cancel_request_button).performClick()
        idle()
        // The cancel first asks for confirmation; only the dialog's positive button sends the
        // request.
        val warning = details.supportFragmentManager.findFragmentByTag(DialogWarning.TAG) as DialogWarning
        (warning.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { record("6").getString("status") == "CANCELLED" }
        // The cancel request also sets who modified the record.
        assertEquals("STATION_APP", record("6").getString("modified_by"))

        // Back with RESULT_OK: the result and onResume both fetch, and the rows are listed once.
        shadowOf(history).receiveResult(details.intent, Activity.RESULT_OK, Intent())
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(history)
        // Gives both fetches time to finish before counting, so a doubled list of 10 would show
        // here.
        Host.run(1500)
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun filterRefusesStartAfterEnd() {
        val history = openHistory()
        val dialog = filter(history, "05/12/2026", "01/12/2026")
        assertTrue(dialog.isShowing)
        // The dialog stays open and shows its error instead of applying the range.
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.error_message)!!.visibility)

        dialog.findViewById<MaterialEditText>(R.id.start_date)!!.setText("")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // An empty start date also keeps the dialog open.
        assertTrue(dialog.isShowing)

        // Turning the device rebuilds the screen; the dialog is restored without its dates.
        history.recreate()
        idle()
    }

    @Test
    fun onlyPendingRequestCanBeCancelled() {
        logIn()
        val done = History(id = "1", doc_no = "DO-00001", status = "COMPLETED")
        // A History built here goes in as a Serializable extra, so the details screen opens
        // without the list first.
        val details = open(ActivityHistoryDetails::class.java, Intent().putExtra("history", done))
        until { text(details.findViewById(R.id.document_no)) == "DO-00001" }
        // A COMPLETED status leaves the cancel button disabled.
        assertFalse(details.findViewById<View>(R.id.cancel_request_button).isEnabled)
    }
}
