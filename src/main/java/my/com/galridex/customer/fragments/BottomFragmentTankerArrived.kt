package my.com.galridex.customer.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.activities.SessionManager
import my.com.galridex.customer.adapters.ArrivedTankerRecyclerViewAdapter
import my.com.galridex.customer.profiles.Arrived
import my.com.galridex.customer.profiles.Users
import org.json.JSONException
import org.json.JSONObject

class BottomFragmentTankerArrived: BottomSheetDialogFragment() {
    private var arrivedTanker: Arrived? = null
    private lateinit var arrivedTankerList: ArrayList<Arrived>
    private lateinit var users: Users
    private lateinit var session: SessionManager
    private lateinit var recyclerView: RecyclerView
    private lateinit var closeButton: ImageView
    private lateinit var progressBar: ProgressBar
    private val loadingDuration: Long = 2000
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var recyclerViewAdapter: ArrivedTankerRecyclerViewAdapter

    companion object {
        const val TAG = "Tanker Arrived"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val layoutInflater = requireActivity().layoutInflater
        val view = layoutInflater.inflate(R.layout.bottom_fragment_tanker_arrived, null)
        // Handler to hide the loading animation after the specified duration
        val handler = Handler(Looper.getMainLooper())
        // Hides the bar after loadingDuration (2000 ms) even if the request never answers, so the
        // sheet cannot stay stuck on the spinner.
        handler.postDelayed({
            hideLoadingAnimation()
        }, loadingDuration)

        // Initialize your RecyclerView
        recyclerView = view.findViewById(R.id.recycler_view)
        closeButton = view.findViewById(R.id.close_button)
        progressBar = view.findViewById(R.id.progressBar)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)

        // Get the BottomSheetBehavior from the bottomSheet
        bottomSheetBehavior = (bottomSheet).behavior

        // Open the sheet fully and lock dragging
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging is off, so the close button is the way to dismiss the sheet from inside it.
        bottomSheetBehavior.isDraggable = false

        // Assumes the host is a BaseActivity; any other host fails this cast when the dialog is
        // built.
        users = (activity as BaseActivity).getStoredUser()

        session = SessionManager(requireActivity())

        closeButton.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        arrivedTankerList = ArrayList()
        recyclerViewAdapter = ArrivedTankerRecyclerViewAdapter(requireContext(), requireActivity(), arrivedTankerList, childFragmentManager, this)

        // Set up RecyclerView with adapter and layout manager
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = recyclerViewAdapter

        swipeRefreshLayout.setOnRefreshListener {
            progressBar.visibility = View.VISIBLE
            // Handle refresh logic here
            fetchData() // Call your fetchData function

            // Stop the refreshing indicator
            swipeRefreshLayout.isRefreshing = false
            // Hide the loading animation when data refresh is complete
            hideLoadingAnimation()
        }

        fetchData() // Call fetchData initially when the view is created

        // Handler to hide the loading animation after the specified duration
        handler.postDelayed({
            hideLoadingAnimation()
        }, loadingDuration)

        bottomSheet.setContentView(view)

        return bottomSheet

    }

    override fun onStart() {
        super.onStart()
        // The state is set again on start because the dialog may lay out collapsed after
        // onCreateDialog; this keeps the sheet fully open every time it is shown.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun fetchData() {
        // Show the loading animation before refreshing data
        progressBar.visibility = View.VISIBLE

        // Call your logic to refresh the data source
        getArrivedTankerList()
    }

    // Function to hide the loading animation
    private fun hideLoadingAnimation() {
        progressBar.visibility = View.GONE
    }

    private fun getArrivedTankerList() {
        // The list is cleared before the request so a refresh or repeated call does not append
        // duplicates to the rows already shown.
        recyclerViewAdapter.clearList()

        // The endpoint is built from the base URL and API version resources plus the script name.
        val urlstr = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "retrieve_arrived_tanker.php"

        val postObject = JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)

        // Kept for the reply, which may come after the sheet has been closed.
        val activity = activity as BaseActivity
        lifecycleScope.launch(Dispatchers.IO) {
            // Get API Response
            val retrieveResult = activity.handlerApi.httpPost(urlstr, postObject)
            val jsonStr = retrieveResult[1]

            val sessionCheck = retrieveResult[0]
            Log.d("SESSION JSON", sessionCheck)

            // Index 0 of the httpPost result is a session flag and index 1 the body; "EXPIRED"
            // ends the session and closes the activity, so an expired token never reaches JSON
            // parsing.
            if (sessionCheck == "YES") {
                try {
                    val jsonObj = JSONObject(jsonStr)
                    val status = jsonObj.getJSONObject("status")
                    val stats = status.getString("status")

                    if (stats == "YES") {
                        val arrivedArray = jsonObj.getJSONArray("arrived")

                        for (i in 0 until arrivedArray.length()) {
                            val arrivedJsonObject = arrivedArray.getJSONObject(i)

                            val arrivedTanker = Arrived()
                            arrivedTanker.id = arrivedJsonObject.getString("id")
                            arrivedTanker.vehicle_no = arrivedJsonObject.getString("vehicle_no")
                            arrivedTanker.driver_name = arrivedJsonObject.getString("driver_name")
                            arrivedTanker.arrive_time = arrivedJsonObject.getString("arrive_time")
                            // Only the exact string "YES" marks a tanker as submitted; any other
                            // value, including an empty one, counts as not submitted.
                            arrivedTanker.isSubmitted = arrivedJsonObject.getString("submit_status") == "YES"

                            // Add the tanker to the list on the UI thread
                            activity.runOnUiThread {
                                arrivedTankerList.add(arrivedTanker)
                                recyclerViewAdapter.notifyItemInserted(arrivedTankerList.lastIndex)
                            }
                        }

                        // Handler to hide the loading animation after the specified duration
                        val handler = Handler(Looper.getMainLooper())
                        // A zero delay still queues the hide behind the row posts above, so the
                        // bar disappears only after the rows already queued have been added.
                        handler.postDelayed({
                            hideLoadingAnimation()
                        }, 0)
                    }
                    else {
                        status.getString("message")
                    }
                } catch (e: JSONException) {
                    // A malformed body is only logged; rows parsed before the error stay in the
                    // list.
                    Log.e("ERROR", e.toString())
                }
            } else if (sessionCheck == "EXPIRED") {
                session.LogoutUser()
                activity.finish()
            }
        }
    }
}
