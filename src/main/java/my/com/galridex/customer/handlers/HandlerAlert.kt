package my.com.galridex.customer.handlers

import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import my.com.galridex.customer.activities.BaseActivity

class HandlerAlert(var ctx: BaseActivity, var activity: BaseActivity) {

    // SHOW SPECIFIED TEXT AS TOAST
    fun setToast(textToDisplay: String) {
        val toast = Toast.makeText(ctx, textToDisplay, Toast.LENGTH_SHORT)
        toast.show()
    }

    // SHOW SPECIFIED TEXTS AND FUNCTION TO CLOSE AS SNACKBAR
    fun setSnackbar(
        parentView: View, anchorView: View, textToDisplay: String,
        listener: View.OnClickListener? = null
    ): Snackbar {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed, so the returned instance is
        // the caller's handle to close it.
        val snackbar = Snackbar.make(parentView, textToDisplay, Snackbar.LENGTH_INDEFINITE)
        snackbar.anchorView = anchorView
        // A supplied listener replaces the default dismiss, so it must dismiss the bar itself.
        snackbar.setAction(
            "CLOSE",
            listener ?: View.OnClickListener {
                // Default behavior if no listener is provided
                snackbar.dismiss()
            }
        )
        snackbar.show()
        return snackbar
    }
}
