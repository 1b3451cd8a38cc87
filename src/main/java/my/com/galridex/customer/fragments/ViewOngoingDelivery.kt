/*
 * Shows the signed-in user's ongoing deliveries in a bottom sheet. onCreateDialog inflates and
 * wires the views, then calls fetchData, which shows the progress bar and calls
 * getOngoingDeliveryList. That method posts the user id, session token and location id to the
 * delivery-list endpoint on an IO coroutine and parses the JSON reply into Delivery rows. It adds
 * them on the UI thread to a list it shares with the adapter. Swipe-to-refresh and a RESULT_OK
 * from an activity started through activityLauncher, which is handed to the adapter, both reload
 * the list.
 */
package my.com.galridex.customer.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.activities.SessionManager
import my.com.galridex.customer.adapters.OngoingDeliveryRecyclerViewAdapter
import my.com.galridex.customer.profiles.Delivery
import my.com.galridex.customer.profiles.Users
import org.json.JSONException
import org.json.JSONObject

class ViewOngoingDelivery: BottomSheetDialogFragment() {
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var closeButton: ImageView
    private lateinit var recyclerViewAdapter: OngoingDeliveryRecyclerViewAdapter

    /**
     * The same instance is given to the adapter, so rows added here appear in the list once the
     * adapter is notified.
     */
    private lateinit var ongoingDeliveryList: ArrayList<Delivery>

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var users: Users
    /**
     * Delay in milliseconds, so the progress bar is hidden after 2 seconds whether or not the
     * request has finished.
     */
    private val loadingDuration: Long = 2000

    private lateinit var progressBar: ProgressBar

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var session: SessionManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.bottom_fragment_ongoing_delivery, null)

        val mainLooper = Looper.getMainLooper()
        val handler = android.os.Handler(mainLooper)
        // This post and the one after fetchData both hide the progress bar after the same delay.
        handler.postDelayed({
            hideLoadingAnimation()
        }, loadingDuration)

        recyclerView = view.findViewById(R.id.recycler_view)
        closeButton = view.findViewById(R.id.close_button)
        progressBar = view.findViewById(R.id.progressBar)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)

        bottomSheetBehavior = bottomSheet.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // With dragging off, the sheet cannot be collapsed by a swipe. The close button sets it to
        // hidden instead.
        bottomSheetBehavior.isDraggable = false

        session = SessionManager(requireActivity())

        // The request runs asynchronously, so the refresh indicator and progress bar are cleared
        // straight after the request is started, not when it finishes.
        swipeRefreshLayout.setOnRefreshListener {
            progressBar.visibility = View.VISIBLE
            fetchData()
            swipeRefreshLayout.isRefreshing = false
            hideLoadingAnimation()
        }

        // The callback is registered here, before the fragment starts. It reloads the list only
        // when the launched activity returns RESULT_OK.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getOngoingDeliveryList()
            }
        }

        // The host activity must be a BaseActivity. It supplies the stored user here and the HTTP
        // handler in getOngoingDeliveryList.
        users = (activity as BaseActivity).getStoredUser()
        closeButton.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        ongoingDeliveryList = ArrayList()

        // The adapter must exist before fetchData, because getOngoingDeliveryList calls clearList
        // on it first.
        recyclerViewAdapter = OngoingDeliveryRecyclerViewAdapter(requireContext(), requireActivity(), ongoingDeliveryList, activityLauncher)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = recyclerViewAdapter

        fetchData()

        handler.postDelayed({
            hideLoadingAnimation()
        }, loadingDuration)

        bottomSheet.setContentView(view)

        return bottomSheet
    }

    override fun onStart() {
        super.onStart()

        // The sheet is re-expanded each time the fragment starts.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun fetchData() {
        progressBar.visibility = View.VISIBLE
        getOngoingDeliveryList()
    }

    private fun hideLoadingAnimation() {
        progressBar.visibility = View.GONE
    }

    private fun getOngoingDeliveryList() {
        recyclerViewAdapter.clearList()

        // The endpoint is the main API string, followed by the version string and then the script
        // name.
        val urlstr = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "retrieve_delivery_list.php"
        val postObject = JSONObject()
        postObject.put("user_id", users.id)
        postObject.put("session_token", users.session_token)
        postObject.put("location_id", users.location_id)

        // Kept for the reply, which may come after the sheet has been closed.
        val activity = activity as BaseActivity
        // The activity is captured before launching, so the reply uses it rather than reading
        // activity again.
        lifecycleScope.launch(Dispatchers.IO) {
            // The first value of the pair decides the outcome. "YES" parses the reply, "EXPIRED"
            // logs out, and any other value does nothing.
            val (sessionStatus, response) = activity.handlerApi.httpPost(urlstr, postObject)
            Log.d("SESSION JSON", sessionStatus)
            if (sessionStatus == "YES") {
                try {
                    val jsonRes = JSONObject(response)
                    val status = jsonRes.getJSONObject("status")
                    // The reply nests its result as status.status, with rows under "delivery". For
                    // example, {"status":{"status":"YES"},"delivery":[a,b,c]} produces three rows.
                    if (status.getString("status") == "YES") {
                        val deliveryArray = jsonRes.getJSONArray("delivery")
                        val sizeList = deliveryArray.length()
                        // Each field is read with getString, so one missing key throws a
                        // JSONException and stops the loop at that row. Rows already posted stay
                        // in the list.
                        for (i in 0 until sizeList) {
                            val deliveryObject = deliveryArray.getJSONObject(i)
                            val ongoingDelivery = Delivery()

                            ongoingDelivery.id = deliveryObject.getString("id")
                            ongoingDelivery.vehicle_no = deliveryObject.getString("vehicle_no")
                            ongoingDelivery.doc_no = deliveryObject.getString("doc_no")
                            ongoingDelivery.delivery_date = deliveryObject.getString("delivery_date")
                            ongoingDelivery.start_time = deliveryObject.getString("start_time")
                            ongoingDelivery.eta_time = deliveryObject.getString("eta_time")
                            ongoingDelivery.driver_id = deliveryObject.getString("driver_id")
                            ongoingDelivery.driver_name = deliveryObject.getString("driver_name")

                            // The list and adapter are changed only on the UI thread. Each add is
                            // followed by notifyItemInserted at the new last index, so after the
                            // third add that index is 2.
                            activity.runOnUiThread {
                                ongoingDeliveryList.add(ongoingDelivery)
                                recyclerViewAdapter.notifyItemInserted(ongoingDeliveryList.lastIndex)
                            }
                        }

                        val mainLooper = Looper.getMainLooper()
                        val handler = android.os.Handler(mainLooper)

                        // This coroutine runs on an IO thread, so hiding the progress bar is
                        // posted to the main looper with no delay.
                        handler.postDelayed({
                            hideLoadingAnimation()
                        }, 0)
                    }
                    else {
                        val error = status.getString("message")
                    }
                }
                catch (e: JSONException) {
                    // A malformed reply is only logged, and the progress bar waits for the timed
                    // hide.
                    Log.e("ERROR", e.toString())
                }
            }
            else if (sessionStatus == "EXPIRED") {
                // Session is no longer valid
                session.LogoutUser()
                // After the session is cleared, the host activity is finished as well as the
                // sheet.
                activity.finish()
            }
        }
    }

    companion object {
        const val TAG = "Delivery List"
    }
}
