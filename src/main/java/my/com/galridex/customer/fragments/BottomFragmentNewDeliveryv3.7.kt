package my.com.galridex.customer.fragments

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import my.com.galridex.customer.R

class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment(){

    // Components...
    private lateinit var section_1: MaterialCardView
    private lateinit var section_2: MaterialCardView
    private lateinit var section_3: MaterialCardView
    private lateinit var section_4: MaterialCardView
    private lateinit var section_5: MaterialCardView
    
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_input_5: TextInputEditText

    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_input_5: TextInputEditText

    /**
     * Show a dialog that displays buttons listing the sections that can be auto-filled
     */
    private fun showAutoFillDialog(sectionName: String) {

        // A new dialog is built on every call, and listeners capture this dialog and sectionName.
        // Earlier dialogs are not reused.
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_autofill)


        // Access the views within your dialog layout
        val btnSection1 = dialog.findViewById<MaterialButton>(R.id.btnSection1)
        val btnSection2 = dialog.findViewById<MaterialButton>(R.id.btnSection2)
        val btnSection3 = dialog.findViewById<MaterialButton>(R.id.btnSection3)
        val btnSection4 = dialog.findViewById<MaterialButton>(R.id.btnSection4)
        val btnSection5 = dialog.findViewById<MaterialButton>(R.id.btnSection5)
        val closeBtn = dialog.findViewById<FloatingActionButton>(R.id.close_button)
        val noCopiesAvailable = dialog.findViewById<TextView>(R.id.no_copies_available)


        /** Show the Auto-fill button(s) depending on the
         *  1. Section that is visible
         *  2. Section with no empty values to help perform auto-fill
         * */
        if(section_1.visibility == View.VISIBLE && dn_no_input_1.text.toString() != "" && so_no_input_1.text.toString() != ""){
            btnSection1.isVisible = true
            btnSection2.visibility = View.GONE
            btnSection3.visibility = View.GONE
            btnSection4.visibility = View.GONE
            btnSection5.visibility = View.GONE
            if(sectionName == "Section 1"){
                btnSection1.visibility = View.GONE
            }
        }

        if(section_2.visibility == View.VISIBLE && dn_no_input_2.text.toString() != "" && so_no_input_2.text.toString() != ""){
            btnSection1.isVisible = true
            btnSection2.isVisible = true
            btnSection3.visibility = View.GONE
            btnSection4.visibility = View.GONE
            btnSection5.visibility = View.GONE
            if(sectionName == "Section 2"){
                btnSection2.visibility = View.GONE
            }
        }

        if(section_3.visibility == View.VISIBLE && dn_no_input_3.text.toString() != "" && so_no_input_3.text.toString() != ""){
            btnSection1.isVisible = true
            btnSection2.isVisible = true
            btnSection3.isVisible = true
            btnSection4.visibility = View.GONE
            btnSection5.visibility = View.GONE
            if(sectionName == "Section 3"){
                btnSection3.visibility = View.GONE
            }
        }

        // Each section's check sets the visibility of every button at or below its own number, so
        // a later passing section overrides an earlier one. With sections 1 to 4 filled and
        // section 5 hidden, only the section 4 check ends up deciding buttons 1 to 4.
        if(section_4.visibility == View.VISIBLE && dn_no_input_4.text.toString() != "" && so_no_input_4.text.toString() != ""){
            btnSection1.isVisible = true
            btnSection2.isVisible = true
            btnSection3.isVisible = true
            btnSection4.isVisible = true
            btnSection5.visibility = View.GONE
            if(sectionName == "Section 4"){
                btnSection4.visibility = View.GONE
            }
        }

        if(section_5.visibility == View.VISIBLE && dn_no_input_5.text.toString() != "" && so_no_input_5.text.toString() != ""){
            btnSection1.isVisible = true
            btnSection2.isVisible = true
            btnSection3.isVisible = true
            btnSection4.isVisible = true
            btnSection5.isVisible = true
            if(sectionName == "Section 5"){
                btnSection5.visibility = View.GONE
            }
        }

        /** Hide the Auto-fill button(s) if the sections DN & SO No. is empty.
         * */
        if(dn_no_input_1.text.toString() == "" && so_no_input_1.text.toString() == ""){
            btnSection1.visibility = View.GONE
        }
        if(dn_no_input_2.text.toString() == "" && so_no_input_2.text.toString() == ""){
            btnSection2.visibility = View.GONE
        }
        if(dn_no_input_3.text.toString() == "" && so_no_input_3.text.toString() == ""){
            btnSection3.visibility = View.GONE
        }
        if(dn_no_input_4.text.toString() == "" && so_no_input_4.text.toString() == ""){
            btnSection4.visibility = View.GONE
        }
        if(dn_no_input_5.text.toString() == "" && so_no_input_5.text.toString() == ""){
            btnSection5.visibility = View.GONE
        }

        /** Show a TextView if the Auto-fill buttons are not displayed.
         * ie: If there are no proper copies that can be used for auto-fill purposes.
         * */
        if(btnSection1.visibility == Button.GONE
            && btnSection2.visibility == Button.GONE
            && btnSection3.visibility == Button.GONE
            && btnSection4.visibility == Button.GONE
            && btnSection5.visibility == Button.GONE )
        { noCopiesAvailable.visibility = View.VISIBLE }

        // The when has no "Section 1" branch, so this button does nothing when the dialog was
        // opened for section 1. It is hidden in that case, because the section 1 check always runs
        // before the others and hides it.
        btnSection1.setOnClickListener { view ->
            // Handle button click in the dialog
            when(sectionName){
                "Section 2" -> {

                    // Copies the current text of section 1 at click time, not at the time the
                    // dialog opened, so edits made in between are picked up.
                    so_no_input_2.setText(so_no_input_1.text.toString())
                    dn_no_input_2.setText(dn_no_input_1.text.toString())
                    // Dismisses before the toast, so the toast still shows on the fragment's
                    // context after the dialog has closed.
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 1", LENGTH_SHORT).show()

                }

                "Section 3" -> {

                    so_no_input_3.setText(so_no_input_1.text.toString())
                    dn_no_input_3.setText(dn_no_input_1.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 1", LENGTH_SHORT).show()
                }

                "Section 4" -> {

                    so_no_input_4.setText(so_no_input_1.text.toString())
                    dn_no_input_4.setText(dn_no_input_1.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 1", LENGTH_SHORT).show()

                }

                "Section 5" -> {

                    so_no_input_5.setText(so_no_input_1.text.toString())
                    dn_no_input_5.setText(dn_no_input_1.text.toString())
                    dialog.dismiss()
                    Toast.makeText(context, "Autofilled SAP DN No. & SAP Order No. from Section 1", LENGTH_SHORT).show()

                }
            }

        }

        // Buttons 2 to 5 hand the fragment, dialog and clicked view to separate handlers. The
        // target section is still picked from sectionName, as it is for button 1.
        btnSection2.setOnClickListener{ view ->
            onAutoFillButton2(sectionName, this, dialog, view)
        }

        btnSection3.setOnClickListener{ view ->
            onAutoFillButton3(sectionName, this, dialog, view)
        }

        btnSection4.setOnClickListener{ view ->
            onAutoFillButton4(sectionName, this, dialog, view)
        }

        btnSection5.setOnClickListener { view ->
            onAutoFillButton5(sectionName, this, dialog, view)
        }

        closeBtn.setOnClickListener { view ->
            onCloseAutoFillDialog(dialog, view)
        }

        // Dismissing an unshown dialog has no effect, so this call changes nothing before show.
        dialog.dismiss()
        dialog.show()
    }

}
