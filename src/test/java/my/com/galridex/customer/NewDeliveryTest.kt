/*
 * Fills the new-delivery sheet opened from the home screen, then checks the record the server
 * saves and the checks that stop a bad form. chooseDateAndVehicle first adds a pending record to
 * the server data, so one trip drops out of the list for that date and vehicle, and both form
 * tests build on that state. home is set at login before answerCamera or any shadowOf(home) check
 * uses it, and the saved delivery is read with record() under the id that follows the last record
 * in the data.
 */
package my.com.galridex.customer

import android.app.Dialog
import android.provider.MediaStore
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.LocalDate
import my.com.galridex.customer.activities.ActivityMain
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewDeliveryTest : AppTest() {
    /**
     * An ISO yyyy-MM-dd string from LocalDate.toString, set one day ahead so it passes the sheet's
     * rule against past dates; JUnit builds a new instance for each test, so it is computed fresh
     * each time.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()
    /**
     * Set by openSheet or directly by a test, and needed later by answerCamera and shadowOf(home).
     */
    private lateinit var home: ActivityMain

    /** Opens the sheet from the home screen's button, as the user does. */
    private fun openSheet(): Dialog {
        home = logIn()
        return openNewDelivery(home)
    }

    private fun trips(sheet: Dialog): List<String> {
        val adapter = sheet.findViewById<AutoCompleteTextView>(R.id.trip_input).adapter
        // Reads every entry the trip dropdown offers, in adapter order, as strings.
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    /** Date, then a vehicle with three compartments; its second trip is already taken that day. */
    private fun chooseDateAndVehicle(sheet: Dialog) {
        // Parsing record 6's text gives an independent copy, so record 6 in the data stays
        // unchanged while the copy becomes pending record 7 on Trip 2 tomorrow; the data then
        // holds seven records.
        server.data.getJSONArray("records").put(JSONObject(record("6").toString())
            .put("id", "7").put("delivery_date", tomorrow).put("vehicle_no", "WXY 1234").put("trip", "Trip 2").put("status", "PENDING"))
        type(sheet.findViewById(R.id.select_date), tomorrow)
        pick(sheet.findViewById(R.id.vehicle_input), "WXY 1234")
        // Trip 2 is taken for that vehicle and date, so only Trip 1 and Trip 3 should remain.
        until { trips(sheet) == listOf("Trip 1", "Trip 3") }
    }

    @Test
    fun filledFormReachesTheServer() {
        val sheet = openSheet()
        chooseDateAndVehicle(sheet)
        assertEquals("Trip 2 already taken on this date", text(sheet.findViewById(R.id.trip_availability)))
        pick(sheet.findViewById(R.id.trip_input), "Trip 3")

        // Choosing single fills each compartment field with the vehicle's compartment and its
        // litres, and shows one section per compartment: there are three here, so section 4 stays
        // hidden.
        sheet.findViewById<RadioButton>(R.id.radioButton_single).performClick()
        assertEquals("C1 (5000 Litres)", text(sheet.findViewById(R.id.compartment_input_1)))
        assertEquals("C3 (10000 Litres)", text(sheet.findViewById(R.id.compartment_input_3)))
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.section_3).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.section_4).visibility)
        pick(sheet.findViewById(R.id.product_input_2), "PRIMAX 95 PREMIUM (70020771)")
        // A product picked in section 2 must also appear in section 3.
        assertEquals("PRIMAX 95 PREMIUM (70020771)", text(sheet.findViewById(R.id.product_input_3)))

        type(sheet.findViewById(R.id.so_no_input_1), "SO-7001")
        type(sheet.findViewById(R.id.dn_no_input_1), "DN-8001")
        for (section in listOf(R.id.autofill_2, R.id.autofill_3)) {
            // Each autofill button opens a dialog whose btnSection1 copies the section 1 numbers
            // into that section.
            sheet.findViewById<View>(section).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSection1).performClick()
        }
        assertEquals("DN-8001", text(sheet.findViewById(R.id.dn_no_input_3)))
        assertEquals("SO-7001", text(sheet.findViewById(R.id.so_no_input_2)))

        sheet.findViewById<View>(R.id.take_photo_button).performClick()
        answerCamera(home)
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.recycler_view_document).adapter!!.itemCount)

        sheet.findViewById<View>(R.id.submit_delivery_button).performClick()
        until { sheet.findViewById<View>(R.id.bottomFragmentOrderCreated).visibility == View.VISIBLE }
        // The six records already in the data plus the one added in chooseDateAndVehicle make
        // seven, so the submitted delivery is number 8.
        val saved = record("8")
        assertEquals("PENDING", saved.getString("status"))
        assertEquals(listOf(tomorrow, "WXY 1234", "Trip 3"), listOf("delivery_date", "vehicle_no", "trip").map { saved.getString(it) })
        assertEquals(3, saved.getJSONArray("items").length())
        // Item 1 is section 2, and its quantity holds the compartment label rather than a number.
        assertEquals("C2 (5000 Litres)", saved.getJSONArray("items").getJSONObject(1).getString("quantity"))
        assertEquals(1, saved.getJSONArray("documents").length())
    }

    @Test
    fun sheetOpensBeforeTheVehiclesAreStoredAndPicksFromTheGallery() {
        home = logIn()
        val vehicles = File(app.filesDir, "vehicles")
        // The vehicle list is written to filesDir after login; deleting it once it exists makes
        // the sheet open with nothing stored, so the vehicle dropdown is empty.
        until { vehicles.exists() }
        vehicles.delete()
        val sheet = openNewDelivery(home)
        assertEquals(0, sheet.findViewById<AutoCompleteTextView>(R.id.vehicle_input).adapter.count)

        sheet.findViewById<View>(R.id.upload_document_button).performClick()
        // The gallery button asks for a result, with the external images collection as the
        // intent's data.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(home).nextStartedActivityForResult.intent.data)
    }

    @Test
    fun checksStopABadForm() {
        val sheet = openSheet()
        val submit = sheet.findViewById<View>(R.id.submit_delivery_button)
        // Reads the error text under a field, or null when none is set.
        fun error(layout: Int) = sheet.findViewById<TextInputLayout>(layout).error?.toString()

        submit.performClick()
        assertEquals("Please select delivery date", error(R.id.select_date_layout))
        type(sheet.findViewById(R.id.select_date), LocalDate.now().minusDays(1).toString())
        submit.performClick()
        // A date in the past is rejected with its own message even though a date is now set.
        assertEquals("You can only create deliveries for today or future dates", error(R.id.select_date_layout))

        chooseDateAndVehicle(sheet)
        submit.performClick()
        assertEquals("Please select a trip", error(R.id.trip_layout))

        pick(sheet.findViewById(R.id.trip_input), "Trip 1")
        type(sheet.findViewById(R.id.dn_no_input_1), "DN-8001")
        submit.performClick()
        // One submit can flag several fields: section 1 has a DN number but no SAP Order No. and
        // no compartment.
        assertEquals("Please input SAP Order No.", error(R.id.so_no_layout_1))
        assertEquals("Please select a compartment", error(R.id.compartment_layout_1))

        type(sheet.findViewById(R.id.so_no_input_1), "SO-7001")
        pick(sheet.findViewById(R.id.product_input_1), "PRIMAX 97 PREMIUM (70000011)")
        pick(sheet.findViewById(R.id.compartment_input_1), "C1 (5000 Litres)")
        type(sheet.findViewById(R.id.dn_no_input_2), "DN-8002")
        type(sheet.findViewById(R.id.so_no_input_2), "SO-7002")
        pick(sheet.findViewById(R.id.product_input_2), "PRIMAX 97 PREMIUM (70000011)")
        pick(sheet.findViewById(R.id.compartment_input_2), "C1 (5000 Litres)")
        submit.performClick()
        // Both sections on C1 fail the duplicate check, which is reported by a toast rather than
        // under a field.
        assertEquals("Duplicated compartments were selected. Please try again!", ShadowToast.getTextOfLatestToast())

        pick(sheet.findViewById(R.id.compartment_input_2), "C2 (5000 Litres)")
        submit.performClick()
        assertEquals("Please upload at least 1 document", ShadowToast.getTextOfLatestToast())
        idle()
        // Still seven records, the six in the data and the one from chooseDateAndVehicle, so no
        // submit reached the server.
        assertEquals(7, server.data.getJSONArray("records").length())
        assertTrue(sheet.findViewById<View>(R.id.request_form).visibility == View.VISIBLE)
    }
}
