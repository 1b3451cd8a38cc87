/*
 * Shows one photo on its own screen: on creation it reads an encoded image string stored under
 * "view_photo" in the "pref" shared preferences, converts it to a bitmap and shows it in the image
 * view, while the toolbar's up arrow goes back.
 */
package my.com.galridex.customer.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import my.com.galridex.customer.R
import my.com.galridex.customer.photoutils.DynamicImageView

class ActivityPhoto: BaseActivity() {
    private lateinit var imageView: DynamicImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)
        // Must run before the image is set, since it assigns the lateinit imageView.
        initializeWidgets()

        val shp = getSharedPreferences("pref", MODE_PRIVATE)
        val imageStr = shp.getString("view_photo", "").toString()
        // A missing key gives the empty default, so nothing is converted; a null conversion result
        // also leaves the view empty.
        if(imageStr.isNotBlank()){
            handlerPhoto.convertStringToBitmap(imageStr)?.let {
                imageView.setImageBitmap(it)
            }
        }
    }

    private fun initializeWidgets() {
        val toolbar = findViewById<Toolbar>(R.id.topAppBar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        imageView = findViewById(R.id.image_view)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
