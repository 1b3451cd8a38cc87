/*
 * Runs a two-step password recovery screen. The first panel takes a username and email, checks
 * that neither is empty, and posts them to forgot_password.php; a "YES" status switches to the
 * second panel. The second panel checks that the two new-password fields are filled and equal. It
 * then posts the username, the email and handlerUtilities.md5 of the new password to
 * reset_password.php. On "YES" it writes the returned password into the local "user" table and
 * shows the success panel. Both requests run on Dispatchers.IO inside lifecycleScope and return a
 * Boolean on the UI thread, so views change only inside those callbacks.
 */
package my.com.galridex.customer.activities

import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.galridex.customer.R
import org.json.JSONException
import org.json.JSONObject

class ActivityForgotPassword : BaseActivity() {

    private lateinit var session: SessionManager

    private lateinit var appLogo: ImageView
    private lateinit var dms: TextView

    lateinit var usernameLayout: TextInputLayout
    private lateinit var usernameInput: TextInputEditText
    lateinit var emailLayout: TextInputLayout
    private lateinit var emailInput: TextInputEditText
    private lateinit var newPassLayout: TextInputLayout
    private lateinit var newPassInput: TextInputEditText
    private lateinit var confirmPassLayout: TextInputLayout
    private lateinit var confirmPassInput: TextInputEditText

    private lateinit var submitButton: Button
    private lateinit var resetButton: Button
    private lateinit var backtologinButton: Button

    private lateinit var troubleBack     : ImageView
    private lateinit var resetBack : ImageView

