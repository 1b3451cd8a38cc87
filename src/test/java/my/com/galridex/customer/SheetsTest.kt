/*
 * Shows each new-delivery sheet and web-view sheet over the logged-in home screen with show(),
 * which tags each sheet by its class name and waits for its dialog. The first test checks that
 * each form's fields are on screen, that the web sheets load the expected URLs, and that a page's
 * file chooser goes through the home screen's activity result; it then recreates home while the
 * sheets are open. The two form tests submit the first sheet without a vehicle and the second with
 * every field filled.
 */
package my.com.galridex.customer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import my.com.galridex.customer.activities.ActivityMain
import my.com.galridex.customer.fragments.BottomFragmentNewDelivery
import my.com.galridex.customer.fragments.BottomFragmentNewDeliveryv2
import my.com.galridex.customer.fragments.BottomFragmentWebviewForm
import my.com.galridex.customer.fragments.BottomFragmentWebviewUploadpdf
import my.com.galridex.customer.profiles.Arrived
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sheets that nothing in the app opens yet: each opens over the home screen and shows its form. */
@RunWith(RobolectricTestRunner::class)
class SheetsTest : AppTest() {
    private fun show(home: ActivityMain, sheet: DialogFragment): Dialog {
        // DialogFragment.show only commits a transaction, so idle() is needed before the dialog
        // exists.
        sheet.show(home.supportFragmentManager, sheet.javaClass.simpleName)
        idle()
        return sheet.dialog!!.also { assertTrue(it.isShowing) }
    }

    @Test
    fun sheetsOpenWithTheirForms() {
        val home = logIn()
        val old = show(home, BottomFragmentNewDelivery())
        for (field in listOf(R.id.select_date, R.id.vehicle_input, R.id.trip_input, R.id.dn_no_input_95, R.id.quantity_input_b20)) {
            // isShown requires the view and all its ancestors to be visible in an attached window,
            // so a field inside a hidden section fails here.
            assertTrue(old.findViewById<View>(field).isShown)
        }
        val v2 = show(home, BottomFragmentNewDeliveryv2())
        for (field in listOf(R.id.select_date, R.id.vehicle_input, R.id.consignee_no_input_1, R.id.so_no_input_5)) {
            assertTrue(v2.findViewById<View>(field).isShown)
        }
        val form = show(home, BottomFragmentWebviewForm(Arrived(id = "5", vehicle_id = "V1", vehicle_no = "WXY 1234"), home.getStoredUser()))
        val url = shadowOf(form.findViewById<WebView>(R.id.webViewUploadPDF)).lastLoadedUrl
        // vehicle_id, vehicle_no and document_delivery_id come from the Arrived passed in (id 5
        // becomes document_delivery_id=5), and the space in the vehicle number must stay
        // unencoded.
        assertTrue(url.endsWith("vehicle_id=V1&vehicle_no=WXY 1234&document_delivery_id=5&customer_id=1&location_id=L1"))
        val upload = show(home, BottomFragmentWebviewUploadpdf(home.getStoredUser()))
        val page = upload.findViewById<WebView>(R.id.webViewUploadPDF)
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("document_pdf_storage.php"))

        // The page's file input opens the system's chooser, and the file chosen goes back to it.
        var chosen: Array<Uri>? = null
        val pdf = Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
        // The chooser is called directly, with params whose createIntent returns the PDF intent;
        // the callback stores whatever Uris the sheet passes back.
        shadowOf(page).webChromeClient!!.onShowFileChooser(page, { chosen = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("application/pdf")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = pdf
        })
        val asked = shadowOf(home).nextStartedActivityForResult
        // The sheet must start exactly that intent for a result from the home activity.
        assertEquals(pdf, asked.intent)
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/note.pdf")))
        idle()
        // The Uri returned as the result's data must reach the page as a one-element array.
        assertEquals(listOf(Uri.parse("content://docs/note.pdf")), chosen?.toList())

        // Turning the device rebuilds the home screen with the sheets that were open.
        home.recreate()
        idle()
    }

    @Test
    fun firstSheetNeedsAVehicle() {
        val home = logIn()
        val sheet = show(home, BottomFragmentNewDelivery())
        type(sheet.findViewById(R.id.select_date), LocalDate.now().plusDays(2).toString())
        type(sheet.findViewById(R.id.dn_no_input_95), "DN-9501")
        type(sheet.findViewById(R.id.quantity_input_95), "3000")
        sheet.findViewById<View>(R.id.submit_delivery_button).performClick()
        // The date, DN number and quantity are set, so only the missing vehicle blocks the submit.
        assertEquals("Please select a vehicle", ShadowToast.getTextOfLatestToast())
        // Still the six records already in the data, so nothing was sent.
        assertEquals(6, server.data.getJSONArray("records").length())
    }

    @Test
    fun secondSheetSavesFilledForm() {
        val home = logIn()
        val sheet = show(home, BottomFragmentNewDeliveryv2())
        val date = LocalDate.now().plusDays(2).toString()
        type(sheet.findViewById(R.id.select_date), date)
        pick(sheet.findViewById(R.id.vehicle_input), "BKT 5678")
        // BKT 5678 has no third section, so only sections 1 and 2 are filled.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.section_3).visibility)
        pick(sheet.findViewById(R.id.trip_input), "Trip 2")
        for (section in 1..2) {
            // Looks up the static R.id field by name, so section 2 gives compartment_input_2;
            // getInt(null) works because the field is static.
            fun id(name: String) = R.id::class.java.getField("${name}_$section").getInt(null)
            pick(sheet.findViewById(id("compartment_input")), "C$section (8000 Litres)")
            pick(sheet.findViewById(id("product_input")), "PRIMAX 95 PREMIUM (70020771)")
            type(sheet.findViewById(id("consignee_no_input")), "C-10021")
            // Section 1 gets SO-9001 and DN-9001, and section 2 gets SO-9002 and DN-9002.
            type(sheet.findViewById(id("so_no_input")), "SO-900$section")
            type(sheet.findViewById(id("dn_no_input")), "DN-900$section")
        }
        sheet.findViewById<View>(R.id.take_photo_button).performClick()
        answerCamera(home)
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.recycler_view_document).adapter!!.itemCount)
        sheet.findViewById<View>(R.id.submit_delivery_button).performClick()
        until { sheet.findViewById<View>(R.id.bottomFragmentOrderCreated).visibility == View.VISIBLE }
        // The data holds six records, so the new delivery is number 7.
        val saved = record("7")
        assertEquals(listOf(date, "BKT 5678", "Trip 2", "PENDING"), listOf("delivery_date", "vehicle_no", "trip", "status").map { saved.getString(it) })
        // Item 1 is section 2, so its DN number is DN-9002.
        assertEquals("DN-9002", saved.getJSONArray("items").getJSONObject(1).getString("dn_no"))
    }
}
