/*
 * Base class for app fragments that sets up shared helpers when the fragment is created. onCreate
 * caches the context, host activity, a main-thread Handler, the activity's SQLite helper, an alert
 * helper and the child fragment manager, so subclasses may use these lateinit fields only after
 * onCreate. onResume and onPause keep isFragmentVisible in step with the lifecycle, and getUser
 * loads the stored user profile.
 */
package my.com.galridex.customer.fragments

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.database.getStringOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.handlers.HandlerAlert
import my.com.galridex.customer.handlers.HandlerDatabase
import my.com.galridex.customer.handlers.HandlerFiles
import my.com.galridex.customer.handlers.HandlerSQLite
import my.com.galridex.customer.profiles.Users

open class BaseFragment: Fragment() {
    lateinit var activity: BaseActivity
    lateinit var handler: Handler
    lateinit var fm: FragmentManager
    lateinit var ctx: Context

    var isFragmentVisible = false

    private var doubleBack = false

    lateinit var handlerAlert: HandlerAlert
    lateinit var handlerDatabase: HandlerDatabase
    lateinit var handlerSQLite: HandlerSQLite
    lateinit var handlerFiles: HandlerFiles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctx = requireContext()
        // The host activity must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        activity = requireActivity() as BaseActivity
        // Work posted through this handler runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        handlerSQLite = activity.handlerSQLite
        handlerAlert = HandlerAlert(activity, activity)
        fm = childFragmentManager


    }

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
    }

    override fun onResume() {
        super.onResume()
        isFragmentVisible = true
    }

    /**
     * Reads only the first row of the user table; an empty table returns a default Users.
     * handlerDatabase must be assigned before calling, since onCreate does not set it.
     */
    fun getUser(): Users {
        var cursor: Cursor
        var user = Users()
        cursor = handlerDatabase.getAllData("user")
        if(cursor.moveToFirst())
        {
            // Null columns become the text "null"
            user.username = cursor.getStringOrNull(2).toString()
            // Columns are read by fixed position, so this mapping depends on the table's column
            // order; indexes 0 and 5 are skipped.
            user.id = cursor.getStringOrNull(1).toString()
            user.password = cursor.getStringOrNull(3).toString()
            user.full_name = cursor.getStringOrNull(4).toString()
            user.session_token = cursor.getStringOrNull(6).toString()
            user.fcm_token = cursor.getStringOrNull(7).toString()
            user.location_id = cursor.getStringOrNull(8).toString()
            user.location_name = cursor.getStringOrNull(9).toString()
            user.latitude=cursor.getStringOrNull(10).toString()
            user.longitude=cursor.getStringOrNull(11).toString()
            user.consignee_no= cursor.getStringOrNull(12).toString()
            user.acc_no=cursor.getStringOrNull(13).toString()

            user.version_no=cursor.getStringOrNull(14).toString()
        }
        // Reached whether or not a row was found, so the cursor is closed on both paths.
        cursor.close()


        Log.d("Data", "user id=" + user.id)
        return user
    }
}
