/*
 * Binds the list_selected_request_item layout to typed fields. It follows the same
 * inflate-then-bind path as the other card list bindings. The root card doubles as cardView. Four
 * children are resolved by id: three text views and the LinearLayout row1. bind fails fast on the
 * first of these that is absent, and later ids are never searched.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.com.galridex.customer.R;

public final class ListSelectedRequestItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not a separate view: bind fills this from the cast root, so it always equals getRoot().
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView consigneeNo;

  @NonNull
  public final TextView dnNo;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final TextView soNo;

  private ListSelectedRequestItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView consigneeNo, @NonNull TextView dnNo,
      @NonNull LinearLayout row1, @NonNull TextView soNo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.consigneeNo = consigneeNo;
    this.dnNo = dnNo;
    this.row1 = row1;
    this.soNo = soNo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectedRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectedRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the card itself is returned and bound even when a parent is
    // given.
    View root = inflater.inflate(R.layout.list_selected_request_item, parent, false);
    // Attaching by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectedRequestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must itself be a MaterialCardView, or the cast throws before any lookup runs.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookups run in a fixed order: consignee_no, dn_no, row_1, so_no. Each one reassigns id
      // before searching so that the error path can report it.
      id = R.id.consignee_no;
      TextView consigneeNo = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNo == null) {
        break missingId;
      }

      id = R.id.dn_no;
      TextView dnNo = ViewBindings.findChildViewById(rootView, id);
      if (dnNo == null) {
        break missingId;
      }

      // row1 is typed as a LinearLayout, so the view with this id must be one.
      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.so_no;
      TextView soNo = ViewBindings.findChildViewById(rootView, id);
      if (soNo == null) {
        break missingId;
      }

      return new ListSelectedRequestItemBinding((MaterialCardView) rootView, cardView, consigneeNo,
          dnNo, row1, soNo);
    }
    // Example: if dn_no is absent, the message ends in id/dn_no, and row_1 and so_no are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
