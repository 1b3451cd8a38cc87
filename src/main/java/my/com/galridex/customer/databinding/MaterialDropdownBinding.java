/*
 * Binds the material_dropdown layout, whose views are added directly into a parent supplied by the
 * caller instead of under a root of their own. inflate places the layout's views inside parent and
 * then binds parent. As a result, getRoot returns that parent and not any view from the layout.
 * bind needs both the auto-complete field and a TextInputLayout among the root's descendants.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import my.com.galridex.customer.R;

public final class MaterialDropdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextInputLayout textInputLayout;

  private MaterialDropdownBinding(@NonNull View rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextView,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With nothing to inflate into, a null parent is rejected with a NullPointerException whose
    // message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children.
    inflater.inflate(R.layout.material_dropdown, parent);
    // parent is bound, not the inflate result, so lookups search the views just added to it.
    return bind(parent);
  }

  @NonNull
  public static MaterialDropdownBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error path can name it.
    int id;
    missingId: {
      id = R.id.auto_complete_text_view;
      MaterialAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View can act as root.
      return new MaterialDropdownBinding(rootView, autoCompleteTextView, textInputLayout);
    }
    // Example: a missing text_input_layout yields a message ending in id/text_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
