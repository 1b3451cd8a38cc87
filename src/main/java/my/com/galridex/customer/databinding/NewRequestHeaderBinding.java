/*
 * Binds the new_request_header layout, a ScrollView whose descendants are six named views: two
 * MaterialEditText fields, two MaterialDropdown fields, a MaterialCardView and a GradientTextView.
 * inflate builds the tree without attaching it unless asked, then binds the inflated ScrollView.
 * bind looks up the six children in a fixed order and stops at the first one it cannot find.
 * Unlike the card list bindings, the root is cast only after every lookup succeeds.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.com.galridex.customer.R;
import my.com.galridex.customer.views.GradientTextView;
import my.com.galridex.customer.views.MaterialDropdown;
import my.com.galridex.customer.views.MaterialEditText;

public final class NewRequestHeaderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The custom view types are checked only by the assignment from findChildViewById, so a view of
   * another type under this id fails at bind time.
   */
  @NonNull
  public final MaterialEditText deliveryDate;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final GradientTextView detailsTitle;

  @NonNull
  public final MaterialEditText documentNumber;

  @NonNull
  public final MaterialDropdown trip;

  @NonNull
  public final MaterialDropdown vehicleNo;

  private NewRequestHeaderBinding(@NonNull ScrollView rootView,
      @NonNull MaterialEditText deliveryDate, @NonNull MaterialCardView detailsCard,
      @NonNull GradientTextView detailsTitle, @NonNull MaterialEditText documentNumber,
      @NonNull MaterialDropdown trip, @NonNull MaterialDropdown vehicleNo) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.detailsCard = detailsCard;
    this.detailsTitle = detailsTitle;
    this.documentNumber = documentNumber;
    this.trip = trip;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRequestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the ScrollView is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRequestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the ScrollView itself is returned and bound, never the
    // parent.
    View root = inflater.inflate(R.layout.new_request_header, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRequestHeaderBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first missing child.
    int id;
    missingId: {
      // Order of lookups: delivery_date, details_card, details_title, document_number, trip,
      // vehicle_no.
      id = R.id.delivery_date;
      MaterialEditText deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.details_card;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.details_title;
      GradientTextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.document_number;
      MaterialEditText documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.trip;
      MaterialDropdown trip = ViewBindings.findChildViewById(rootView, id);
      if (trip == null) {
        break missingId;
      }

      id = R.id.vehicle_no;
      MaterialDropdown vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a root of another type that still holds all six
      // children fails here with ClassCastException rather than with the missing-id error.
      return new NewRequestHeaderBinding((ScrollView) rootView, deliveryDate, detailsCard,
          detailsTitle, documentNumber, trip, vehicleNo);
    }
    // Example: with document_number present but trip missing, the message ends in id/trip, and
    // vehicle_no is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
