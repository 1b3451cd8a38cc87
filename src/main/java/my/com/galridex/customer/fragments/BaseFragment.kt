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
    lateinit var handlerSQlite: HandlerSQLite
    lateinit var handlerFiles: HandlerFiles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ctx = requireContext()
        // The cast fails with ClassCastException unless the host activity extends BaseActivity.
        activity = requireActivity() as BaseActivity
        handler = Handler(Looper.getMainLooper())
        handlerSQlite = activity.handlerSQLite
        handlerAlert = HandlerAlert(activity, activity)
        fm = childFragmentManager


    }

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
    }

    override fun onResume() {
        super.onResume()
        // isFragmentVisible is true only between onResume and onPause.
        isFragmentVisible = true
    }

    /**
     * handlerDatabase is never assigned in this class, so calling this before a subclass sets it
     * throws UninitializedPropertyAccessException.
     */
    fun getUser(): Users {
        var cR: Cursor
        var user = Users()
        // Only the first row of the user table is read; an empty table returns a Users with
        // default fields.
        cR = handlerDatabase.getAllData("user")
        if(cR.moveToFirst())
        {
            // Null columns become the text "null"
            user.username = cR.getStringOrNull(2).toString()
            user.id = cR.getStringOrNull(1).toString()
            // This repeats the assignment made just above it, so the username keeps the same
            // value.
            user.username = cR.getStringOrNull(2).toString()
            user.password = cR.getStringOrNull(3).toString()
            user.full_name = cR.getStringOrNull(4).toString()
            // Column 5 is skipped, so the index order here must follow the user table's column
            // layout.
            user.session_token = cR.getStringOrNull(6).toString()
            user.fcm_token = cR.getStringOrNull(7).toString()
            user.location_id = cR.getStringOrNull(8).toString()
            user.location_name = cR.getStringOrNull(9).toString()
            user.latitude=cR.getStringOrNull(10).toString()
            user.longitude=cR.getStringOrNull(11).toString()
            user.consignee_no= cR.getStringOrNull(12).toString()
            user.acc_no=cR.getStringOrNull(13).toString()

            user.version_no=cR.getStringOrNull(14).toString()
        }
        cR.close()


        Log.d("Data", "user id=" + user.id)
        return user
    }
}
