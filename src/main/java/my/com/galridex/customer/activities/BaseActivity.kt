/*
 * Shared base for the app's activities: onCreate builds one instance of each helper handler into
 * public lateinit fields that subclasses use, and the class adds two conveniences on top of them.
 * A touch outside a focused text field drops its focus and hides the keyboard before the event is
 * passed on. Two readers turn the first row of the local "user" and "deliveryCount" tables into
 * profile objects. Subclasses must call super.onCreate before touching any handler field, because
 * until then every lateinit field is unset and reading it throws.
 */
package my.com.galridex.customer.activities

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.database.getStringOrNull
import androidx.fragment.app.FragmentManager

import my.com.galridex.customer.R
import my.com.galridex.customer.handlers.HandlerAlert
import my.com.galridex.customer.handlers.HandlerApi
import my.com.galridex.customer.handlers.HandlerDatabase
import my.com.galridex.customer.handlers.HandlerDateTime
import my.com.galridex.customer.handlers.HandlerFiles
import my.com.galridex.customer.handlers.HandlerPermission
import my.com.galridex.customer.handlers.HandlerPhoto
import my.com.galridex.customer.handlers.HandlerSQLite
import my.com.galridex.customer.handlers.HandlerUpdate
import my.com.galridex.customer.handlers.HandlerUtilities
import my.com.galridex.customer.profiles.DeliveryCount
import my.com.galridex.customer.profiles.Users

open class BaseActivity : AppCompatActivity() {
    lateinit var fm: FragmentManager
    lateinit var handler: Handler
    lateinit var handlerUtilities: HandlerUtilities
    lateinit var handlerAlert: HandlerAlert
    lateinit var handlerApi: HandlerApi
    lateinit var handlerDatabase: HandlerDatabase
    lateinit var handlerPermission: HandlerPermission
    lateinit var handlerPhoto: HandlerPhoto
    lateinit var handlerFiles: HandlerFiles
    lateinit var handlerDateTime: HandlerDateTime
    lateinit var handlerSQLite: HandlerSQLite
    lateinit var handlerUpdate: HandlerUpdate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fm = supportFragmentManager
        // The handler is bound to the main looper, so work posted through it runs on the UI thread
        // whichever thread posts it.
        handler = Handler(Looper.getMainLooper())

        handlerUtilities = HandlerUtilities(this, this)
        handlerAlert = HandlerAlert(this, this)
        handlerPermission = HandlerPermission(this, this)
        handlerPhoto = HandlerPhoto(this, this)
        handlerApi = HandlerApi(this, this)
        // Unlike the other handlers, the database handler takes a name string from resources
        // rather than the activity twice; getStoredUser and getDeliveryCount both read through it.
        handlerDatabase = HandlerDatabase(this, resources.getString(R.string.database_setting))

        handlerFiles = HandlerFiles(this, this)
        handlerDateTime = HandlerDateTime()
        handlerSQLite = HandlerSQLite.getInstance(this)
        handlerUpdate = HandlerUpdate(this)
    }

    /**
     * Both sides use screen coordinates, since getGlobalVisibleRect gives screen-relative bounds
     * and rawX/rawY are screen-relative too. For a field spanning 0,100 to 500,200, a tap at
     * 250,400 misses it, so focus is cleared and the keyboard hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = currentFocus
            if (currentFocusedView is EditText) {
                val rect = Rect()
                currentFocusedView.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocusedView.clearFocus()
                    handlerUtilities.hideKeyboard(currentFocusedView)
                }
            }
        }
        // The event always reaches the default dispatch, so the tap that closed the keyboard still
        // lands on whatever view was touched.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only the first row is read; with no rows the Users comes back with its default values.
     * Column indexes are positional, so a change in the table's column order shifts every field. A
     * null column becomes the text "null", since toString on a null String? yields that.
     */
    fun getStoredUser(): Users {
        var user = Users()
        val cursor = handlerDatabase.getAllData("user")
        if (cursor.moveToFirst()) {
            user.id = cursor.getStringOrNull(1).toString()
            user.username = cursor.getStringOrNull(2).toString()
            user.password = cursor.getStringOrNull(3).toString()
            user.full_name = cursor.getStringOrNull(4).toString()
            user.session_token = cursor.getStringOrNull(6).toString()
            user.fcm_token = cursor.getStringOrNull(7).toString()
            user.location_id = cursor.getStringOrNull(8).toString()
            user.location_name = cursor.getStringOrNull(9).toString()
            user.latitude = cursor.getStringOrNull(10).toString()
            user.longitude = cursor.getStringOrNull(11).toString()
            user.consignee_no = cursor.getStringOrNull(12).toString()
            user.acc_no = cursor.getStringOrNull(13).toString()
            user.version_no = cursor.getStringOrNull(14).toString()
        }
        // The cursor is closed on both the found and the empty path, after the row has been copied
        // out.
        cursor.close()
        Log.d("Data", "User: ${user.id}")
        return user
    }

    /**
     * Follows the same pattern as getStoredUser: first row only, positional columns, defaults when
     * the table is empty, and null columns turned into the text "null".
     */
    fun getDeliveryCount(): DeliveryCount {
        var count = DeliveryCount()
        val cursor = handlerDatabase.getAllData("deliveryCount")
        if (cursor.moveToFirst()) {
            count.total_ongoing = cursor.getStringOrNull(1).toString()
            count.total_arrived = cursor.getStringOrNull(2).toString()
            count.location_name = cursor.getStringOrNull(3).toString()
        }
        cursor.close()
        Log.d("Data", count.toString())
        return count
    }
}
