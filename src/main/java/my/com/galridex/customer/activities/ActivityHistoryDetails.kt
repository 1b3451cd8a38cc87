/*
 * Shows the details and product lines of one delivery document passed in through the intent, and
 * lets the user cancel it while it is still pending. onCreate reads the stored user and the
 * "history" extra and connects the product list to its adapter. It then starts two independent
 * POST requests on the IO dispatcher: one fills the detail text views, the other appends rows to
 * the product list. Each request sends the user id, session token, location id and the document's
 * id and number. Each one moves back to the main thread with runOnUiThread before it touches views
 * or the list, and the cancel path asks for confirmation before it posts its request and closes
 * the screen.
 */
package my.com.galridex.customer.activities

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.galridex.customer.R
import my.com.galridex.customer.adapters.HistoryProductRecyclerViewAdapter
import my.com.galridex.customer.dialogs.DialogWarning
import my.com.galridex.customer.profiles.History
import my.com.galridex.customer.profiles.HistoryDetails
import my.com.galridex.customer.profiles.Product
import my.com.galridex.customer.profiles.Users
import org.json.JSONException
import org.json.JSONObject

class ActivityHistoryDetails : BaseActivity() {
    /**
     * Each view lookup is lazy, so findViewById runs on first use, and that first use has to come
     * after setContentView in onCreate.
     */
    private val documentNo by lazy { findViewById<TextView>(R.id.document_no) }
    private val deliveryDate by lazy { findViewById<TextView>(R.id.delivery_date) }
    private val eta by lazy { findViewById<TextView>(R.id.eta) }
    private val consigneeNo by lazy { findViewById<TextView>(R.id.consignee_no) }
    private val locationName by lazy { findViewById<TextView>(R.id.location_name) }
    private val vehicleNo by lazy { findViewById<TextView>(R.id.vehicle_no) }
    private val trip by lazy { findViewById<TextView>(R.id.trip) }
    private val driverName by lazy { findViewById<TextView>(R.id.driver_name) }
    private val status by lazy { findViewById<TextView>(R.id.status) }
    private val billingDate by lazy { findViewById<TextView>(R.id.billing) }
    private val invoiceNo by lazy { findViewById<TextView>(R.id.invoice_no) }
    private val cancelRequestButton by lazy { findViewById<MaterialButton>(R.id.cancel_request_button) }
    private val detailsCard by lazy { findViewById<MaterialCardView>(R.id.details_card) }
    private val toolbar by lazy { findViewById<MaterialToolbar>(R.id.topAppBar) }
    private val recyclerViewProductDetails by lazy { findViewById<RecyclerView>(R.id.recycler_view_product_details) }

