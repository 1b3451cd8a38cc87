/*
 * Shows a Material alert dialog with a caller-given title, message and one or two buttons, all
 * taken from the constructor. onCreateDialog puts the message into the inflated layout and wires
 * each button either to the caller's listener or to a plain dismiss. onStart stops taps outside
 * from closing it, and a restored instance dismisses itself in onCreate.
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

class DialogGeneric(private val title: String = "", private val contentString: String = "", private val positiveButtonText: String = "", private val positiveOnClickListener: DialogInterface.OnClickListener? = null, private val negativeButtonText: String? = null, private val negativeOnClickListener: DialogInterface.OnClickListener? = null): DialogFragment() {

    private lateinit var ctx: Context
    private lateinit var activity: Activity
    private lateinit var contentText: TextView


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

        val dialogBuilder = MaterialAlertDialogBuilder(ctx, R.style.ThemeOverlay_App_AlertDialog)
        dialogBuilder.setTitle(title)

        contentText = view.findViewById(R.id.message)
        contentText.text = contentString

        // Without a listener, the positive button still gets a handler that dismisses the dialog.
        if(positiveOnClickListener != null) {
            dialogBuilder.setPositiveButton(positiveButtonText, positiveOnClickListener)
        }
        else {
            dialogBuilder.setPositiveButton(positiveButtonText) {
                    dialog, _ -> dialog.dismiss()
            }
        }

        // A null or empty negativeButtonText leaves the dialog with only the positive button.
        if(!negativeButtonText.isNullOrEmpty()) {
            if(negativeOnClickListener != null) {
                dialogBuilder.setNegativeButton(negativeButtonText, negativeOnClickListener)
            }
            else {
                dialogBuilder.setNegativeButton(negativeButtonText) {
                        dialog, _ -> dialog.dismiss()
                }
            }
        }

        dialogBuilder.setView(view)

        return dialogBuilder.create()
    }

    override fun onStart() {
        super.onStart()
        // Outside taps no longer close the dialog, but the back key still can, since cancelable is
        // left unchanged.
        val d = dialog as AlertDialog
        d.setCanceledOnTouchOutside(false)
    }

    companion object {
        const val TAG = "Dialog Generic"
    }
}
