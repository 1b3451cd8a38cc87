/*
 * Shows request items in a list and narrows them by a case-insensitive substring match on dn_no.
 * The full list stays in dataset, while datasetCopy holds what is shown. getItemCount and
 * onBindViewHolder read only datasetCopy. The filter's publishResults swaps in the new list, tells
 * a FragmentRequestItems host whether it is now empty, and redraws every row.
 */
package my.com.galridex.customer.adapters

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import java.util.ArrayList
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityRequest
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.fragments.BaseFragment
import my.com.galridex.customer.fragments.FragmentRequestItems
import my.com.galridex.customer.profiles.RequestItem

class RequestItemRecyclerViewAdapter(
    private var fragment: BaseFragment,
    private var dataset: ArrayList<RequestItem>
): BaseRecyclerViewAdapter<RequestItem>(dataset) {

    /**
     * Set in onCreateViewHolder from the parent's context, which must be a BaseActivity or the
     * cast there throws.
     */
    private lateinit var ctx: Context
    private lateinit var activity: BaseActivity
    /**
     * Starts as the same list object as dataset, so the full list is shown until a filter runs.
     */
    private var datasetCopy = dataset

    companion object {
        private val VIEW_ID: Int = R.layout.list_stock_item
    }

    /**
     * Launches only through an ActivityRequest host's launcher; with any other activity the intent
     * is dropped.
     */
    private fun launchActivity(intent: Intent){
        if (activity is ActivityRequest)
            (activity as ActivityRequest).activityLauncher.launch(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ctx = parent.context
        activity = ctx as BaseActivity
        val view = LayoutInflater.from(ctx).inflate(VIEW_ID, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datasetCopy.size
    }

    override fun getFilter(): Filter {
        return object: Filter(){
            /**
             * Runs on Filter's worker thread. An empty constraint returns dataset itself;
             * otherwise a new list is built, so dataset is never altered. For example, "ab" keeps
             * a row whose dn_no is "XAB12".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val search = constraint.toString()
                val filtered = if(search.isEmpty()) {
                    dataset
                } else {
                    val resultsList = ArrayList<RequestItem>()
                    for(row in dataset){
                        if (row.dn_no.lowercase().contains(search.lowercase())){
                            Log.d("Search", search)
                            resultsList.add(row)
                        }
                    }
                    resultsList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                datasetCopy = results?.values as ArrayList<RequestItem>
                if (fragment is FragmentRequestItems)
                    (fragment as FragmentRequestItems).setNoItem(itemCount == 0)
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val requestItem = datasetCopy[position]
        // Each bind looks the three text views up again, and the quantity goes into the view with
        // id unit_price.
        holder.itemView.findViewById<TextView>(R.id.code).text = requestItem.dn_no
        holder.itemView.findViewById<TextView>(R.id.name).text = requestItem.product_type
        holder.itemView.findViewById<TextView>(R.id.unit_price).text = requestItem.quantity
    }

}
