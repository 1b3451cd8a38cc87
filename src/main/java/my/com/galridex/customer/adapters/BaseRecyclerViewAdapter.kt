package my.com.galridex.customer.adapters

import android.view.View
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

/**
 * Base RecyclerView adapter with list editing and filtering helpers
 *
 */
abstract class BaseRecyclerViewAdapter<T>(private val dataset: ArrayList<T>) :
    RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder>(), Filterable {

    /**
     * Clear the present data inside the list
     *
     */

    fun clearList()
    {
        val size = dataset.size
        dataset.clear()
        // The size is read before clearing because it is zero afterwards.
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Add new items if necessary
     *
     * @param item New items to be added
     *
     */
    fun addItem(item: T) {
        dataset.add(item)
        // The new item is appended, so its position is the last index.
        notifyItemInserted(dataset.size - 1)
    }

    /**
     * Edit the present item
     *
     * @param item Current item in the list
     * @param position Position of the item if necessary
     *
     */
    fun editItem(item: T, position: Int) {
        dataset[position] = item
        notifyItemChanged(position)
    }

    /**
     * Delete the item at the given position
     *
     * @param position Position of the item
     *
     */
    fun deleteItem(position: Int) {
        dataset.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds all remaining rows after a removal, because their positions have shifted down by
        // one.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Filter the items with the text from the search view
     *
     * @param text Text inserted into the SearchView
     *
     */
    fun filterItem(text: String) {
        // Filtering runs through the subclass's Filter; results arrive asynchronously.
        filter.filter(text);
    }

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
