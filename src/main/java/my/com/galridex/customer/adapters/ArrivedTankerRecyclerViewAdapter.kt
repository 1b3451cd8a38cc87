/*
 * Binds a list of Arrived tanker records into rows that show the vehicle number, driver name and
 * arrival time. A record that is not submitted shows a start-offloading button. A submitted record
 * shows a done message and a check mark instead. Tapping the button opens
 * BottomFragmentConfirmReceiving with that record and the parent BottomFragmentTankerArrived,
 * shown through the given FragmentManager.
 */
package my.com.galridex.customer.adapters

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.text.SimpleDateFormat
import java.util.Locale

import my.com.galridex.customer.R
import my.com.galridex.customer.fragments.BottomFragmentConfirmReceiving
import my.com.galridex.customer.fragments.BottomFragmentTankerArrived
import my.com.galridex.customer.profiles.Arrived

/**
 * The adapter reads and clears the caller's list directly, so any other change to that list needs
 * its own notify call.
 */
class ArrivedTankerRecyclerViewAdapter(private var ctx: Context, private var activity: Activity, private var dataset: ArrayList<Arrived>, private var fm: FragmentManager, private var parentFragment: BottomFragmentTankerArrived): RecyclerView.Adapter<ArrivedTankerRecyclerViewAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_arrived_details,parent,false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val arrivedTanker = dataset[position]
        holder.carplateText.text  = arrivedTanker.vehicle_no
        holder.timeText.text = arrivedTanker.arrive_time
        holder.driverNameText.text = arrivedTanker.driver_name

        // Every visibility is set in both branches because recycled holders keep the state of the
        // row they showed before.
        if (arrivedTanker.isSubmitted==false) {
            holder.startOffloadingButton.visibility = View.VISIBLE
        }
        else{
            holder.startOffloadingButton.visibility=View.GONE

        }

        if (arrivedTanker.isSubmitted==true) {
            holder.doneText.visibility = View.VISIBLE
        }
        else{
            holder.doneText.visibility=View.GONE

        }

        if (arrivedTanker.isSubmitted==true) {
            holder.doneCheck.visibility = View.VISIBLE
        }
        else{
            holder.doneCheck.visibility=View.GONE

        }

        // The listener captures this row's record, so the dialog receives the item that was bound
        // at this position.
        holder.startOffloadingButton.setOnClickListener {
            Log.d("test",arrivedTanker.toString())
            val dialogFragment = BottomFragmentConfirmReceiving(arrivedTanker,parentFragment)
            dialogFragment.show(fm, "")
        }

        // Show the arrival time in 12-hour format
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // The 24-hour string is parsed and then reformatted, so 14:05:00 becomes 02:05 PM, with
        // the AM/PM marker taken from the default locale. This replaces the raw text set above,
        // and a time that cannot be parsed makes parse throw ParseException.
        val sdf2 = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        val arrive_time = sdf.parse(arrivedTanker.arrive_time)
        val result = sdf2.format(arrive_time!!)
        holder.timeText.text = result


    }

    /**
     * Notifies the removal of every old position. For an empty list the range has size zero.
     */
    fun clearList()
    {
        val size = dataset.size
        dataset.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val carplateText: TextView = view.findViewById(R.id.carplate_no_arrived)
        val timeText: TextView = view.findViewById(R.id.time_arrived)
        val driverNameText: TextView = view.findViewById(R.id.driver_name)
        val startOffloadingButton: FloatingActionButton = view.findViewById(R.id.start_offloading)
        val doneText: TextView = view.findViewById(R.id.done_message)
        val doneCheck: ImageView = view.findViewById(R.id.done_check)
    }
}
