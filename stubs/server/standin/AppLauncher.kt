// The start command's launcher (README: `mvn -q test -Dtest=AppLauncher`): starts the stand-in
// server, launches the app on Robolectric as Android's launcher does, lets it run and prints each
// screen it comes to. With -Dlogin=user:password it then logs in on the login screen and prints the
// screen that follows.
package standin

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import my.com.galridex.customer.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val server = ApiServer().start()
        try {
            var screen: Activity = Host.launch()
            println(Host.describe(screen))
            while (true) screen = Host.run() ?: break
            println(Host.describe(screen))
            val login = System.getProperty("login") ?: return
            screen.findViewById<EditText>(R.id.username_input).setText(login.substringBefore(':'))
            screen.findViewById<EditText>(R.id.password_input).setText(login.substringAfter(':'))
            // performClick calls the listener directly, without the touch events a real tap sends.
            screen.findViewById<Button>(R.id.login_button).performClick()
            screen = Host.run() ?: screen
            Host.run(3000)
            println(Host.describe(screen))
        } finally {
            server.stop()
        }
    }
}
