/*
 * Walks ActivityRequest from its Information tab to the request items. The action button checks
 * vehicle and trip before it moves the pager, and the fab shows FragmentRequestItemList over the
 * rows stored through handlerSQLite. An activity result adds a picked item to
 * request.requestItems, and updateSQLite is checked against two rows that share a DN number.
 */
package my.com.galridex.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import my.com.galridex.customer.activities.ActivityRequest
import my.com.galridex.customer.fragments.FragmentRequestItemList
import my.com.galridex.customer.profiles.RequestItem
import my.com.galridex.customer.views.MaterialDropdown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RequestTest : AppTest() {
    @Test
    fun requestScreenValidatesInfoThenOpensItemList() {
        val screen = open(ActivityRequest::class.java)
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Information", "Request Item(s)"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = screen.findViewById<ViewPager2>(R.id.viewpager)
        idle()

        screen.findViewById<View>(R.id.action_button).performClick()
        assertEquals("Please enter all required fields", ShadowToast.getTextOfLatestToast())
        // With vehicle and trip empty, the pager stays on the first page.
        assertEquals(0, pager.currentItem)

        screen.findViewById<MaterialDropdown>(R.id.vehicle_no).setText("WXY 1234")
        screen.findViewById<MaterialDropdown>(R.id.trip).setText("Trip 1")
        screen.findViewById<View>(R.id.action_button).performClick()
        // Valid info moves the pager to the items page, and the toast reports that there is no
        // stock item.
        assertEquals("No stock item", ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals(1, pager.currentItem)

        // The fab puts the item list into fragment_container; with no rows stored it shows the
        // empty frame and hides the progress frame.
        screen.findViewById<View>(R.id.fab).performClick()
        idle()
        val list = screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as FragmentRequestItemList
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.progress_frame).visibility)
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.no_item_frame).visibility)
        assertEquals("No Stock Item", text(list.requireView().findViewById(R.id.no_item_text)))

        // After a row is inserted and the list is opened again, the list must show that row
        // instead of the empty frame.
        RequestItem(dn_no = "DN-1001", product_type = "Diesel", quantity = "5000").createSQLite(screen.handlerSQLite, hashMapOf())
        screen.supportFragmentManager.popBackStack()
        idle()
        screen.findViewById<View>(R.id.fab).performClick()
        idle()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.no_item_frame).visibility)
        assertEquals(1, rows.adapter!!.itemCount)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // Each row shows dn_no in code, product_type in name and quantity in unit_price.
        assertEquals(listOf("DN-1001", "Diesel", "5000"), listOf(R.id.code, R.id.name, R.id.unit_price).map { text(row.findViewById(it)) })

        // An item picked elsewhere comes back as a result and joins the request's items.
        screen.activityLauncher.launch(Intent())
        val picked = Intent().putExtra("request_item", RequestItem(id = "3", dn_no = "DN-3003", product_type = "Diesel", quantity = "10"))
        // receiveResult delivers RESULT_OK and the picked item to the callback registered with
        // activityLauncher.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        idle()
        // Only the returned item is in request.requestItems; the row stored in SQLite above is not
        // added to it.
        assertEquals(listOf("DN-3003"), screen.request.requestItems.map { it.dn_no })

        // Editing one item of a delivery note leaves the note's other items as they were.
        RequestItem(id = "1", dn_no = "DN-2002", quantity = "100").createSQLite(screen.handlerSQLite, hashMapOf())
        RequestItem(id = "2", dn_no = "DN-2002", quantity = "200").createSQLite(screen.handlerSQLite, hashMapOf())
        RequestItem(id = "1", dn_no = "DN-2002", quantity = "150").updateSQLite(screen.handlerSQLite, hashMapOf())
        // Only id 1 changes to 150. If the update matched on dn_no alone, row 2 would also read
        // 150.
        assertEquals(listOf("1" to "150", "2" to "200"),
            screen.handlerSQLite.getAllData("request_item").filter { it["dn_no"] == "DN-2002" }.map { it["id"] to it["quantity"] })
    }
}
