package my.com.galridex.customer.fragments

import android.app.Dialog
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText

// Delivery bottom sheet. The section auto-fill handlers copy the SAP order and
// DN numbers from one section's inputs into the other sections' inputs, then
// close the dialog.
class BottomFragmentNewDeliveryv3: BottomSheetDialogFragment() {

    /**
     * These inputs must be bound before any auto-fill runs; touching one while unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var so_no_input_1: TextInputEditText
    private lateinit var so_no_input_2: TextInputEditText
    private lateinit var so_no_input_3: TextInputEditText
    private lateinit var so_no_input_4: TextInputEditText
    private lateinit var so_no_input_5: TextInputEditText
    private lateinit var dn_no_input_1: TextInputEditText
    private lateinit var dn_no_input_2: TextInputEditText
    private lateinit var dn_no_input_3: TextInputEditText
    private lateinit var dn_no_input_4: TextInputEditText
    private lateinit var dn_no_input_5: TextInputEditText

    companion object {
        /**
         * sectionName names the target section, the one being filled; the source is fixed to
         * Section 2. Any other string, including "Section 2" itself, matches no branch, so nothing
         * is copied, the dialog stays open and no toast appears.
         */
        private fun autoFillFromSection2(sectionName: String, fragment: BottomFragmentNewDeliveryv3, dialog: Dialog, view: View) {
            when (sectionName) {
                "Section 1" -> {
                    // Each target gets a String snapshot of the source text, so later edits to
                    // Section 2 do not flow into the copied fields. An empty source clears the
                    // target.
                    fragment.so_no_input_1.setText(fragment.so_no_input_2.text.toString())
                    fragment.dn_no_input_1.setText(fragment.dn_no_input_2.text.toString())
                    // Dismiss runs only after both fields are set, so the sheet never closes with
                    // only one of the two numbers copied.
                    dialog.dismiss()
                    // The toast uses the fragment's context, which is null once the fragment is
                    // detached; it is shown after the dismiss, so it outlives the dialog.
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 2", Toast.LENGTH_SHORT).show()
                }
                "Section 3" -> {
                    fragment.so_no_input_3.setText(fragment.so_no_input_2.text.toString())
                    fragment.dn_no_input_3.setText(fragment.dn_no_input_2.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 2", Toast.LENGTH_SHORT).show()
                }
                "Section 4" -> {
                    fragment.so_no_input_4.setText(fragment.so_no_input_2.text.toString())
                    fragment.dn_no_input_4.setText(fragment.dn_no_input_2.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 2", Toast.LENGTH_SHORT).show()
                }
                "Section 5" -> {
                    fragment.so_no_input_5.setText(fragment.so_no_input_2.text.toString())
                    fragment.dn_no_input_5.setText(fragment.dn_no_input_2.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 2", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Same rules as the Section 2 variant with Section 3 as the source: targets are Sections
         * 1, 2, 4 and 5, and any other name does nothing.
         */
        private fun autoFillFromSection3(sectionName: String, fragment: BottomFragmentNewDeliveryv3, dialog: Dialog, view: View) {
            when (sectionName) {
                "Section 1" -> {
                    fragment.so_no_input_1.setText(fragment.so_no_input_3.text.toString())
                    fragment.dn_no_input_1.setText(fragment.dn_no_input_3.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 3", Toast.LENGTH_SHORT).show()
                }
                "Section 2" -> {
                    fragment.so_no_input_2.setText(fragment.so_no_input_3.text.toString())
                    fragment.dn_no_input_2.setText(fragment.dn_no_input_3.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 3", Toast.LENGTH_SHORT).show()
                }
                "Section 4" -> {
                    fragment.so_no_input_4.setText(fragment.so_no_input_3.text.toString())
                    fragment.dn_no_input_4.setText(fragment.dn_no_input_3.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 3", Toast.LENGTH_SHORT).show()
                }
                "Section 5" -> {
                    fragment.so_no_input_5.setText(fragment.so_no_input_3.text.toString())
                    fragment.dn_no_input_5.setText(fragment.dn_no_input_3.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 3", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Section 4 is the source here; a "Section 4" target is not handled, so copying a section
         * onto itself never dismisses the dialog.
         */
        private fun autoFillFromSection4(sectionName: String, fragment: BottomFragmentNewDeliveryv3, dialog: Dialog, view: View) {
            when (sectionName) {
                "Section 1" -> {
                    fragment.so_no_input_1.setText(fragment.so_no_input_4.text.toString())
                    fragment.dn_no_input_1.setText(fragment.dn_no_input_4.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 4", Toast.LENGTH_SHORT).show()
                }
                "Section 2" -> {
                    fragment.so_no_input_2.setText(fragment.so_no_input_4.text.toString())
                    fragment.dn_no_input_2.setText(fragment.dn_no_input_4.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 4", Toast.LENGTH_SHORT).show()
                }
                "Section 3" -> {
                    fragment.so_no_input_3.setText(fragment.so_no_input_4.text.toString())
                    fragment.dn_no_input_3.setText(fragment.dn_no_input_4.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 4", Toast.LENGTH_SHORT).show()
                }
                "Section 5" -> {
                    // Order matters only between sections: filling Section 5 from 4 and then 4
                    // from 3 leaves Section 5 with the older Section 4 values.
                    fragment.so_no_input_5.setText(fragment.so_no_input_4.text.toString())
                    fragment.dn_no_input_5.setText(fragment.dn_no_input_4.text.toString())
                    dialog.dismiss()
                    Toast.makeText(fragment.context, "Autofilled SAP DN No. & SAP Order No. from Section 4", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
