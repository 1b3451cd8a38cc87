/*
 * Lists the items selected for a request, with the same dn_no substring filter that swaps
 * datasetCopy and reports emptiness to the owning FragmentRequestItems. Binding reads the host
 * ActivityRequest: when its request has no number or it is in edit mode, the first card gets a
 * larger top margin. Every card opens a confirmation dialog on long press, which asks the fragment
 * to delete that position. setEdit rebinds only the first row, so its margin follows a change in
 * edit mode.
 */
package my.com.galridex.customer.adapters

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import java.util.ArrayList
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityRequest
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.dialogs.DialogGeneric
import my.com.galridex.customer.fragments.FragmentRequestItems
import my.com.galridex.customer.profiles.RequestItem

class SelectedRequestItemRecyclerViewAdapter(
    private var fragment: FragmentRequestItems,
    private var dataset: ArrayList<RequestItem>
): BaseRecyclerViewAdapter<RequestItem>(dataset) {

    private lateinit var ctx: Context
    private lateinit var activity: BaseActivity
    private var datasetCopy = dataset

    companion object {
        private val VIEW_ID: Int = R.layout.list_selected_request_item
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

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                datasetCopy = results?.values as ArrayList<RequestItem>
                // Computed from datasetCopy, so the fragment's empty state follows the filtered
                // result, not the full list.
                fragment.setNoItem(itemCount == 0)
                notifyDataSetChanged()
            }

        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewAdapter.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds the nested ViewHolder, which shadows
        // the base one inside this class.
        bindViewHolder(holder as ViewHolder, position)
    }

    private fun bindViewHolder(holder: ViewHolder, position: Int){
        val stockItem = datasetCopy[position]

        // Requires the host to be an ActivityRequest; any other BaseActivity makes this cast
        // throw.
        val isEmptyNumber = (activity as ActivityRequest).request.number.isNullOrEmpty()
        var showTextViewQuantity = isEmptyNumber || (activity as ActivityRequest).isEdit

        // The card's own params are cast to RecyclerView.LayoutParams, so card_view must be the
        // item's root view. Margins are recomputed on each bind because rows are reused. With 3
        // rows, row 0 gets a 100dp top margin when showTextViewQuantity is true and 10dp
        // otherwise, and row 2 gets a 20dp bottom margin while the others get 10dp.
        holder.cardView.layoutParams = (holder.cardView.layoutParams as RecyclerView.LayoutParams).apply {
            setMargins(convertToPx(20), (if(position == 0 && showTextViewQuantity) convertToPx(100) else convertToPx(10)), convertToPx(20), (if(position == itemCount - 1) convertToPx(20) else convertToPx(10)))
        }

        holder.cardView.setOnLongClickListener {
            DialogGeneric("Warning", "${stockItem.dn_no}\nAre you sure you want to delete this stock item?", "YES",{ dialog, _->
                fragment.deleteStockItem(position)
                dialog.dismiss()
            }, "NO").show(fragment.fm, "Dialog Generic")
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    /**
     * Converts with the screen density and truncates; at density 2.0, 20dp becomes 40px.
     */
    private fun convertToPx(dp: Int) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            ctx.resources.displayMetrics
        ).toInt()

    fun setEdit(){
        notifyItemChanged(0)
    }

    class ViewHolder(view: View) : BaseRecyclerViewAdapter.ViewHolder(view) {
        val cardView: MaterialCardView = view.findViewById(R.id.card_view)
        val quantityText: TextView = view.findViewById(R.id.quantity_ongoing)
        val totalAmountText: TextView = view.findViewById(R.id.total_amount)
    }

}
