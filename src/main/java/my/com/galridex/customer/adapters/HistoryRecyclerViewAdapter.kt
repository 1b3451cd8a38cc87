/*
 * Shows delivery request History records as cards and opens a details screen for the one tapped.
 * onCreateViewHolder inflates list_history, and ViewHolder caches its views and the status label's
 * top margin. onBindViewHolder then fills each card from its record, styles it by status, and
 * turns HH:mm:ss times into 12-hour text. A tap sends the record as the "history" extra to
 * ActivityHistoryDetails through the launcher the caller supplied, so any result returns to that
 * caller. clearList empties the same list the caller passed in.
 */
package my.com.galridex.customer.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityHistoryDetails
import my.com.galridex.customer.profiles.History

class HistoryRecyclerViewAdapter(private val ctx: Context,
                                 private val activity: Activity,
                                 private val dataset: ArrayList<History>,
                                 private val activityLauncher : ActivityResultLauncher<Intent>): RecyclerView.Adapter<HistoryRecyclerViewAdapter.ViewHolder>()
{
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val carplateNoText: TextView = view.findViewById(R.id.vehicle_no)
        val docnoText: TextView = view.findViewById(R.id.doc_no)
        val drivernameText: TextView = view.findViewById(R.id.driver_name)
        val dateText: TextView = view.findViewById(R.id.delivery_date)
        val timeText: TextView = view.findViewById(R.id.end_time)
        val statusText: TextView = view.findViewById(R.id.status)
        // The layout's own top margin, read once before any bind changes it.
        val originalTopMargin = (statusText.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        val productTypeText: TextView = view.findViewById(R.id.product_type_title)

        val invoiceNoText: TextView = view.findViewById(R.id.invoice_no)
        val billingDateText: TextView = view.findViewById(R.id.billing_date)

        val assignedtoText : TextView = view.findViewById(R.id.driver_name_delivered_title)

        val historyCardView: MaterialCardView = view.findViewById(R.id.history_card_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val history = dataset[position]
        holder.carplateNoText.text = history.vehicle_no
        holder.docnoText.text = history.doc_no
        holder.dateText.text = history.delivery_date
        holder.statusText.text = history.status

        // This is the view's own LayoutParams object, so each branch edits it and then assigns it
        // back, which makes the view lay itself out again.
        val params = holder.statusText.layoutParams as ViewGroup.MarginLayoutParams

        // A recycled holder keeps whatever the previous bind set, so each branch sets its own
        // colours, text sizes, helper line and margin. A status outside these four gets only the
        // raw status text set above.
        when (history.status)
        {
            "PENDING" -> {
                holder.statusText.setTextColor(ContextCompat.getColor(ctx, R.color.amber))
                holder.statusText.text = "PENDING FOR CONFIRMATION"
                holder.statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)

                // For a pending request, the helper line states when it was sent and the day it is
                // wanted. For example, a created_time of 14:05:00 becomes 02:05 PM, with the am/pm
                // marker taken from the default locale.
                val dDeliveryDate = history.delivery_date
                val dSubmittedDate = history.modified_date

               val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
               val sdf2 = SimpleDateFormat("hh:mm a", Locale.getDefault())

                   // parse throws if created_time does not match HH:mm:ss, so one malformed record
                   // stops the bind.
                   val dateObj: Date = sdf.parse(history.created_time)!!
                   val result = sdf2.format(dateObj)
                holder.assignedtoText.text = "Request submitted at ${result} (${dSubmittedDate}) for delivery on ${dDeliveryDate}"
                holder.assignedtoText.setTextColor(ContextCompat.getColor(ctx, R.color.blue))
                holder.assignedtoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                // topMargin is in raw pixels, not dp. The other three branches restore the margin
                // read from the layout.
                params.topMargin = 16
                holder.statusText.layoutParams = params

                // Date and time are hidden here because the helper line already carries them;
                // CONFIRMED and COMPLETED make them visible again.
                holder.dateText.visibility = View.GONE
                holder.timeText.visibility = View.GONE
            }
            "CONFIRMED" -> {
                holder.statusText.setTextColor(ContextCompat.getColor(ctx, R.color.blue))
                holder.assignedtoText.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                holder.assignedtoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                holder.statusText.text = "CONFIRMED"
                holder.assignedtoText.text = "Assigned to: "
                // For confirmed requests, the date shown is modified_date, which replaces the
                // delivery_date set above.
                holder.dateText.text = history.modified_date

                holder.dateText.visibility = View.VISIBLE
                holder.timeText.visibility = View.VISIBLE

                params.topMargin = holder.originalTopMargin
                holder.statusText.layoutParams = params
            }
            "COMPLETED" -> {
                holder.statusText.setTextColor(ContextCompat.getColor(ctx, R.color.neon_green))
                holder.assignedtoText.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                holder.assignedtoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                // The status label keeps the raw "COMPLETED" text set before the when.
                holder.assignedtoText.text = "Delivered by: "
                holder.dateText.text = history.modified_date

                holder.dateText.visibility = View.VISIBLE
                holder.timeText.visibility = View.VISIBLE

                params.topMargin = holder.originalTopMargin
                holder.statusText.layoutParams = params
            }
            "CANCELLED" -> {
                holder.statusText.setTextColor(ContextCompat.getColor(ctx, R.color.red))
                holder.statusText.text = "CANCELLED"

                // A cancel made from this app (modified_by "STATION_APP") shows as "you", and any
                // other value shows as stored. For example, a modified_time of 09:30:00 gives
                // "Request cancelled by you at 09:30 AM".
                val modified_by = if(history.modified_by == "STATION_APP") "you" else history.modified_by
                val sdfm = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val sdfm2 = SimpleDateFormat("hh:mm a", Locale.getDefault())

                val dateObjm: Date = sdfm.parse(history.modified_time)!!
                val resultm = sdfm2.format(dateObjm)
                holder.assignedtoText.text = "Request cancelled by $modified_by at $resultm"
                holder.assignedtoText.setTextColor(ContextCompat.getColor(ctx, R.color.blue))
                holder.assignedtoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                params.topMargin = holder.originalTopMargin
                holder.statusText.layoutParams = params

                holder.dateText.visibility = View.GONE
                holder.timeText.visibility = View.GONE
            }
        }

        val driver_name = history.driver_name
        // The driver name becomes a single space when it is missing and for pending or cancelled
        // requests, which keeps the row's text non-empty.
        holder.drivernameText.text = if(driver_name.isNullOrEmpty() || history.status == "PENDING" || history.status == "CANCELLED" ) " " else driver_name


        val billing_date = history.billing_date
        // The billing date is shown in brackets only when it parses as yyyy-MM-dd; otherwise a
        // single space is shown.
        holder.billingDateText.text = if(billing_date.isNullOrEmpty() || !isValidDate(billing_date)) " " else "( $billing_date )"


        val invoice_no = history.invoice_no
        // A null, empty or whitespace-only invoice number shows as N/A.
        holder.invoiceNoText.text = if(invoice_no.isNullOrBlank()) "N/A" else invoice_no

        // The listener is replaced on every bind and captures this record, so a recycled card
        // opens the record it currently shows.
        holder.historyCardView.setOnClickListener {

            val intent = Intent(ctx, ActivityHistoryDetails::class.java)
            intent.putExtra("history", history)
            activityLauncher.launch(intent)
        }

        // These formatters read 24-hour HH:mm:ss text and write hh:mm a, a 12-hour time with an
        // am/pm marker.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val sdf2 = SimpleDateFormat("hh:mm a", Locale.getDefault())
        var result = ""

        // Show the end time once set, otherwise the creation time
        if(history.end_time != "00:00:00" && !history.end_time.isNullOrEmpty())
        {
            // "00:00:00" or an empty text marks an unset end time; both branches throw if the
            // stored time does not match HH:mm:ss.
            val dateObj: Date = sdf.parse(history.end_time)!!
            result = sdf2.format(dateObj)
            holder.timeText.text = result
        }
        else
        {
            val dateObj: Date = sdf.parse(history.created_time)!!
            result = sdf2.format(dateObj)
            holder.timeText.text = result
        }
    }

    /**
     * Returns true when the text parses as yyyy-MM-dd. SimpleDateFormat is lenient by default and
     * parse reads only a leading match, so out-of-range fields or trailing characters can still
     * count as valid. A null argument throws inside the try and gives false.
     */
    private fun isValidDate(date: String?) : Boolean
    {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
            sdf.parse(date)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    fun clearList()
    {
        // The size is captured before clear(), so the removal notice covers every former row.
        val size = dataset.size
        dataset.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int
    {
        // The count always reads the caller's list, so it drops to zero as soon as clearList runs.
        return dataset.size
    }
}
