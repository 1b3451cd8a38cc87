package my.com.galridex.customer.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

/**
 * Manage Session in SharedPreferences
 *
 * @param con Context to start the sessions
 *
 */

class SessionManager(private var con: Context) {

    companion object{
        /**
         * Preference file name and keys; renaming any of them leaves previously stored sessions
         * unreadable.
         */
        val database_name = "minsoon"
        val is_login = "isLoggedIn"
        val user_name = "username"
        val session_token = "sessiontoken"
        val location_id = "locationid"
    }

    //define all variables
    private var private_mode: Int = 0
    /**
     * A single editor is reused for every write, so pending edits from one method are committed by
     * the next commit call.
     */
    private var pref: SharedPreferences
    private var editor: SharedPreferences.Editor

    init {
        pref = con.getSharedPreferences(database_name, private_mode)
        editor = pref.edit()
    }

    /**
     * If successfully logged in,create sessions with username and sessiontoken
     *
     * @param username Username from the login input
     * @param sessiontoken SesssionToken from userlogin
     *
     */
    fun createLoginSession(username: String, sessiontoken: String) {
        // All three values are written before one synchronous commit, so they are stored together.
        editor.putBoolean(is_login,true)
        editor.putString(user_name, username)
        editor.putString(session_token, sessiontoken)
        editor.commit()
    }

    /**
     * Send the user to the login screen if they are not logged in
     *
     */
    fun checkLogin() {
        // Only starts the login screen; the calling activity keeps running unless the caller
        // finishes it.
        if (!this.isLoggedIn()) {
            val i = Intent(con, ActivityLogin::class.java)
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Staring Login Activity
            con.startActivity(i)
        }
    }

    /**
     * Clear session details and return to the login screen
     *
     */
    fun LogoutUser(){
        // Clears every key in this preference file, not just the login entries.
        editor.clear()
        editor.commit()
        val i = Intent(con, ActivityLogin::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // NEW_TASK is needed because con may not be an activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        con.startActivity(i)

    }

    /**
     * Check if the user has logged in
     *
     */
    fun isLoggedIn():Boolean{
        // Defaults to false when nothing has been stored yet or after logout.
        return pref.getBoolean(is_login, false)
    }
}
