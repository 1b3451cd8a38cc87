/*
 * Binds the material_edit_text layout, whose views are inflated straight into a caller-supplied
 * parent. inflate adds the layout's views to parent and then binds parent, so getRoot returns that
 * parent. bind resolves the TextInputEditText first and then its TextInputLayout. It throws on the
 * first of the two that it does not find.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.galridex.customer.R;

public final class MaterialEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private MaterialEditTextBinding(@NonNull View rootView,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required even though it is annotated non-null; a null one stops here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches to parent, placing the layout's views under it.
    inflater.inflate(R.layout.material_edit_text, parent);
    // Binding parent means the two lookups search among the children just added.
    return bind(parent);
  }

  @NonNull
  public static MaterialEditTextBinding bind(@NonNull View rootView) {
    // Holds whichever id is currently being searched, for use in the error message.
    int id;
    missingId: {
      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View type.
      return new MaterialEditTextBinding(rootView, textInputEditText, textInputLayout);
    }
    // Example: if text_input_edit_text is absent, the message ends in id/text_input_edit_text, and
    // the layout lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
