package my.com.galridex.customer.handlers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.security.MessageDigest
import my.com.galridex.customer.activities.BaseActivity

class HandlerUtilities(var ctx: BaseActivity, var activity: BaseActivity) {

    // HIDE THE SOFT KEYBOARD THAT THE VIEW HAS OPEN
    fun hideKeyboard(view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // MD5 OF THE TEXT AS LOWER-CASE HEX, AS THE SERVER STORES PASSWORDS
    fun md5(s: String): String {
        // toByteArray encodes as UTF-8, so non-ASCII text hashes by its UTF-8 bytes.
        val digest = MessageDigest.getInstance("MD5").digest(s.toByteArray())
        // Each byte pads to two hex digits, giving 32 characters; 0x0a becomes "0a".
        return digest.joinToString("") { "%02x".format(it) }
    }
}
