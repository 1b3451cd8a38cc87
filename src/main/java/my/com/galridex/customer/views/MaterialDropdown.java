/*
 * Inflates a text-input layout holding an auto-complete field into itself and sets it up at
 * construction from the android hint, text and enabled attributes. Afterwards callers drive both
 * inner views through setters that reach them via the binding.
 */
package my.com.galridex.customer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

import my.com.galridex.customer.R;
import my.com.galridex.customer.databinding.MaterialDropdownBinding;

/**
 * A labelled choice field (material_dropdown: a TextInputLayout holding a
 * MaterialAutoCompleteTextView) whose choices come from setDropdownList.
 */
public class MaterialDropdown extends LinearLayout {
    private final MaterialDropdownBinding binding;

    public MaterialDropdown(Context context) {
        this(context, null);
    }

    public MaterialDropdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Passing this as parent attaches the inflated views directly to this vertical
        // LinearLayout.
        binding = MaterialDropdownBinding.inflate(android.view.LayoutInflater.from(context), this);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaterialDropdown);
        binding.textInputLayout.setHint(attributes.getString(R.styleable.MaterialDropdown_android_hint));
        String text = attributes.getString(R.styleable.MaterialDropdown_android_text);
        // With no android:text the field is left untouched.
        if (text != null) {
            setText(text);
        }
        // Enabled unless the XML sets android:enabled to false.
        setEnable(attributes.getBoolean(R.styleable.MaterialDropdown_android_enabled, true));
        attributes.recycle();
    }

    public String getText() {
        return binding.autoCompleteTextView.getText().toString();
    }

    /** Shows the text without filtering the choices by it. */
    public void setText(String text) {
        binding.autoCompleteTextView.setText(text, false);
    }

    /** An empty or null message clears the error. */
    public void setError(String error) {
        binding.textInputLayout.setError(error == null || error.isEmpty() ? null : error);
    }

    public void setEnable(boolean enable) {
        // Both views are switched so the outline and the field agree.
        binding.textInputLayout.setEnabled(enable);
        binding.autoCompleteTextView.setEnabled(enable);
    }

    public void setDropdownList(ArrayList<String> list) {
        // Each call builds a fresh adapter, replacing earlier choices rather than adding to them;
        // rows use list_dropdown.
        binding.autoCompleteTextView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.list_dropdown, list));
    }
}