    /**
     * users and history must be assigned before getHistoryDetails, getProductTypeList or
     * cancelRequest builds a request body, because reading an unassigned lateinit throws.
     */
    private lateinit var users: Users
    private lateinit var history: History
    private lateinit var historyDetails: HistoryDetails
    private lateinit var session : SessionManager
    /**
     * This is the same list instance the adapter receives, so adding to it and then notifying the
     * adapter is how product rows appear.
     */
    private lateinit var productTypeList: ArrayList<Product>
    private lateinit var recyclerViewAdapterProduct: HistoryProductRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_details)
        // users is read first because both requests started below put its id, token and location
        // into their bodies.
        users = getStoredUser()

        // The list and adapter are set up before getProductTypeList runs, since that method clears
        // the adapter and later appends to this list from its coroutine.
        productTypeList = ArrayList()
        recyclerViewAdapterProduct = HistoryProductRecyclerViewAdapter(this, productTypeList)
        recyclerViewProductDetails.layoutManager = LinearLayoutManager(this)
        recyclerViewProductDetails.adapter = recyclerViewAdapterProduct

        // The cast throws if the extra is absent or is not a History, so the screen cannot open
        // without a document.
        history = intent.getSerializableExtra("history") as History
        // Both requests run concurrently and can finish in either order; they write to separate
        // views, so neither depends on the other.
        getHistoryDetails()
        getProductTypeList()

        // Only a status of exactly "PENDING" keeps the cancel button usable; any other value,
        // including null, greys it out and attaches no click listener.
        if (history.status!="PENDING"){
            cancelRequestButton.isEnabled = false
            cancelRequestButton.setBackgroundColor(ContextCompat.getColor(this, R.color.grey))
            cancelRequestButton.alpha = 0.3f
        }else{
            cancelRequestButton.setOnClickListener {
                // On "Yes" the dialog is dismissed, the cancellation request is started and the
                // activity finishes at once, without waiting for the server's reply.
                val dialog = DialogWarning(
                    "Are you sure you want to cancel this request?",
                    "Yes",
                    "No"
                ){dialogInterface, _ ->
                    dialogInterface.dismiss()
                    cancelRequest()
                    finish()
                }
                dialog.show(fm, "dialog_generic")
            }
        }

        session = SessionManager(applicationContext)
        handlerPermission.getAllNeededPermission()
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun getHistoryDetails(){
        // The endpoint is built as main API URL plus version string plus script name; the other
        // two requests follow the same pattern.
        val urlstr = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "retrieve_history_details.php"
        val postObject = JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)
        postObject.put("document_id", history.id)
        postObject.put("document_no", history.doc_no)
        // The network call runs on the IO dispatcher inside lifecycleScope; every view change
        // below is posted back with runOnUiThread.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = handlerApi.httpPost(urlstr, postObject)

            // Index 0 of the result holds the session flag checked below, and index 1 holds the
            // raw response body.
            val responseBody = result[1]
            var sessionJSON = result[0]

            Log.d("SESSION JSON",sessionJSON)

            // An "EXPIRED" flag shows the dialog, which logs the user out and closes this screen; a
            // failed request ("NO") changes nothing.
            if (sessionJSON == "YES") {
                try {
                    val jsonMainObject = JSONObject(responseBody)

                    val jobStatus = jsonMainObject.getJSONObject("status")
                    val jobStatusCode = jobStatus.getString("status")

                    if (jobStatusCode == "YES"){
                        val historyDetailsArray = jsonMainObject.getJSONArray("history")
                        // Each entry in "history" overwrites the same views, so with several
                        // entries the last one posted is what stays on screen, and an empty array
                        // leaves the layout's own text. A missing key throws JSONException at that
                        // entry, which skips it and every later entry.
                        for (i in 0 until historyDetailsArray.length()) {
                            val jsonHistoryDetails = historyDetailsArray.getJSONObject(i)

                            val historyDetails = HistoryDetails()
                            historyDetails.id = jsonHistoryDetails.getString("id")
                            historyDetails.document_no = jsonHistoryDetails.getString("doc_no")
                            historyDetails.delivery_date = jsonHistoryDetails.getString("delivery_date")
                            historyDetails.eta = jsonHistoryDetails.getString("eta_time")
                            historyDetails.consignee_no = jsonHistoryDetails.getString("consignee_no")
                            historyDetails.location_name = jsonHistoryDetails.getString("location_name")
                            historyDetails.vehicle_no = jsonHistoryDetails.getString("vehicle_no")
                            historyDetails.trip = jsonHistoryDetails.getString("trip")
                            historyDetails.driver_name = jsonHistoryDetails.getString("driver_name")
                            historyDetails.status = jsonHistoryDetails.getString("status")
                            historyDetails.invoice_no = jsonHistoryDetails.getString("invoice_no")
                            historyDetails.billing_date = jsonHistoryDetails.getString("billing_date")
                            historyDetails.end_time = jsonHistoryDetails.getString("end_time")

                            // The update is posted to the main thread because Android views may
                            // only be changed there.
                            runOnUiThread {
                               // setting history details
                                documentNo.text = historyDetails.document_no
                                deliveryDate.text = historyDetails.delivery_date
                                consigneeNo.text = historyDetails.consignee_no
                                locationName.text = historyDetails.location_name
                                vehicleNo.text = historyDetails.vehicle_no

                                // The displayed text is compared with an empty string; on a match
                                // it becomes red "Not Set", otherwise the text is coloured white.
                                // The driver name below follows the same rule.
                                if (vehicleNo.text == ""){
                                    vehicleNo.text = "Not Set"
                                    vehicleNo.setTextColor(Color.parseColor("#FF0000"))
                                }else{
                                    vehicleNo.setTextColor(Color.parseColor("#FFFFFF"))
                                }

                                trip.text = historyDetails.trip
                                driverName.text = historyDetails.driver_name

                                if (driverName.text == ""){
                                    driverName.text = "Not Set"
                                    driverName.setTextColor(Color.parseColor("#FF0000"))
                                }else{
                                    driverName.setTextColor(Color.parseColor("#FFFFFF"))
                                }

                                val getStatus = historyDetails.status
                                val sdfc = SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                                val sdf2c = SimpleDateFormat("hh:mm a", Locale.getDefault());

                                // end_time is read as 24-hour time and shown in 12-hour form:
                                // "14:30:00" gives "COMPLETED at 02:30 PM", with the AM/PM marker
                                // following the default locale.
                                if (getStatus == "COMPLETED"){
                                    val dc = sdfc.parse(historyDetails.end_time);
                                    val sdfc2 = sdf2c.format(dc);
                                    status.text = getStatus.plus(" at ").plus(sdfc2)
                                }

                                // A status other than COMPLETED is shown as-is only when end_time
                                // is "00:00:00"; with any other end_time the status view keeps the
                                // text it already had.
                                if (getStatus != "COMPLETED" && historyDetails.end_time == "00:00:00"){
                                    status.text = getStatus
                                }

                                billingDate.text = historyDetails.billing_date

                                // An empty billing date, like an empty invoice number below, is
                                // shown as cyan "N/A" rather than red "Not Set".
                                if (billingDate.text == ""){
                                    billingDate.text = "N/A"
                                    billingDate.setTextColor(Color.parseColor("#00CCFF"))
                                }else{
                                    billingDate.setTextColor(Color.parseColor("#FFFFFF"))
                                }

                                invoiceNo.text  = historyDetails.invoice_no

                                if (invoiceNo.text == ""){
                                    invoiceNo.text = "N/A"
                                    invoiceNo.setTextColor(Color.parseColor("#00CCFF"))
                                }else{
                                    invoiceNo.setTextColor(Color.parseColor("#FFFFFF"))
                                }

                                val sdfc24 = SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                                val sdfc212 = SimpleDateFormat("hh:mm aa", Locale.getDefault());

                                // ETA is converted like end_time: "09:05:00" becomes "09:05 AM".
                                // An empty ETA leaves the view untouched, and "00:00:00" is
                                // handled by the next check.
                                if (historyDetails.eta!=""&&historyDetails.eta!="00:00:00"){
                                    // This local val named eta shadows the eta view property,
                                    // which is why the view is reached through
                                    // this@ActivityHistoryDetails.
                                    val eta = sdfc24.parse(historyDetails.eta);
                                    val finalETA = sdfc212.format(eta);
                                    Log.d("ETA TIME",finalETA)
                                    this@ActivityHistoryDetails.eta.text = finalETA
                                }

                                if (historyDetails.eta == "00:00:00"){
                                    this@ActivityHistoryDetails.eta.text = "Not Set"
                                }

                                // The colour is chosen from the final displayed text, so "Not Set"
                                // turns red, while a formatted time or any text left over from
                                // earlier turns white.
                                if (this@ActivityHistoryDetails.eta.text == "Not Set"){
                                    this@ActivityHistoryDetails.eta.setTextColor(Color.parseColor("#FF0000"))
                                }else{
                                    this@ActivityHistoryDetails.eta.setTextColor(Color.parseColor("#FFFFFF"))
                                }
                            }

                        }
                    }else{
                        //Online DB Status
                        val jobMessage = jobStatus.getString("message")
                    }

                } catch (ex: JSONException) {
                    // A malformed body or missing key is only logged, and the screen keeps
                    // whatever it already shows.
                    Log.e("ERROR", ex.toString())
                }
            }else if (sessionJSON == "EXPIRED"){
                val dialog = DialogWarning(
                    "Session Timed Out. Please Login again",
                    "OK"
                ){dialogInterface, _ ->
                    dialogInterface.dismiss()
                    session.LogoutUser()
                    finish()
                }
                dialog.show(fm, "dialog_generic")
            }
        }
    }

    /**
     * Loads the product lines of the same document. Unlike getHistoryDetails, it sends the
     * document id as document_delivery_id and reads only the response body, without checking the
     * session flag.
     */
    private fun getProductTypeList(){
        recyclerViewAdapterProduct.clearList()
        val urlstr = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "retrieve_history_product.php"
        val postObject = JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)
        postObject.put("document_delivery_id", history.id)
        postObject.put("document_no", history.doc_no)
        // The server's message on a non-YES status is read but not displayed, so a rejected
        // request leaves the list as it is.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = handlerApi.httpPost(urlstr, postObject)
            val responseBody = result[1]

            try {

                val jsonMainObject = JSONObject(responseBody)
                val status = jsonMainObject.getJSONObject("status")
                val statusCode = status.getString("status")

                if (statusCode == "YES") {
                    val dataArray = jsonMainObject.getJSONArray("product")

                    // Each Product is built on the IO thread and then added on the main thread;
                    // runOnUiThread calls from one thread are queued in order, so rows keep the
                    // array's order.
                    for (i in 0 until dataArray.length()) {
                        val jsonObject = dataArray.getJSONObject(i)
                        val productHistory = Product()
                        productHistory.id = jsonObject.getString("id")
                        productHistory.product_type = jsonObject.getString("product_type")
                        productHistory.product_quantity = jsonObject.getString("quantity")
                        productHistory.compartment = jsonObject.getString("compartment")
                        productHistory.dn_no = jsonObject.getString("dn_no")
                        productHistory.so_no = jsonObject.getString("so_no")

                        runOnUiThread {
                            productTypeList.add(productHistory)
                            // Notifying at lastIndex right after the add tells the adapter that
                            // exactly one row appeared at the end; for example, the third product
                            // is inserted at index 2.
                            recyclerViewAdapterProduct.notifyItemInserted(productTypeList.lastIndex)
                            Log.d("Product History", productTypeList.size.toString())
                        }
                    }
                }else{
                    //Online DB Status
                    status.getString("message")
                }

            }catch (ex: JSONException){
                // A JSON failure partway through keeps the products already posted and drops the
                // rest.
                Log.e("ERROR",ex.toString())
            }
        }
    }

    /**
     * Posts the cancellation for this document with the same fields as the product request; the
     * server's message is shown as a toast whether the status is YES or not.
     */
    private fun cancelRequest(){
        val urlstr = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "cancel_request.php"
        val postObject = JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)
        postObject.put("document_delivery_id", history.id)
        postObject.put("document_no", history.doc_no)
        lifecycleScope.launch(Dispatchers.IO) {
            val result = handlerApi.httpPost(urlstr, postObject)
            val responseBody = result[1]

            try {

                val jsonMainObject = JSONObject(responseBody)
                val status = jsonMainObject.getJSONObject("status")
                val statusCode = status.getString("status")

                if (statusCode == "YES") {

                    // The toast is posted with runOnUiThread because this coroutine runs on an IO
                    // thread, and a Toast must be shown from the main thread.
                    runOnUiThread {
                        Toast.makeText(this@ActivityHistoryDetails,status.getString("message"),Toast.LENGTH_SHORT).show()
                    }

                }else{
                    //Online DB Status
                    runOnUiThread {
                        Toast.makeText(this@ActivityHistoryDetails,status.getString("message"),Toast.LENGTH_SHORT).show()
                    }
                }

            }catch (ex: JSONException){
                // A JSON failure is only logged, so the user sees no toast in that case.
                Log.e("ERROR",ex.toString())
            }
        }
    }
}
