/*
 * Lists history records for a chosen date range, fetched as JSON from a server. onCreate wires the
 * views, the adapter over historyList and a result launcher, and sets today as the default range.
 * onResume, a swipe, a new range from DialogFilter and an OK activity result all go through
 * fetchData, which shows the progress bar and calls getHistoryList. That method clears the list
 * and posts the user's session and range from an IO coroutine. It hands each parsed row back to
 * the UI thread, and fetchCount keeps only the newest request's rows.
 */
package my.com.galridex.customer.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.galridex.customer.R
import my.com.galridex.customer.adapters.HistoryRecyclerViewAdapter
import my.com.galridex.customer.dialogs.DialogFilter
import my.com.galridex.customer.dialogs.DialogWarning
import my.com.galridex.customer.profiles.History
import my.com.galridex.customer.profiles.Users
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ActivityHistory : BaseActivity() {
    companion object{
        const val TAG = "History List"
    }

    private var emptyTextView: TextView? = null
    private lateinit var recyclerViewAdapter: HistoryRecyclerViewAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var calendarButton: MaterialCardView
    private lateinit var toolbar: MaterialToolbar
    lateinit var filterRangeText : TextView
    lateinit var filterLogo : ImageView
    private lateinit var progressBar : ProgressBar
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var historyList : ArrayList<History>
    private lateinit var session : SessionManager
    private lateinit var users: Users
    private var history : History?=null
    private var startTime : String?=null
    private var endTime : String?=null
    private lateinit var historyLayout : ConstraintLayout
    private lateinit var dateSdf : SimpleDateFormat
    private lateinit var timeSdf : SimpleDateFormat
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    lateinit var startDate : String
    lateinit var endDate : String
    /**
     * Delay before the loading state is hidden after onCreate and after a new range is chosen,
     * whether or not the fetch has finished.
     */
    val loadingDuration = 2000L // In milliseconds
    /**
     * Counts requests. Each getHistoryList call takes the next value as its token, and its rows
     * are added only while the token still equals this field.
     */
    private var fetchCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        // This first hide is timed rather than tied to a response: two seconds after creation the
        // progress bar goes and the layout is clickable again, even if the onResume fetch is still
        // running.
        handler.postDelayed({
            hideLoadingAnimation()
        }, loadingDuration)
        historyLayout = findViewById(R.id.history_layout)
        recyclerView = findViewById(R.id.recycler_view)
        toolbar = findViewById(R.id.topAppBar)
        filterRangeText = findViewById(R.id.filter_range)
        calendarButton = findViewById(R.id.calendar_button)
        filterLogo = findViewById(R.id.filter_logo)
        progressBar = findViewById(R.id.progressBar)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)

        // The launcher is handed to the adapter below. A result that comes back as RESULT_OK
        // reloads the list, and any other result code leaves it unchanged.
        activityLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                    result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // There are no request codes
                    fetchData()
                }
            }

        users = getStoredUser()
        session = SessionManager(applicationContext)
        historyList = ArrayList<History>()
        // historyList is the same list object that getHistoryList appends to before calling
        // notifyItemInserted.
        recyclerViewAdapter = HistoryRecyclerViewAdapter(this@ActivityHistory, this@ActivityHistory, historyList, activityLauncher)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = recyclerViewAdapter

        swipeRefreshLayout.setOnRefreshListener {
            progressBar.visibility = View.VISIBLE // Show the progress bar
            fetchData()

            // After refreshing, stop the refreshing animation
            swipeRefreshLayout.isRefreshing = false
            hideLoadingAnimation()
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        dateSdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        timeSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Both ends default to today. The time fields set here are dropped by the dd/MM/yyyy
        // pattern, so startDate and endDate hold the same date string until a range is picked.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        startDate = dateSdf.format(calendar.time)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59

        endDate = dateSdf.format(calendar.time)


        calendarButton.setOnClickListener {
            // Stores the picked range in the strings that getHistoryList converts from dd/MM/yyyy,
            // shows it as "[ start - end ]" and refetches. The loading state is then cleared after
            // loadingDuration on the handler from onCreate.
            val onRangeChosen : (String, String) -> Unit = { start, end->
                startDate = start
                endDate = end
                filterRangeText.text = "[ $startDate - $endDate ]"
                filterRangeText.visibility = View.VISIBLE
                filterLogo.visibility = View.VISIBLE
                fetchData()
                handler.postDelayed({
                    hideLoadingAnimation()
                }, loadingDuration)
            }
            // The dialog opens preset with the current range.
            DialogFilter(startDate, endDate, onRangeChosen).show(fm, "Dialog Filter")
        }

        calendarButton.visibility = View.VISIBLE

    }

    fun fetchData(){
        progressBar.visibility = View.VISIBLE // Show the progress bar
        // The layout stays non-clickable until hideLoadingAnimation runs.
        setLayoutisClickable(false)
        getHistoryList()
    }

    fun hideLoadingAnimation() {
        progressBar.visibility = View.GONE // Hide the loading animation
        setLayoutisClickable(true)
    }

    private fun setLayoutisClickable(b : Boolean){
        historyLayout.isClickable = b
    }

    private fun getHistoryList(){
        // The list is cleared before every request, so onResume, a swipe, a filter change and an
        // OK result each replace the rows rather than append to them; of two fetches in flight,
        // only the later one adds its rows.
        recyclerViewAdapter.clearList()
        // Token for this request. Example: if an OK result fetches as 1 and onResume then fetches
        // as 2, any late rows from fetch 1 see 1 != 2 and are dropped.
        val fetch = ++fetchCount

        //Vars
        val urlstr: String = resources.getString(R.string.api_url_main)+resources.getString(R.string.api_version)+"retrieve_history_list.php"
        val postObject = JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)
        // The range is kept as dd/MM/yyyy for display and rewritten to yyyy-MM-dd for the request
        // body.
        postObject.put("start_date", handlerDateTime.convertDateFormat(startDate , "dd/MM/yyyy","yyyy-MM-dd"))
        postObject.put("end_date", handlerDateTime.convertDateFormat(endDate, "dd/MM/yyyy","yyyy-MM-dd"))

        lifecycleScope.launch(Dispatchers.IO) {
            val postResult = handlerApi.httpPost(urlstr,postObject)
            // Index 0 holds the session check and index 1 the response body; "EXPIRED" at index 0
            // is an expired session.
            val json = postResult[1]
            val checksession = postResult[0]
            Log.d("SESSION JSON",checksession)
            // A session value other than "YES" or "EXPIRED" leaves the cleared list empty and
            // shows no message.
            if (checksession == "YES")
            {
                try {
                    val obj = JSONObject(json)
                    val statusObject = obj.getJSONObject("status")
                    val statusResult = statusObject.getString("status")
                    // Rows are parsed only when the nested status object reports "YES".
                    if (statusResult == "YES")
                    {
                        val newHistoryList = obj.getJSONArray("history")
                        for (i in 0 until newHistoryList.length() ) {
                            val historyObject = newHistoryList.getJSONObject(i)
                            val history = History()
                            // getString throws JSONException when a key is missing, which ends the
                            // loop. Rows already posted stay in the list, and the remaining ones
                            // are skipped.
                            history.id = historyObject.getString("id")
                            history.vehicle_no = historyObject.getString("vehicle_no")
                            history.doc_no = historyObject.getString("doc_no")
                            history.driver_name = historyObject.getString("driver_name")
                            history.delivery_date = historyObject.getString("delivery_date")
                            history.end_time = historyObject.getString("end_time")
                            history.status = historyObject.getString("status")
                            history.invoice_no = historyObject.getString("invoice_no")
                            history.billing_date = historyObject.getString("billing_date")
                            history.created_time = historyObject.getString("created_time")
                            history.modified_time = historyObject.getString("modified_time")
                            history.modified_date = historyObject.getString("modified_date")
                            history.modified_by = historyObject.getString("modified_by")

                            // Rows are built on the IO thread, but historyList and the adapter are
                            // touched only on the UI thread, one insert notification per row.
                            runOnUiThread {
                                if (fetch == fetchCount) {
                                    historyList.add(history)
                                    recyclerViewAdapter.notifyItemInserted(historyList.lastIndex)
                                }
                            }

                        }
                        // This local value shadows the 2000 ms field, so the hide is posted with
                        // no delay once every row has been queued.
                        val loadingDuration = 0L // In milliseconds
                        handler.postDelayed({
                            hideLoadingAnimation()
                        }, loadingDuration)
                    }
                    else
                    {
                        statusObject.getString("message")
                    }
                }catch (e: JSONException){
                    // A malformed body is only logged; the list stays as far as it got.
                    val exception=e.toString()
                    Log.e("ERROR",exception)
                }
            }
            else if (checksession == "EXPIRED")
            {
                // On OK the session is cleared through SessionManager and this screen is closed,
                // so the user has to log in again.
                DialogWarning("Session Timed Out. Please Login again"
                    , "OK") { dialog, which ->
                        dialog.dismiss()
                        session.LogoutUser()
                        finish()

                    }.show(fm,"dialog_generic")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate on first launch and again on every return to this screen. When an OK
        // result also triggered a fetch, both requests run, and fetchCount keeps only the rows of
        // the later one.
        fetchData()
    }

}
