/*
 * Shows ongoing deliveries as tappable cards, each bound from one Delivery in a list the caller
 * owns. Binding fills the card's text, rewrites the ETA from 24-hour to 12-hour form or "Not Set",
 * and colours the ETA from the text it ends up showing. Tapping a card opens the tracking screen
 * through the caller's launcher, so any result goes back to that caller. clearList empties the
 * shared list in place.
 */
package my.com.galridex.customer.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityTrack
import my.com.galridex.customer.profiles.Delivery
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The adapter keeps the caller's list itself rather than a copy, so clearList empties the caller's
 * list as well.
 */
class OngoingDeliveryRecyclerViewAdapter(private val ctx: Context, private val activity: Activity, private val dataset: ArrayList<Delivery>, private val activityLauncher: ActivityResultLauncher<Intent>): RecyclerView.Adapter<OngoingDeliveryRecyclerViewAdapter.ViewHolder>() {
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val carplateText: TextView = view.findViewById(R.id.carplate_no_ongoing)
        val docnoText: TextView = view.findViewById(R.id.doc_no)
        val timeText: TextView = view.findViewById(R.id.eta_time)
        val dateText: TextView = view.findViewById(R.id.delivery_date)
        val cardView: MaterialCardView = view.findViewById(R.id.card_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_delivery_details, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ongoingDelivery = dataset[position]
        holder.carplateText.text = ongoingDelivery.vehicle_no
        holder.timeText.text = ongoingDelivery.eta_time
        holder.dateText.text = ongoingDelivery.delivery_date
        holder.docnoText.text = ongoingDelivery.doc_no


        // The full Delivery travels as the "delivery" extra, and the launcher sends the tracking
        // screen's result to the callback it was registered with.
        holder.cardView.setOnClickListener {
            val intent = Intent(ctx, ActivityTrack::class.java)
            intent.putExtra("delivery", ongoingDelivery)
            activityLauncher.launch(intent)

        }

        //change the eta time format to 12 hours
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val sdf2 = SimpleDateFormat("hh:mm aa", Locale.getDefault())

        // An empty ETA keeps the blank text set above. "00:00:00" means unset, and any other value
        // is reformatted: "14:30:00" becomes "02:30 PM", with the AM/PM marker taken from the
        // default locale.
        if(ongoingDelivery.eta_time != "" && ongoingDelivery.eta_time != "00:00:00"){
            val etaTime: Date = sdf.parse(ongoingDelivery.eta_time)

            val result = sdf2.format(etaTime)
            holder.timeText.text = result
        }
        if(ongoingDelivery.eta_time == "00:00:00"){
            holder.timeText.text = "Not Set"
        }
        // The colour is set on both branches because holders are recycled and would otherwise keep
        // the previous row's colour. A blank ETA counts as set and is shown green.
        if(holder.timeText.text == "Not Set"){
            holder.timeText.setTextColor(Color.parseColor("#FF0000"))
        }else{
            holder.timeText.setTextColor(Color.parseColor("#AFEA0D"))

        }
    }

    /**
     * The size is read before clear() sets it to zero, so the notified range covers every removed
     * row. An empty list notifies a zero-length range.
     */
    fun clearList() {
        val size = dataset.size
        dataset.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * The count is read live from the shared list, so any change made elsewhere needs a matching
     * notify call.
     */
    override fun getItemCount(): Int {
        return dataset.size
    }
}
