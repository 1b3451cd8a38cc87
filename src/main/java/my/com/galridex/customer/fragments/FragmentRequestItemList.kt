/*
 * Shows every row of the request_item SQLite table as a searchable list under a toolbar with a
 * back button. onCreateView binds the views and wires the search box to the adapter's filter. It
 * then calls populate between loading(true) and loading(false). populate rebuilds the adapter's
 * contents from the database and calls setNoItem to slide the empty-state frame in or out.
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import my.com.galridex.customer.R
import my.com.galridex.customer.adapters.RequestItemRecyclerViewAdapter
import my.com.galridex.customer.profiles.RequestItem
import my.com.galridex.customer.views.MaterialEditText

class FragmentRequestItemList : BaseFragment() {

    private lateinit var toolbar: MaterialToolbar
    private lateinit var searchText: MaterialEditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var recyclerViewAdapter: RequestItemRecyclerViewAdapter
    private lateinit var noItemFrame: FrameLayout
    private lateinit var noItemText: TextView
    private lateinit var progressFrame: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_search_listing_w_toolbar, null)

        toolbar = view.findViewById(R.id.toolbar)
        searchText = view.findViewById(R.id.search)
        recyclerView = view.findViewById(R.id.recycler_view)
        noItemFrame = view.findViewById(R.id.no_item_frame)
        noItemText = view.findViewById(R.id.no_item_text)
        progressFrame = view.findViewById(R.id.progress_frame)

        // Making the toolbar the support action bar, together with setHasOptionsMenu, lets this
        // fragment's menu items show on it.
        activity.setSupportActionBar(toolbar)
        setHasOptionsMenu(true)

        toolbar.title = TAG
        toolbar.navigationIcon = ContextCompat.getDrawable(ctx, R.drawable.icon_down)
        toolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }

        // Each change passes the whole current query text to the adapter's filter, not just the
        // changed characters.
        searchText.doOnTextChange { text, _, _, _ ->
            recyclerViewAdapter.filterItem(text.toString())
        }

        noItemText.text = "No Stock Item"
        recyclerViewAdapter = RequestItemRecyclerViewAdapter(this@FragmentRequestItemList, ArrayList())
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        recyclerView.adapter = recyclerViewAdapter
        // populate does its work synchronously and calls its callback at the end, so the progress
        // frame is hidden again before onCreateView returns.
        loading(true)
        populate { loading(false) }
        return view
    }

    fun setNoItem(noItem: Boolean) {
        // The slide is handed to beginDelayedTransition before the visibility change, so the
        // parent's next layout animates the frame in or out from the bottom over 100 ms.
        val transition = Slide(Gravity.BOTTOM)
        transition.duration = 100
        transition.addTarget(noItemFrame)
        TransitionManager.beginDelayedTransition(noItemFrame.parent as ViewGroup, transition)
        noItemFrame.visibility = if (noItem) View.VISIBLE else View.GONE
    }

    fun populate(callback: () -> Unit) {
        // Clearing first means a repeated call rebuilds the list instead of appending the same
        // rows again.
        recyclerViewAdapter.clearList()
        // Each database row becomes one RequestItem filled from that row. An empty table gives an
        // empty list, which shows the no-item frame.
        val requestItems = handlerSQLite
            .getAllData("request_item").map {
                RequestItem().populateFromSQLite(handlerSQLite, it)
            }
        requestItems.forEach { recyclerViewAdapter.addItem(it) }
        setNoItem(requestItems.isEmpty())
        // The callback runs only after the adapter is filled and the empty state is set.
        callback()
    }

    fun loading(isLoading: Boolean) {
        progressFrame.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        const val TAG = "Stock Item List"
    }
}
