/*
 * Shows a list of Product records as rows of the list_history_product layout in a RecyclerView,
 * one row per list entry. onCreateViewHolder inflates a row, and ViewHolder looks up its six views
 * once, so onBindViewHolder only copies text and picks a logo. The adapter reads and clears the
 * same ArrayList the caller passed in, so getItemCount always reports that list's current size.
 */
package my.com.galridex.customer.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import my.com.galridex.customer.R
import my.com.galridex.customer.profiles.Product

class HistoryProductRecyclerViewAdapter(private val activity: Activity, private val dataset: ArrayList<Product>): RecyclerView.Adapter<HistoryProductRecyclerViewAdapter.ViewHolder>()
{
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val productTypeText: TextView = view.findViewById(R.id.product_type_title)
        val productTypeImage: ImageView = view.findViewById(R.id.product_type_logo)
        val quantityText: TextView = view.findViewById(R.id.product_quantity)
        val compartmentText: TextView = view.findViewById(R.id.compartment)
        val dnNoText: TextView = view.findViewById(R.id.dn_no)
        val soNoText: TextView = view.findViewById(R.id.so_no)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_history_product, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // Each of the five text fields is copied as stored, with no formatting or null handling of
        // its own.
        val productType = dataset[position]
        holder.productTypeText.text = productType.product_type
        holder.quantityText.text = productType.product_quantity
        holder.compartmentText.text = productType.compartment
        holder.dnNoText.text = productType.dn_no
        holder.soNoText.text = productType.so_no

        // Only four exact, case-sensitive product_type values pick a logo drawable; any other
        // value makes no image call here.
        when (productType.product_type)
        {
            "PRIMAX 95 PREMIUM" -> {
                holder.productTypeImage.setImageResource(R.drawable.ic_logo_primax_95)
            }
            "PRIMAX 97 PREMIUM" -> {
                holder.productTypeImage.setImageResource(R.drawable.ic_logo_primax_97)
            }
            "BIODIESEL B7 EURO5" -> {
                holder.productTypeImage.setImageResource(R.drawable.ic_logo_biodiesel_euro5_b7)
            }
            "BIODIESEL B20 EURO5" -> {
                holder.productTypeImage.setImageResource(R.drawable.ic_logo_biodiesel_euro5_b20)
            }
        }
    }

    /**
     * Empties the caller's list and tells the RecyclerView that rows 0 to size-1 are gone. The
     * size is read before clear() because it is 0 afterwards; for example, 5 rows give
     * notifyItemRangeRemoved(0, 5).
     */
    fun clearList()
    {
        val size = dataset.size
        dataset.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int = dataset.size
}
