/*
 * Lists the items of the request held by the hosting ActivityRequest and lets the user add, edit
 * and delete them. onCreateView takes the request from the activity, hands its requestItems to the
 * adapter, sets the empty-state frame and asks the activity to recalculate totals. Each change
 * method goes through the adapter. Where the count can change, it then refreshes the empty state.
 * It also calls calculateTotals again so the activity's totals follow the list. The add button
 * shows only for a request whose number is empty, or after setEdit(true).
 */
package my.com.galridex.customer.fragments

import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityRequest
import my.com.galridex.customer.adapters.SelectedRequestItemRecyclerViewAdapter
import my.com.galridex.customer.dialogs.DialogGeneric
import my.com.galridex.customer.profiles.Request
import my.com.galridex.customer.profiles.RequestItem

class FragmentRequestItems : BaseFragment() {

    private lateinit var newItemButton: ExtendedFloatingActionButton
    private lateinit var recyclerView: RecyclerView
    private lateinit var recyclerViewAdapter: SelectedRequestItemRecyclerViewAdapter
    private lateinit var noItemFrame: FrameLayout
    private lateinit var request: Request
    private lateinit var parentActivity: ActivityRequest

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_request_items, null)

        newItemButton = view.findViewById(R.id.fab)
        recyclerView = view.findViewById(R.id.recycler_view)
        noItemFrame = view.findViewById(R.id.no_item_frame)

        // The host must be an ActivityRequest, otherwise this cast throws ClassCastException.
        parentActivity = activity as ActivityRequest
        request = parentActivity.request

        recyclerViewAdapter = SelectedRequestItemRecyclerViewAdapter(this,
            request.requestItems
        )

        recyclerView.layoutManager = LinearLayoutManager(ctx)
        recyclerView.adapter = recyclerViewAdapter

        setNoItem(recyclerViewAdapter.itemCount == 0)

        newItemButton.setOnClickListener {
            parentActivity.newDocument()
        }
        // A request that already has a number hides the add button until setEdit(true) is called.
        newItemButton.visibility = if (request.number.isEmpty()) View.VISIBLE else View.GONE

        parentActivity.calculateTotals()
        return view
    }

    fun setEdit(isEdit: Boolean) {
        // Only the button depends on isEdit; the adapter's setEdit is called the same way in both
        // cases.
        newItemButton.visibility = if (isEdit) View.VISIBLE else View.GONE
        recyclerViewAdapter.setEdit()
    }

    fun setNoItem(noItem: Boolean) {
        val transition = Slide(Gravity.BOTTOM)
        transition.duration = 100
        transition.addTarget(noItemFrame)
        TransitionManager.beginDelayedTransition(noItemFrame.parent as ViewGroup, transition)
        noItemFrame.visibility = if (noItem) View.VISIBLE else View.GONE
    }

    /**
     * Sums every item's quantity as a Double and returns it as text. Quantities 2 and 1.5 give
     * "3.5", and an empty list gives "0.0".
     */
    fun calculateTotalItem(): String {
        var totalItem = 0.0
        request.requestItems.forEach {
            totalItem += it.quantity.toDouble()
        }
        return totalItem.toString()
    }

    fun addRequestItem(requestItem: RequestItem) {
        // The lookup runs before addItem, so it can only match items already in
        // request.requestItems with the same dn_no.
        val duplicates = request.requestItems.firstOrNull {
            it.dn_no == requestItem.dn_no
        }

        // The item is added even when a match exists; the dialog below is only a warning.
        recyclerViewAdapter.addItem(requestItem)
        // The list now holds at least the new item, so the empty state is cleared without reading
        // the count.
        setNoItem(false)
        parentActivity.calculateTotals()

        duplicates?.let {
            DialogGeneric(
                "Warning",
                "Multiple entries of [${requestItem.dn_no}] detected", "OK").show(fm, "Dialog Generic")
        }
    }

    fun editRequestItem(requestItem: RequestItem, position: Int) {
        recyclerViewAdapter.editItem(requestItem, position)
        parentActivity.calculateTotals()
    }

    fun deleteStockItem(position: Int) {
        // The count is read again after removal, so deleting the last item brings back the
        // empty-state frame.
        recyclerViewAdapter.deleteItem(position)
        setNoItem(recyclerViewAdapter.itemCount == 0)
        parentActivity.calculateTotals()
    }

    companion object {
        const val TAG = "Request Item(s)"
    }
}
