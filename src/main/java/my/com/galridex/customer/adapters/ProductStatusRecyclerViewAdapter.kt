/*
 * Lists products with their type, quantity and compartment, plus a logo chosen by product-type
 * name. onCreateViewHolder inflates the row and ViewHolder caches its views. onBindViewHolder
 * copies the fields and picks the drawable. clearList empties the caller-owned list in place and
 * notifies the removed range.
 */
package my.com.galridex.customer.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import my.com.galridex.customer.R
import my.com.galridex.customer.profiles.Product

/**
 * The dataset is the caller's own list, and clearList clears it in place.
 */
class ProductStatusRecyclerViewAdapter(
    private val ctx: Context,
    private val activity: Activity,
    private val dataset: ArrayList<Product>,
    private val fm: FragmentManager
): RecyclerView.Adapter<ProductStatusRecyclerViewAdapter.ViewHolder>() {
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val productTypeText: TextView = view.findViewById(R.id.product_type_title)
        val productTypeImage: ImageView = view.findViewById(R.id.product_type_logo)
        val quantityText: TextView = view.findViewById(R.id.product_quantity)
        val compartmentText: TextView = view.findViewById(R.id.compartment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_product_status_check, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val productType = dataset[position]
        holder.productTypeText.text = productType.product_type
        holder.quantityText.text = productType.product_quantity
        holder.compartmentText.text = productType.compartment

        // The match is on the exact, case-sensitive name. Names other than these four set no image
        // in this bind, so the view keeps the drawable it already had.
        if(productType.product_type == "PRIMAX 95 PREMIUM"){
            holder.productTypeImage.setImageResource(R.drawable.ic_logo_primax_95)
        }else if(productType.product_type == "PRIMAX 97 PREMIUM"){
            holder.productTypeImage.setImageResource(R.drawable.ic_logo_primax_97)
        }else if(productType.product_type == "BIODIESEL B7 EURO5"){
            holder.productTypeImage.setImageResource(R.drawable.ic_logo_biodiesel_euro5_b7)
        }else if(productType.product_type == "BIODIESEL B20 EURO5"){
            holder.productTypeImage.setImageResource(R.drawable.ic_logo_biodiesel_euro5_b20)
        }
    }

    /**
     * The size is captured before clear() so that notifyItemRangeRemoved covers every old row. An
     * empty list notifies a zero-length range.
     */
    fun clearList() {
        val size = dataset.size
        dataset.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * The count comes straight from the shared list, so changes made to it elsewhere must be
     * followed by a notify call.
     */
    override fun getItemCount(): Int {
        return dataset.size
    }
}
