/*
 * Runs the login screen: it plays a shared-element transition on the app logo, fades in the form,
 * and checks that both fields are filled before posting the credentials to the login endpoint on
 * an IO coroutine. The response decides the outcome. On status "YES" the returned profile is
 * written to the "user" table, a session is created, and ActivityMain replaces this screen; on any
 * other status the server's message is shown as a toast. All views are lateinit and are bound in
 * onCreate before any listener can fire. getFCMToken fetches the messaging token separately and
 * posts it to save_fcm.php.
 */
package my.com.galridex.customer.activities

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.com.galridex.customer.R
import my.com.galridex.customer.handlers.HandlerApi
import my.com.galridex.customer.profiles.Fcm

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ActivityLogin : BaseActivity() {
    /**
     * Created from the application context in onCreate; login() uses it to record the username and
     * session token after a successful response.
     */
    private lateinit var session: SessionManager
    private lateinit var appLogo: ImageView
    private lateinit var dms: TextView
    private lateinit var inputCardView: CardView

    // Views
    private lateinit var usernamelayout: TextInputLayout
    private lateinit var usernameinput: TextInputEditText
    private lateinit var passwordlayout: TextInputLayout
    private lateinit var passwordinput: TextInputEditText
    private lateinit var loginbutton: Button
    private lateinit var forgotPassword: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        Log.w("TEST","HERE")
        session = SessionManager(applicationContext)
        handlerApi = HandlerApi(this, this)

        // Set up Material Container Transform for shared element
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        // The transform targets only the app_logo view and runs for 500 ms; addTransitionListener
        // later attaches to this same transition object.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(R.id.app_logo)
            duration = 500L
        }

        // Initialize views
        appLogo = findViewById(R.id.app_logo)
        dms = findViewById(R.id.dms)
        inputCardView = findViewById(R.id.card_view)
        usernamelayout = findViewById(R.id.username_layout)
        usernameinput = findViewById(R.id.username_input)
        passwordlayout = findViewById(R.id.password_layout)
        passwordinput = findViewById(R.id.password_input)
        loginbutton = findViewById(R.id.login_button)
        forgotPassword = findViewById(R.id.forgot_password)

        // clearFocus runs first so both focus listeners hide the keyboard; the transition listener
        // is attached whether or not validation passes.
        loginbutton.setOnClickListener {
            clearFocus()
            if (validateInputs()) {
                it.rootView.clearFocus()
                login()
            }
            // Add listener to track transition progress
            addTransitionListener()
        }

        // Gaining focus removes the error that validateInputs set, and losing focus hides the
        // keyboard; the password field below follows the same pattern.
        usernameinput.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus){
                usernamelayout.isErrorEnabled = false
            }else{
                handlerUtilities.hideKeyboard(view)
                usernamelayout.clearFocus()
            }
        }

        passwordinput.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus){
                passwordlayout.isErrorEnabled = false
            }else{
                handlerUtilities.hideKeyboard(view)
                passwordlayout.clearFocus()
            }
        }

        forgotPassword.setOnClickListener{
            val intent = Intent(this, ActivityForgotPassword::class.java)
            startActivity(intent)
        }
    }

    /**
     * Clearing transitionName once the enter animation finishes means later transitions no longer
     * match the logo as a shared element.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        appLogo.transitionName = null
    }

    private fun clearFocus(){
        usernameinput.clearFocus()
        passwordinput.clearFocus()
    }

    /**
     * Both checks run without an early return, so two empty fields show both errors at once and
     * return false. Only a zero-length string fails, so a single space passes.
     */
    private fun validateInputs(): Boolean {
        var lResult = true
        if (usernameinput.text.toString().isEmpty()) {
            usernamelayout.error = "Please input your Username"
            lResult = false
        }
        if (passwordinput.text.toString().isEmpty()) {
            passwordlayout.error = "Please input your password"
            lResult = false
        }
        return lResult
    }

    // Kotlin extension function for fade-in
    fun View.fadeIn(durationMillis: Long = 300) {
        val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            duration = durationMillis
            fillAfter = true
        }
        startAnimation(fadeInAnimation)
    }

    // Track transition and start fade-in before it ends
    private fun addTransitionListener() {
        // Fades in the dms label and the input card when the transition starts. The listener
        // removes itself on end or cancel, so it runs for one transition pass.
        window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                // Start fading in elements when transition starts
                dms.fadeIn()
                inputCardView.fadeIn()
            }

            override fun onTransitionEnd(transition: Transition) {
                transition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
            }

            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
    }

    private fun getFCMToken() {
        // The token arrives asynchronously; on failure the exception is logged and nothing is
        // posted.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            val token = task.result
            Log.d("FCM", "FCM registration token received")

            val urlstr: String = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "save_fcm.php"
            val postObject: JSONObject = JSONObject()
            postObject.put("fcm_token",token)

            // The network call runs on the IO dispatcher. Each entry of the returned "fcm_token"
            // array is read into a new Fcm object from its user_id, username and fcm_token fields.
            lifecycleScope.launch(Dispatchers.IO) {
                val json = handlerApi.httpPost(urlstr,postObject)
                // The second element of the httpPost result is treated as the JSON response body.
                val jsonData: String = json[1]
                val dataObject: JSONObject = JSONObject(jsonData)
                val fcmArray: JSONArray = dataObject.getJSONArray("fcm_token")
                val arrLength: Int = fcmArray.length()

                for (i in 0 until arrLength) {
                    val fcmObject: JSONObject = fcmArray.getJSONObject(i)
                    val fcm_token = Fcm()
                    fcm_token.user_id = fcmObject.getString("user_id")
                    fcm_token.username = fcmObject.getString("username")
                    fcm_token.fcm_token = fcmObject.getString("fcm_token")
                }
            }
        }
    }

    private fun login() {
        // The URL is built from the main API URL, then the version string, then the script name.
        val urlstr: String = resources.getString(R.string.api_url_main) + resources.getString(R.string.api_version) + "login.php"
        val postObject: JSONObject = JSONObject()
        postObject.put("user",usernameinput.text.toString())
        // The password is passed through handlerUtilities.md5 before it is put in the request, so
        // the raw text is never added to postObject.
        postObject.put("password",handlerUtilities.md5(passwordinput.text.toString()))
        val fcmPref = this.getSharedPreferences("pref", MODE_PRIVATE)
        // Falls back to an empty string when "pref" has no stored token.
        val fcm_token = fcmPref.getString("fcm_token", "")
        postObject.put("fcm_token",fcm_token)
        // Network and database work stay on IO. Toasts and activity starts are sent through
        // runOnUiThread because they must run on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            //do a background task like a service call
            val json = handlerApi.httpPost(urlstr,postObject)
            val jsonData: String = json[1]

            try {
                val dataObject: JSONObject = JSONObject(jsonData)
                val statusObject: JSONObject = dataObject.getJSONObject("status")
                val status: String = statusObject.getString("status")
                // Only the exact string "YES" counts as success; any other value shows the
                // server's "message".
                if(status == "YES") {
                    val profileObject: JSONObject = dataObject.getJSONObject("profile")

                    // All thirteen profile keys are read before updateData. A missing key makes
                    // getString throw, which skips the database write and the session creation
                    // entirely.
                    val cv: ContentValues = ContentValues()
                    cv.put("user_id",profileObject.getString("user_id"))
                    cv.put("username",profileObject.getString("username"))
                    cv.put("full_name",profileObject.getString("full_name"))
                    cv.put("contact",profileObject.getString("contact"))
                    cv.put("session_token",profileObject.getString("session_token"))
                    cv.put("location_id",profileObject.getString("location_id"))
                    cv.put("location_name",profileObject.getString("location_name"))
                    cv.put("fcm_token",profileObject.getString("fcm_token"))
                    cv.put("latitude",profileObject.getString("latitude"))
                    cv.put("longitude",profileObject.getString("longitude"))
                    cv.put("consignee_no",profileObject.getString("consignee_no"))
                    cv.put("acc_no",profileObject.getString("acc_no"))
                    cv.put("version_no",profileObject.getString("version_no"))

                    // The table update and session creation finish on the IO thread before the UI
                    // block, which then reads full_name through getStoredUser for the welcome
                    // toast.
                    handlerDatabase.updateData(cv,"user")
                    session.createLoginSession(profileObject.getString("username"),profileObject.getString("session_token"))
                    runOnUiThread {
                        Toast.makeText(this@ActivityLogin,"Welcome back " + getStoredUser().full_name, Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this@ActivityLogin, ActivityMain::class.java))
                        // finish() takes the login screen off the back stack, so pressing Back in
                        // ActivityMain does not return here.
                        finish()
                    }
                }else{
                    runOnUiThread {
                        Toast.makeText(this@ActivityLogin,statusObject.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                }

            } catch (err: JSONException) {
                Log.e("ERROR", "" + err)
            }
        }
    }

}
