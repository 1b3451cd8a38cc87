package my.com.galridex.customer.fragments

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RadioGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.BaseActivity

/**
 * Bottom sheet that pre-fills up to five compartment dropdowns from compartmentList; product
 * inputs get click handlers only in single mode.
 */
class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {

    /**
     * Must be assigned before a radio button is checked; reading it uninitialized throws
     * UninitializedPropertyAccessException. Entries past the fifth are offered in each dropdown
     * but never pre-selected.
     */
    private lateinit var compartmentList: ArrayList<String>

    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var compartment_input_5: AutoCompleteTextView

    private lateinit var product_input_1: AutoCompleteTextView
    private lateinit var product_input_2: AutoCompleteTextView
    private lateinit var product_input_3: AutoCompleteTextView
    private lateinit var product_input_4: AutoCompleteTextView
    private lateinit var product_input_5: AutoCompleteTextView

    // Fills the compartment inputs for the chosen delivery mode; single mode also hooks the product inputs.
    private fun onRadioGroupChecked(group: RadioGroup, checkedId: Int) {
        // Any checkedId other than the two handled buttons does nothing, including no toast.
        when (checkedId) {
            R.id.radioButton_multi -> {
                // Each slot is filled only if the list reaches its index, so with 3 entries inputs
                // 1 to 3 get "list[0]" to "list[2]" and inputs 4 and 5 keep their previous adapter
                // and text.
                if (compartmentList.isNotEmpty()) {
                    // The cast throws ClassCastException if the fragment's context is not a
                    // BaseActivity, and requireContext throws if the fragment is detached.
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_1.setAdapter(adapter)
                    // Passing false to setText sets the value without filtering, so the dropdown
                    // does not pop open with filtered suggestions.
                    compartment_input_1.setText(compartmentList[0], false)
                }
                // Every input gets the full list, so any compartment can still be picked in any
                // slot; only the default differs per slot.
                if (compartmentList.size > 1) {
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_2.setAdapter(adapter)
                    compartment_input_2.setText(compartmentList[1], false)
                }
                if (compartmentList.size > 2) {
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_3.setAdapter(adapter)
                    compartment_input_3.setText(compartmentList[2], false)
                }
                if (compartmentList.size > 3) {
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_4.setAdapter(adapter)
                    compartment_input_4.setText(compartmentList[3], false)
                }
                if (compartmentList.size > 4) {
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_5.setAdapter(adapter)
                    compartment_input_5.setText(compartmentList[4], false)
                }
                // The toast is shown even when compartmentList is empty and nothing was filled.
                Toast.makeText(
                    context,
                    "Multi-product mode chosen, all compartments auto-filled",
                    Toast.LENGTH_LONG
                ).show()
            }
            R.id.radioButton_single -> {
                // The compartment filling here matches the multi branch; the two modes differ only
                // in the product listeners set below.
                if (compartmentList.isNotEmpty()) {
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_1.setAdapter(adapter)
                    compartment_input_1.setText(compartmentList[0], false)
                }
                if (compartmentList.size > 1) {
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_2.setAdapter(adapter)
                    compartment_input_2.setText(compartmentList[1], false)
                }
                if (compartmentList.size > 2) {
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_3.setAdapter(adapter)
                    compartment_input_3.setText(compartmentList[2], false)
                }
                if (compartmentList.size > 3) {
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_4.setAdapter(adapter)
                    compartment_input_4.setText(compartmentList[3], false)
                }
                if (compartmentList.size > 4) {
                    val adapter = ArrayAdapter(
                        requireContext() as BaseActivity,
                        R.layout.list_dropdown, compartmentList
                    )
                    compartment_input_5.setAdapter(adapter)
                    compartment_input_5.setText(compartmentList[4], false)
                }
                Toast.makeText(
                    context,
                    "Single-product mode chosen, all compartments auto-filled & product types set to same",
                    Toast.LENGTH_LONG
                ).show()
                // These listeners are attached on every single-mode selection and stay in place
                // after switching back to multi mode, because the multi branch never clears them.
                product_input_1.setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                    onProductClick1(parent, view, position, id)
                }
                product_input_2.setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                    onProductClick2(parent, view, position, id)
                }
                product_input_3.setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                    onProductClick3(parent, view, position, id)
                }
                product_input_4.setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                    onProductClick4(parent, view, position, id)
                }
                product_input_5.setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                    onProductClick5(parent, view, position, id)
                }
            }
        }
    }

}
