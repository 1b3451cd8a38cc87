/*
 * Binds a list of Delivery records into rows that show the DN number, quantity, delivery date and
 * start time. Every field is copied straight from the record except the start time. That time is
 * parsed from 24-hour form and shown in 12-hour form with an AM/PM marker. clearList empties the
 * backing list and reports the removed range.
 */
package my.com.galridex.customer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import my.com.galridex.customer.R
import my.com.galridex.customer.profiles.Delivery

class DeliveryListRecyclerViewAdapter(private var dataset: ArrayList<Delivery>): RecyclerView.Adapter<DeliveryListRecyclerViewAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_delivery_details,parent,false)


        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val delivery = dataset[position]

        holder.dnnoText.text = delivery.dn_no
        holder.quantityText.text = delivery.quantity
        holder.todayText.text = delivery.delivery_date
        
        // Show the start time in 12-hour format
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // For example, 09:30:00 becomes 09:30 AM. A start_time that cannot be parsed makes parse
        // throw ParseException.
        val sdf2 = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        val start_time = sdf.parse(delivery.start_time)
        val result = sdf2.format(start_time!!)
        holder.timeText.text = result

    }

    fun clearList()
    {
        // The size is read before clear(), because after it the list reports zero and no removal
        // would be signalled.
        val size = dataset.size
        dataset.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dnnoText: TextView = view.findViewById(R.id.dn_no_ongoing)
        val todayText: TextView = view.findViewById(R.id.today_ongoing)
        val quantityText: TextView = view.findViewById(R.id.quantity_ongoing)
        val timeText: TextView = view.findViewById(R.id.time_ongoing)

    }

}
