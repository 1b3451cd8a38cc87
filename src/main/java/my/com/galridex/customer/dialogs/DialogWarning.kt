/*
 * Shows a warning dialog, styled by its own theme overlay and titled "Warning", whose message is
 * the constructor's errorString. It reuses the generic dialog layout and its message view. It
 * passes onClickListener straight to the positive button and makes the negative button a plain
 * dismiss. onStart stops taps outside from closing it, and a restored instance closes itself in
 * onCreate.
 */
package my.com.galridex.customer.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import my.com.galridex.customer.R

class DialogWarning(private val errorString: String = "", private val positiveButtonText: String = "", private val negativeButtonText: String? = null, private val onClickListener: DialogInterface.OnClickListener? = null): DialogFragment() {

    private lateinit var ctx: Context
    private lateinit var activity: Activity
    private lateinit var errorText: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The constructor's values are not saved, so a dialog restored after a configuration change
        // or process restart closes itself.
        if (savedInstanceState != null) { showsDialog = false; dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ctx = requireContext()
        activity = requireActivity()
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.dialog_generic, null)

        val dialogBuilder = MaterialAlertDialogBuilder(ctx, R.style.ThemeOverlay_minsoon_customer_AlertDialog_Warning)
        dialogBuilder.setTitle("Warning")

        errorText = view.findViewById(R.id.message)
        errorText.text = errorString

        // The caller's listener, which may be null, runs on the positive button; the dialog closes
        // after either button is pressed.
        dialogBuilder.setPositiveButton(positiveButtonText, onClickListener)
        dialogBuilder.setNegativeButton(negativeButtonText) {
            dialog, _ -> dialog.dismiss()
        }

        dialogBuilder.setView(view)

        return dialogBuilder.create()
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because onCreateDialog returns the builder's AlertDialog.
        val d = dialog as AlertDialog
        d.setCanceledOnTouchOutside(false)
    }

    companion object {
        const val TAG = "dialog_generic"
    }
}
