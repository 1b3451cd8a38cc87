/*
 * Binds the dialog_autofill layout to typed fields: five section buttons inside a button row, a
 * section title, a noCopiesAvailable text view and a floating close button, all under a
 * RelativeLayout root. Callers get an instance from inflate or bind. bind checks the nine children
 * in declaration order, stops at the first missing one, and casts the root only after all have
 * been found.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import my.com.galridex.customer.R;

public final class DialogAutofillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five section buttons are separate fields, not a list. Each has its own ID and all five
   * must exist, so a layout with fewer buttons cannot be bound.
   */
  @NonNull
  public final MaterialButton btnSection1;

  @NonNull
  public final MaterialButton btnSection2;

  @NonNull
  public final MaterialButton btnSection3;

  @NonNull
  public final MaterialButton btnSection4;

  @NonNull
  public final MaterialButton btnSection5;

  /**
   * Uses the close_button ID like the other bindings, but here it is typed FloatingActionButton,
   * so the view under that ID in this layout must be one.
   */
  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final TextView noCopiesAvailable;

  @NonNull
  public final LinearLayout sectionButtonsLayout;

  @NonNull
  public final TextView sectionTitle;

  private DialogAutofillBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSection1, @NonNull MaterialButton btnSection2,
      @NonNull MaterialButton btnSection3, @NonNull MaterialButton btnSection4,
      @NonNull MaterialButton btnSection5, @NonNull FloatingActionButton closeButton,
      @NonNull TextView noCopiesAvailable, @NonNull LinearLayout sectionButtonsLayout,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.btnSection1 = btnSection1;
    this.btnSection2 = btnSection2;
    this.btnSection3 = btnSection3;
    this.btnSection4 = btnSection4;
    this.btnSection5 = btnSection5;
    this.closeButton = closeButton;
    this.noCopiesAvailable = noCopiesAvailable;
    this.sectionButtonsLayout = sectionButtonsLayout;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutofillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutofillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. With false, the root stays detached
    // while still sized for the given parent.
    View root = inflater.inflate(R.layout.dialog_autofill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutofillBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.btnSection1;
      // The ID is stored in id before each lookup, so a break leaves id naming the view that was
      // not found.
      MaterialButton btnSection1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSection1 == null) {
        break missingId;
      }

      id = R.id.btnSection2;
      MaterialButton btnSection2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSection2 == null) {
        break missingId;
      }

      id = R.id.btnSection3;
      MaterialButton btnSection3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSection3 == null) {
        break missingId;
      }

      id = R.id.btnSection4;
      MaterialButton btnSection4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSection4 == null) {
        break missingId;
      }

      id = R.id.btnSection5;
      MaterialButton btnSection5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSection5 == null) {
        break missingId;
      }

      id = R.id.close_button;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.no_copies_available;
      TextView noCopiesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noCopiesAvailable == null) {
        break missingId;
      }

      id = R.id.sectionButtonsLayout;
      LinearLayout sectionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // If any child is missing, this cast is never reached. A root that is not a RelativeLayout
      // throws ClassCastException only when all nine children exist.
      return new DialogAutofillBinding((RelativeLayout) rootView, btnSection1, btnSection2,
          btnSection3, btnSection4, btnSection5, closeButton, noCopiesAvailable,
          sectionButtonsLayout, sectionTitle);
    }
    // Example: if btnSection1 to btnSection4 are found but btnSection5 is not, id is still
    // R.id.btnSection5 and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
