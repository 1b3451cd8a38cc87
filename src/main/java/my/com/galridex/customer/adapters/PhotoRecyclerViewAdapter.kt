/*
 * Shows photos stored as base64 strings as thumbnails. Binding decodes each string with
 * HandlerPhoto and shrinks it. A tap stores the full base64 under "view_photo" in the "pref"
 * preferences and then starts ActivityPhoto. A long press asks for confirmation before removing
 * the photo. addPhoto and the delete path change dataSet and notify the exact position, so the
 * view stays in step with the list.
 */
package my.com.galridex.customer.adapters

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.ActivityPhoto
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.dialogs.DialogWarning
import my.com.galridex.customer.handlers.HandlerPhoto
import my.com.galridex.customer.profiles.Photo

/**
 * Binding casts both context and activity to BaseActivity, so both must be BaseActivity instances
 * or the cast throws.
 */
class PhotoRecyclerViewAdapter(var context: Context, var activity: Activity, var dataSet: ArrayList<Photo>) :
    RecyclerView.Adapter<PhotoRecyclerViewAdapter.ViewHolder>() {
    private val sharedPreference = context.getSharedPreferences("pref", Context.MODE_PRIVATE)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image_thumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_photo, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A new HandlerPhoto is built on every bind.
        val handlerPhoto = HandlerPhoto(context as BaseActivity, activity as BaseActivity)
        val photo = dataSet[position]
        val imageStr : String = photo.base64
        val imageBitmap = handlerPhoto.convertStringToBitmap(imageStr)
        // A thumbnail and both listeners are attached only when the string decodes to a bitmap.
        if (imageBitmap != null) {
            val thumbnailBitmap = handlerPhoto.generateThumbnail(imageBitmap)
            holder.imageView.setImageBitmap(thumbnailBitmap)
            // Pass the base64 image to ActivityPhoto through shared preferences
            holder.imageView.setOnClickListener {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the key can be read as soon as the next activity starts.
                val editor: SharedPreferences.Editor = sharedPreference.edit()
                editor.putString("view_photo", imageStr)
                editor.apply()

                val intent = Intent(context, ActivityPhoto::class.java)
                activity.startActivity(intent)
            }


            // Returning true consumes the long press, so no click follows it. The index is looked
            // up only when YES is pressed, because earlier deletes shift positions after bind.
            holder.imageView.setOnLongClickListener {
                val warning = DialogWarning(
                    "Are you sure you want to delete this photo?",
                    "YES",
                    "NO"
                ) { dialog: DialogInterface, _: Int ->
                    deletePhoto(photo, dataSet.indexOf(photo))
                    dialog.dismiss()
                }
                warning.show((activity as BaseActivity).fm, "dialog_generic")
                true
            }
        }
    }

    /**
     * The new photo is appended, so its index is the new size minus one: three photos plus one
     * gives four, and position 3 is notified.
     */
    fun addPhoto(photo: Photo){
        dataSet.add(photo)
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Removal is by object equality; position is the photo's index at the time of the delete.
     */
    private fun deletePhoto(photo: Photo, position: Int){
        dataSet.remove(photo)
        // Rows after the removed index move up by one; deleting index 1 of 3 moves the old index 2
        // to 1.
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
