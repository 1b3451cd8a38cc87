package my.com.galridex.customer.fragments

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.com.galridex.customer.R

/**
 * Five compartment and product sections share one product choice. Choosing a product in any
 * section overwrites the product in all the others, while compartments stay per section.
 */
class BottomFragmentNewDeliveryv3 : BottomSheetDialogFragment() {

    // UI Elements
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Like the lateinit fields below, toolbar throws if any setup method here runs before it is
     * assigned.
     */
    private lateinit var toolbar: Toolbar

    // Section 1 Elements
    private lateinit var compartment_input_1: AutoCompleteTextView
    private lateinit var product_input_1: AutoCompleteTextView

    // Section 2 Elements
    private lateinit var compartment_input_2: AutoCompleteTextView
    private lateinit var product_input_2: AutoCompleteTextView

    // Section 3 Elements
    private lateinit var compartment_input_3: AutoCompleteTextView
    private lateinit var product_input_3: AutoCompleteTextView

    // Section 4 Elements
    private lateinit var compartment_input_4: AutoCompleteTextView
    private lateinit var product_input_4: AutoCompleteTextView

    // Section 5 Elements
    private lateinit var compartment_input_5: AutoCompleteTextView
    private lateinit var product_input_5: AutoCompleteTextView

    /**
     * Only a pick from the dropdown list spreads to the other sections. Typed text, or a field
     * emptied with its clear icon, stays in that one section.
     */
    private fun setupDropdowns() {
        // Add listeners for each product input; a selection in one section is copied to all others
        product_input_1.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_1.text.toString()
            // Passing false as the second argument sets the text without filtering, so the copied
            // value does not pop open this field's own dropdown.
            product_input_2.setText(selectedProduct, false)
            product_input_3.setText(selectedProduct, false)
            product_input_4.setText(selectedProduct, false)
            product_input_5.setText(selectedProduct, false)
            // The toast is shown even when every field already held this product.
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
        product_input_2.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_2.text.toString()
            product_input_1.setText(selectedProduct, false)
            product_input_3.setText(selectedProduct, false)
            product_input_4.setText(selectedProduct, false)
            product_input_5.setText(selectedProduct, false)
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
        product_input_3.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_3.text.toString()
            product_input_1.setText(selectedProduct, false)
            product_input_2.setText(selectedProduct, false)
            product_input_4.setText(selectedProduct, false)
            product_input_5.setText(selectedProduct, false)
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
        product_input_4.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_4.text.toString()
            product_input_1.setText(selectedProduct, false)
            product_input_2.setText(selectedProduct, false)
            product_input_3.setText(selectedProduct, false)
            product_input_5.setText(selectedProduct, false)
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
        product_input_5.setOnItemClickListener { parent, view, position, id ->
            val selectedProduct = product_input_5.text.toString()
            product_input_1.setText(selectedProduct, false)
            product_input_2.setText(selectedProduct, false)
            product_input_3.setText(selectedProduct, false)
            product_input_4.setText(selectedProduct, false)
            Toast.makeText(context, "All Product Types set to $selectedProduct", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every view looked up here must exist in the inflated layout, because findViewById returns
     * null for a missing id and the call on the result then throws.
     */
    private fun setupClickListeners(view: View) {
        // Compartment clear listeners
        view.findViewById<ImageView>(R.id.clear_compartment_input_1).setOnClickListener {
            // Clearing one compartment leaves the matching product and every other section
            // unchanged.
            compartment_input_1.setText(null)
        }
        view.findViewById<ImageView>(R.id.clear_compartment_input_2).setOnClickListener {
            compartment_input_2.setText(null)
        }
        view.findViewById<ImageView>(R.id.clear_compartment_input_3).setOnClickListener {
            compartment_input_3.setText(null)
        }
        view.findViewById<ImageView>(R.id.clear_compartment_input_4).setOnClickListener {
            compartment_input_4.setText(null)
        }
        view.findViewById<ImageView>(R.id.clear_compartment_input_5).setOnClickListener {
            compartment_input_5.setText(null)
        }

        // Product clear listeners
        view.findViewById<ImageView>(R.id.clear_product_input_1).setOnClickListener {
            // Clearing one product does not clear the other sections, even though picking a
            // product had filled them all.
            product_input_1.setText(null)
        }
        view.findViewById<ImageView>(R.id.clear_product_input_2).setOnClickListener {
            product_input_2.setText(null)
        }
        view.findViewById<ImageView>(R.id.clear_product_input_3).setOnClickListener {
            product_input_3.setText(null)
        }
        view.findViewById<ImageView>(R.id.clear_product_input_4).setOnClickListener {
            product_input_4.setText(null)
        }
        view.findViewById<ImageView>(R.id.clear_product_input_5).setOnClickListener {
            product_input_5.setText(null)
        }

        // Auto-Fill listeners
        view.findViewById<Button>(R.id.auto_fill_section_1).setOnClickListener { showAutoFillDialog("Section 1") }
        view.findViewById<Button>(R.id.auto_fill_section_2).setOnClickListener { showAutoFillDialog("Section 2") }
        view.findViewById<Button>(R.id.auto_fill_section_3).setOnClickListener { showAutoFillDialog("Section 3") }
        view.findViewById<Button>(R.id.auto_fill_section_4).setOnClickListener { showAutoFillDialog("Section 4") }
        view.findViewById<Button>(R.id.auto_fill_section_5).setOnClickListener { showAutoFillDialog("Section 5") }

        // Create and bind the submit button
        val submitButton = view.findViewById<Button>(R.id.button_submit_cds)
        // Submitting does not check first whether any section is still empty.
        submitButton.setOnClickListener {
            createNewDelivery()
        }
    }

    /**
     * The navigation icon closes the sheet by hiding it through the behavior, so
     * bottomSheetBehavior must be initialised before the icon can be tapped.
     */
    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener {
            // STATE_HIDDEN only takes effect when the behavior allows hiding, and a bottom sheet
            // dialog normally dismisses once the sheet is hidden.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
