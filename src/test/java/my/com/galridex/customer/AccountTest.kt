/*
 * Checks the account screens end to end against the server data that AppTest sets up. Logging in
 * stores the server's user and session token, and wrong or empty input is refused. The
 * forgot-password flow checks username and email before allowing a reset, and changing the
 * password needs the current one. The account's password is held as MD5 hex, so expectations are
 * built with the local md5 helper.
 */
package my.com.galridex.customer

import android.view.View
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import my.com.galridex.customer.activities.ActivityChangePassword
import my.com.galridex.customer.activities.ActivityForgotPassword
import my.com.galridex.customer.activities.ActivityLogin
import my.com.galridex.customer.activities.ActivityMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.Host

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {
    @Test
    fun logInSendsHashedPasswordAndReachesHome() {
        val home = logIn()
        assertTrue(home is ActivityMain)
        // The user saved on the device must carry the username and the very token the server holds
        // for the account.
        assertEquals("station01", home.getStoredUser().username)
        assertEquals(account().getString("session_token"), home.getStoredUser().session_token)
    }

    @Test
    fun logInRefusesEmptyFieldsAndWrongPassword() {
        val login = open(ActivityLogin::class.java)
        // Both empty-field errors appear from a single click with no wait, so they are set before
        // any request.
        login.findViewById<View>(R.id.login_button).performClick()
        assertEquals("Please input your Username", login.findViewById<TextInputLayout>(R.id.username_layout).error)
        assertEquals("Please input your password", login.findViewById<TextInputLayout>(R.id.password_layout).error)

        type(login.findViewById(R.id.username_input), "station01")
        type(login.findViewById(R.id.password_input), "wrong")
        login.findViewById<View>(R.id.login_button).performClick()
        until { ShadowToast.getTextOfLatestToast() == "Invalid username or password" }
        // A refused login leaves the account's session_token empty.
        assertEquals("", account().getString("session_token"))
    }

    @Test
    fun forgotPasswordVerifiesThenResets() {
        val screen = open(ActivityForgotPassword::class.java)
        type(screen.findViewById(R.id.username_input), "station01")
        type(screen.findViewById(R.id.email_input), "wrong@example.com")
        screen.findViewById<View>(R.id.submit_button).performClick()
        until { screen.findViewById<TextInputLayout>(R.id.email_layout).error != null }
        // The second step, with the new-password fields, stays hidden while the email does not
        // match.
        assertEquals(View.GONE, screen.forgotInputs2.visibility)

        type(screen.findViewById(R.id.email_input), "station01@example.com")
        screen.findViewById<View>(R.id.submit_button).performClick()
        until { screen.forgotInputs2.visibility == View.VISIBLE }
        type(screen.findViewById(R.id.new_password_input), "fresh456")
        type(screen.findViewById(R.id.confirm_password_input), "fresh456")
        // Changing the email on the server between the steps shows the reset checks the email
        // again rather than relying on the first check. The reset is refused and the password
        // stays at its seeded hash.
        account().put("email", "moved@example.com")
        screen.findViewById<View>(R.id.reset_button).performClick()
        until { screen.findViewById<TextInputLayout>(R.id.new_password_layout).error != null }
        assertEquals(View.VISIBLE, screen.forgotInputs2.visibility)
        assertEquals(md5("station123"), account().getString("password"))

        account().put("email", "station01@example.com")
        screen.findViewById<View>(R.id.reset_button).performClick()
        // With the email restored the reset goes through, and the new password then logs in.
        until { account().getString("password") == md5("fresh456") }
        assertTrue(logIn(password = "fresh456") is ActivityMain)
    }

    @Test
    fun changePasswordNeedsTheCurrentOne() {
        logIn()
        val screen = open(ActivityChangePassword::class.java)
        type(screen.findViewById(R.id.old_password_input), "not it")
        type(screen.findViewById(R.id.new_password_change_input), "fresh456")
        type(screen.findViewById(R.id.confirm_password_change_input), "fresh456")
        screen.findViewById<View>(R.id.change_button).performClick()
        until { screen.findViewById<TextInputLayout>(R.id.old_password_layout).error != null }
        // A wrong current password leaves the stored hash unchanged.
        assertEquals(md5("station123"), account().getString("password"))

        type(screen.findViewById(R.id.old_password_input), "station123")
        screen.findViewById<View>(R.id.change_button).performClick()
        until { screen.findViewById<View>(R.id.change_password_success).visibility == View.VISIBLE }
        assertEquals(md5("fresh456"), account().getString("password"))
        // The device's saved user is updated to the new hash too, not only the server's account.
        assertEquals(md5("fresh456"), screen.getStoredUser().password)
    }

    /**
     * Lower-case hex, two digits per byte, the same as HandlerUtilities.md5: byte 0x0a becomes 0a.
     */
    private fun md5(text: String) =
        java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
