/*
 * Shows a change-password form for the stored user, checks the fields locally, sends the old and
 * new values to the server, and on a verified reply swaps the form for a success panel and saves
 * the returned password in the local user table. onCreate binds the views, highlights the username
 * in the prompt and wires the button to validateInputs and then changePassword. changePassword
 * does the request on the IO dispatcher and returns to the main thread before it calls back, and
 * that callback drives all result UI. users must be loaded in onCreate before any click, because
 * changePassword reads its username.
 */
package my.com.galridex.customer.activities

import android.content.ContentValues
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.galridex.customer.R
import my.com.galridex.customer.profiles.Users
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ActivityChangePassword : BaseActivity() {

    private lateinit var session: SessionManager
    private lateinit var users: Users

    lateinit var appLogo: ImageView
    lateinit var dms: TextView
    private lateinit var userChange: TextView
    lateinit var oldPassLayout: TextInputLayout
    private lateinit var oldPassInput: TextInputEditText
    private lateinit var newPassLayout: TextInputLayout
    private lateinit var newPassInput: TextInputEditText
    private lateinit var confirmPassLayout: TextInputLayout
    private lateinit var confirmPassInput: TextInputEditText
    private lateinit var changeButton: Button
    private lateinit var backtologinButton: Button

    private lateinit var changeBack2: ImageView
    lateinit var changeInputs2: LinearLayout
    lateinit var changeSuccess: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_password)
        session = SessionManager(applicationContext)

        this.appLogo = findViewById(R.id.app_logo)
        this.dms = findViewById(R.id.dms)
        this.userChange = findViewById(R.id.change_desc_1)
        this.oldPassLayout = findViewById(R.id.old_password_layout)
        this.oldPassInput = findViewById(R.id.old_password_input)
        this.newPassLayout = findViewById(R.id.new_password_change_layout)
        this.newPassInput = findViewById(R.id.new_password_change_input)
        this.confirmPassLayout = findViewById(R.id.confirm_password_change_layout)
        this.confirmPassInput = findViewById(R.id.confirm_password_change_input)
        this.changeButton = findViewById(R.id.change_button)
        this.backtologinButton = findViewById(R.id.back_to_login_button)
        this.changeBack2 = findViewById(R.id.change_back_2)
        this.changeInputs2 = findViewById(R.id.change_password_inputs_2)
        this.changeSuccess = findViewById(R.id.change_password_success)

        // Loaded once here; both the prompt text and the request body take the username from this
        // object.
        this.users = getStoredUser()
        var fullText = "To change your password for username: ${this.users.username}"
        var boldText = this.users.username
        var normalColor = R.color.minsoon_blue
        var color = ContextCompat.getColor(this, normalColor)
        var spannableText = SpannableString(fullText)

        // Worked example: the fixed prefix is 38 characters, so for username "ali" the span runs
        // from index 38 to 41, the end of the text.
        var startIndex = fullText.indexOf(boldText)
        var endIndex = startIndex + boldText.length

        spannableText.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A second span over the same range, so the username is both coloured and bold.
        spannableText.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        userChange.setText(spannableText)

        this.changeButton.setOnClickListener {
            // Clearing focus fires the inputs' focus listeners, which hide the keyboard before
            // validation errors appear.
            it.rootView.clearFocus()

            if (validateInputs()) {
                // The callback always runs on the main thread, so it can change views directly;
                // any false result, from a reply or a parse error, shows the same old-password
                // error.
                changePassword { isVerified ->
                    if (isVerified) {
                        changeInputs2.visibility = View.GONE
                        changeSuccess.visibility = View.VISIBLE
                        appLogo.visibility = View.GONE
                        dms.visibility = View.GONE
                    } else {
                        Log.e("Change Password Failed", "Old Password does not match with the system")
                        oldPassLayout.error = "Old Password does not match with the system"
                    }
                }
            }
        }

        // Both the success panel button and the back icon leave through onBackPressed.
        this.backtologinButton.setOnClickListener { onBackPressed() }
        this.changeBack2.setOnClickListener { onBackPressed() }

        // Gaining focus clears that field's error; losing focus hides the keyboard, relying on the
        // listener passing a non-null view.
        this.oldPassInput.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) oldPassLayout.isErrorEnabled = false
            else {
                handlerUtilities.hideKeyboard(v!!)
                oldPassLayout.clearFocus()
            }
        }
        this.newPassInput.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) newPassLayout.isErrorEnabled = false
            else {
                handlerUtilities.hideKeyboard(v!!)
                newPassLayout.clearFocus()
            }
        }
        this.confirmPassInput.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) confirmPassLayout.isErrorEnabled = false
            else {
                handlerUtilities.hideKeyboard(v!!)
                confirmPassLayout.clearFocus()
            }
        }

    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        // Clearing the name after the enter animation stops the logo from being matched as a
        // shared element later.
        appLogo.transitionName = null
    }

    /**
     * Every check runs instead of stopping early, so all field errors show at once. Example: new
     * "abc" with confirm empty first gets "Please confirm your new password", then the mismatch
     * check overwrites it with "Both passwords must match".
     */
    private fun validateInputs(): Boolean{
        var valid = true

        if (this.oldPassInput.text.toString().isEmpty()) {
            oldPassLayout.error = "Please input your old password"
            valid = false
        }

        if (this.newPassInput.text.toString().isEmpty()) {
            newPassLayout.error = "Please input your new password"
            valid = false
        }
        if (this.confirmPassInput.text.toString().isEmpty()) {
            confirmPassLayout.error = "Please confirm your new password"
            valid = false
        }

        if (this.newPassInput.text.toString() != this.confirmPassInput.text.toString()) {
            confirmPassLayout.error = "Both passwords must match"
            valid = false
        }

        return valid
    }

    private fun changePassword(callback: (Boolean) -> Unit) {
        // The endpoint is the main API URL and version from string resources with the script name
        // appended.
        val urlstr = resources.getString(R.string.api_url_main) +
                resources.getString(R.string.api_version)+"change_password.php"

        val postObject = JSONObject()
        postObject.put("user", this.users.username)
        // Both passwords go through handlerUtilities.md5 before being put into the JSON body.
        postObject.put("old_password", handlerUtilities.md5(this.oldPassInput.text.toString()))
        postObject.put("new_password", handlerUtilities.md5(this.newPassInput.text.toString()))

        // lifecycleScope ties the request to this activity, so it is cancelled if the activity is
        // destroyed.
        this.lifecycleScope.launch(Dispatchers.IO) {
            val serverResponse = handlerApi.httpPost(urlstr, postObject)
            // Only the element at index 1 of the httpPost result is parsed as the reply body.
            val response = serverResponse[1]

            try {
                val data = JSONObject(response)
                val status = data.getJSONObject("status")
                // Verified only when the nested status field equals exactly "YES".
                val isVerified = status.getString("status") == "YES"

                runOnUiThread {
                    // If the reply has no password key, no callback fires and the form stays
                    // unchanged.
                    if (data.has("password")) {
                        val password = data.get("password")

                        // The callback runs before the local update, then the password string from
                        // the reply is written to the "user" table.
                        if (password is JSONObject) {
                            callback(isVerified)
                            val passwordData = data.getJSONObject("password")
                            val contentValues = ContentValues()
                            contentValues.put("password", passwordData.getString("password"))

                            handlerDatabase.updateData(contentValues, "user")
                        } else if (password is JSONArray) {
                            // An array under password counts as failure whatever the status field
                            // said.
                            callback(false)
                        }
                    }
                }
            } catch (e: JSONException) {
                // Raised when the body is not JSON or the status keys are missing; it is logged
                // and reported as failure.
                Log.e("ERROR", e.toString())
                // The callback updates views, so it must run on the main thread
                runOnUiThread { callback(false) }
            }
        }
    }
}
