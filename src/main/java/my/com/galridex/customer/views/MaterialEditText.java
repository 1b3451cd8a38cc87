/*
 * Inflates a text-input layout holding an edit field into itself and exposes its text as a String.
 * Once setDateFormatString has run, the field ignores typing and a tap opens a date picker seeded
 * from the field's text. The picked date is written back through the same format, and the
 * dateFormat field ties those steps together.
 */
package my.com.galridex.customer.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import my.com.galridex.customer.R;
import my.com.galridex.customer.databinding.MaterialEditTextBinding;

/**
 * A labelled text field (material_edit_text: a TextInputLayout holding a TextInputEditText) whose
 * text is read and written as a String. After setDateFormatString the field is picked from a
 * calendar and holds the date in that format.
 */
public class MaterialEditText extends LinearLayout {
    private final MaterialEditTextBinding binding;
    /**
     * Null until setDateFormatString runs; showDatePicker is reachable only after that, since the
     * click listener is attached there too.
     */
    private SimpleDateFormat dateFormat;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = MaterialEditTextBinding.inflate(android.view.LayoutInflater.from(context), this);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText);
        binding.textInputLayout.setHint(attributes.getString(R.styleable.MaterialEditText_android_hint));
        attributes.recycle();
    }

    public String getText() {
        Editable text = binding.textInputEditText.getText();
        // The edit field's getText can be null, which is returned as an empty string.
        return text == null ? "" : text.toString();
    }

    public void setText(String text) {
        binding.textInputEditText.setText(text);
    }

    /** An empty or null message clears the error. */
    public void setError(String error) {
        binding.textInputLayout.setError(error == null || error.isEmpty() ? null : error);
    }

    public void setEnable(boolean enable) {
        binding.textInputLayout.setEnabled(enable);
        binding.textInputEditText.setEnabled(enable);
    }

    /** The field stops taking typing; a tap opens a calendar at its current date. */
    public void setDateFormatString(String format) {
        dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // Unfocusable, the field gets no keyboard, and the tap goes to the click listener.
        binding.textInputEditText.setFocusable(false);
        binding.textInputEditText.setOnClickListener(view -> showDatePicker());
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(getText()));
        } catch (ParseException e) {
            // An empty or unreadable field opens at today.
        }
        // DatePickerDialog and Calendar both count months from 0, so values move between them
        // unchanged, December being 11 in each.
        new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            // The new text goes through setText, so any doOnTextChange actions also see it;
            // setError then clears a stale complaint.
            setText(dateFormat.format(picked.getTime()));
            setError(null);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Each call adds another watcher, so earlier actions keep running; only onTextChanged is
     * forwarded, with its four arguments unchanged.
     */
    public void doOnTextChange(Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> action) {
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                action.invoke(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
