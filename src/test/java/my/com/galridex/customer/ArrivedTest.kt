/*
 * Walks one arrived tanker through receiving. The arrived list shows it, and starting offloading
 * opens the confirm sheet as a child of the arrived sheet. Submitting is refused without both
 * photos, or when the server's record is no longer ARRIVED. Only a submit against an ARRIVED
 * record completes it, storing the remark and one photo each for before and after.
 */
package my.com.galridex.customer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.com.galridex.customer.fragments.BottomFragmentConfirmReceiving
import my.com.galridex.customer.fragments.BottomFragmentTankerArrived
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ArrivedTest : AppTest() {
    @Test
    fun arrivedTankerIsReceivedWithPhotosAndRemark() {
        val home = logIn()
        home.findViewById<View>(R.id.view_arrived_tanker_button).performClick()
        idle()
        val arrived = home.supportFragmentManager.fragments.filterIsInstance<BottomFragmentTankerArrived>().single()
        val list = arrived.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)
        until { list.adapter!!.itemCount == 1 }
        idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("WXY 1234", text(row.findViewById(R.id.carplate_no_arrived)))
        row.findViewById<View>(R.id.start_offloading).performClick()
        idle()

        // The confirm sheet lives in the arrived sheet's child fragment manager, not the
        // activity's.
        val confirm = arrived.childFragmentManager.fragments.filterIsInstance<BottomFragmentConfirmReceiving>().single()
        val sheet = confirm.dialog!!
        val products = sheet.findViewById<RecyclerView>(R.id.recycler_view_product_status_check)
        until { products.adapter!!.itemCount == 2 }

        sheet.findViewById<View>(R.id.submit_confirm_button).performClick()
        // Read straight after the click with no wait, so the photo check happens before any
        // request.
        assertEquals("Please make sure both photos are uploaded.", ShadowToast.getTextOfLatestToast())

        sheet.findViewById<View>(R.id.take_tanker_button).performClick()
        // answerCamera reads the request recorded on home, where the sheet's camera launch lands.
        answerCamera(home)
        sheet.findViewById<View>(R.id.take_tanker_button_after).performClick()
        answerCamera(home)
        type(sheet.findViewById(R.id.confirm_remark_input), "Seal intact")
        // Changing the status on the server after the sheet opened shows submit is checked there,
        // not only against the list.
        record("5").put("status", "PENDING")
        sheet.findViewById<View>(R.id.submit_confirm_button).performClick()
        until { ShadowToast.getTextOfLatestToast() == "This tanker is not waiting to be received" }
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.bottomFragmentOrderCompleted).visibility)

        record("5").put("status", "ARRIVED")
        sheet.findViewById<View>(R.id.submit_confirm_button).performClick()
        until { record("5").getString("status") == "COMPLETED" }
        assertEquals("Seal intact", record("5").getString("remark"))
        assertEquals(1, record("5").getJSONArray("photos_before").length())
        assertEquals(1, record("5").getJSONArray("photos_after").length())
        until { sheet.findViewById<View>(R.id.bottomFragmentOrderCompleted).visibility == View.VISIBLE }

        // Turning the device rebuilds the home screen with both sheets.
        home.recreate()
        // Passes if the rebuild and idle finish without throwing.
        idle()
    }
}