    /**
     * Which of forgotInputs1, forgotInputs2 and forgotSuccess is VISIBLE is the screen's only
     * record of progress; the click handlers in onCreate switch between them.
     */
    lateinit var forgotInputs1: LinearLayout
    lateinit var forgotInputs2: LinearLayout
    private lateinit var forgotSuccess   : LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forgot_password)

        session = SessionManager(applicationContext)

        appLogo = findViewById(R.id.app_logo)
        dms     = findViewById(R.id.dms)

        usernameLayout = findViewById(R.id.username_layout)
        usernameInput    = findViewById(R.id.username_input)
        emailLayout    = findViewById(R.id.email_layout)
        emailInput       = findViewById(R.id.email_input)
        newPassLayout    = findViewById(R.id.new_password_layout)
        newPassInput     = findViewById(R.id.new_password_input)
        confirmPassLayout = findViewById(R.id.confirm_password_layout)
        confirmPassInput    = findViewById(R.id.confirm_password_input)

        submitButton      = findViewById(R.id.submit_button)
        resetButton       = findViewById(R.id.reset_button)
        backtologinButton = findViewById(R.id.back_to_login_button)

        troubleBack = findViewById(R.id.trouble_back)
        resetBack = findViewById(R.id.reset_back)

        forgotInputs1 = findViewById(R.id.forgot_password_inputs)
        forgotInputs2 = findViewById(R.id.forgot_password_inputs_2)
        forgotSuccess = findViewById(R.id.forgot_password_success)

        submitButton.setOnClickListener {
            clearFocus()

            if(validateInputs1()) {
                // The reply is reduced to one YES check, so a failure cannot point at a single
                // field and the same error is set on both username and email.
                verifyUserEmail{ isVerified ->
                    if(isVerified) {
                        // Here `it` is the clicked submit button, because the callback names its
                        // own parameter isVerified. Clearing focus from the root view fires the
                        // field focus listeners, which hide the keyboard.
                        it.rootView.clearFocus()

                        forgotInputs1.visibility = View.GONE
                        forgotInputs2.visibility = View.VISIBLE

                    } else {
                        Log.e("Verification Failed", "Username/Email does not match with the system")
                        usernameLayout.error = "Username/Email does not match with the system"
                        emailLayout.error = "Username/Email does not match with the system"
                    }
                }
            }
        }

        resetButton.setOnClickListener {
            // Focus is cleared before validation, so the focus listeners hide the keyboard first
            // and do not disable the errors that validation is about to set.
            it.rootView.clearFocus()

            if(validateInputs2()) {
                resetPassword { isReset ->
                    if (isReset) {
                        forgotInputs2.visibility = View.GONE
                        forgotSuccess.visibility = View.VISIBLE
                        appLogo.visibility = View.GONE
                        dms.visibility = View.GONE
                    } else newPassLayout.error = "Password could not be reset"
                }
            }
        }

        backtologinButton.setOnClickListener {
            onBackPressed()
        }

        troubleBack.setOnClickListener {
            onBackPressed()
        }

        // Returns to step one without clearing any text. The user can correct the username or
        // email and verify again.
        resetBack.setOnClickListener {
            forgotInputs2.visibility = View.GONE
            forgotInputs1.visibility = View.VISIBLE
        }

        // All four focus listeners follow one rule: gaining focus disables the field's error, and
        // losing focus hides the keyboard. A later non-null error assignment turns error display
        // back on.
        usernameInput.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                usernameLayout.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(v)
                usernameLayout.clearFocus()
            }
        }

        emailInput.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                emailLayout.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(v)
                emailLayout.clearFocus()
            }
        }

        newPassInput.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                newPassLayout.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(v)
                newPassLayout.clearFocus()
            }
        }

        confirmPassInput.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                confirmPassLayout.isErrorEnabled = false
            } else {
                handlerUtilities.hideKeyboard(v)
                confirmPassLayout.clearFocus()
            }
        }

    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Clearing the transition name after the enter animation keeps the logo out of any later
        // shared-element transition from this activity.
        appLogo.transitionName =null
    }

    /**
     * Only the step-one fields lose focus here, which fires their listeners before validateInputs1
     * runs.
     */
    private fun clearFocus() {
        usernameInput.clearFocus()
        emailInput.clearFocus()
    }

    /**
     * Every check runs even after one fails, so all empty fields show an error at once. Empty
     * means zero length, so input made only of spaces passes.
     */
    private fun validateInputs1() : Boolean {
        var validate = true

        if(usernameInput.text.toString().isEmpty()) {
            usernameLayout.error = "Please input your Username"
            validate = false
        }

        if(emailInput.text.toString().isEmpty()) {
            emailLayout.error = "Please input your registered email address"
            validate = false
        }

        return validate
    }

    private fun validateInputs2() : Boolean {
        var validate = true

        if(newPassInput.text.toString().isEmpty()) {
            newPassLayout.error = "Please input your new password"
            validate = false
        }

        if(confirmPassInput.text.toString().isEmpty()) {
            confirmPassLayout.error = "Please confirm your new password"
            validate = false
        }

        // When both fields are empty, "" equals "", so the empty-field messages stay. With new
        // "abc" and confirm "", the mismatch message is set after "Please confirm your new
        // password" on the same layout and replaces it.
        if(newPassInput.text.toString() != confirmPassInput.text.toString()) {
            confirmPassLayout.error = "Both passwords must match"
            validate = false
        }

        return validate
    }

    /**
     * The URL joins two string resources and the script name. The callback receives true only when
     * status.status in the reply equals "YES". A body that is not JSON, or lacks that object or
     * key, throws JSONException and yields false.
     */
    private fun verifyUserEmail(callback: (Boolean) -> Unit) {

        val urlstr: String = (resources.getString(R.string.api_url_main)
                + resources.getString(R.string.api_version)
                + "forgot_password.php")

        val postObject = JSONObject()
        postObject.put("user"     , usernameInput.text.toString())
        postObject.put("email"    , emailInput.text.toString())

        lifecycleScope.launch(Dispatchers.IO) {

            val result = handlerApi.httpPost(urlstr, postObject)
            // Only element 1 of the httpPost result is read, and it is parsed as the JSON body.
            val jsonString = result[1]

            try {

                val dataObject = JSONObject(jsonString)
                val statusObject = dataObject.getJSONObject("status")

                // The comparison is exact and case-sensitive, so "yes" or "Yes" counts as not
                // verified.
                val verified = statusObject.getString("status") == "YES"

                // Callback to be executed on the main UI thread
                runOnUiThread {
                    callback(verified)
                }

            } catch (e: JSONException) {
                Log.e("ERROR", e.toString())
                runOnUiThread {
                    callback(false)
                }
            }
        }
    }

    private fun resetPassword(callback: (Boolean) -> Unit) {

        val urlstr: String = (resources.getString(R.string.api_url_main)
                + resources.getString(R.string.api_version)
                + "reset_password.php")

        val postObject = JSONObject()
        // The username and email are read again from the step-one fields, so they must still hold
        // the values that were verified.
        postObject.put("user"       , usernameInput.text.toString())
        postObject.put("email"      , emailInput.text.toString())
        // The new password leaves the device only as the handlerUtilities.md5 value of the entered
        // text.
        postObject.put("new_password", handlerUtilities.md5(newPassInput.text.toString()))

        lifecycleScope.launch(Dispatchers.IO) {

            val result = handlerApi.httpPost(urlstr, postObject)
            val jsonString = result[1]

            try {

                val dataObject = JSONObject(jsonString)

                val statusObject = dataObject.getJSONObject("status")
                val status = statusObject.getString("status") == "YES"

                // The local store is updated only on "YES". It stores the server's
                // password.password value, not the hash computed above.
                if (status) {
                    // If a "YES" reply lacks the password object, this throws JSONException and
                    // the catch reports false, although the server reported success.
                    val passwordObject = dataObject.getJSONObject("password")
                    val updatedData = ContentValues().apply {
                        put("password", passwordObject.getString("password"))
                    }

                    // Runs on the IO dispatcher before the callback is posted, so the local
                    // password is already updated when the success panel appears.
                    handlerDatabase.updateData(updatedData, "user")
                }
                runOnUiThread { callback(status) }

            } catch (e: JSONException) {
                Log.e("ERROR", e.toString())
                runOnUiThread { callback(false) }
            }
        }
    }
}
