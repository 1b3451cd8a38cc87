/*
 * Binds the sample_layout layout, a LinearLayout root holding a MaterialCardView and six text
 * views. inflate builds the tree, attaches it only on request, and passes the LinearLayout to
 * bind. bind resolves all seven children by id in a fixed order and throws when the first one is
 * absent. Here cardView is a separate child found by its own id, unlike the list bindings where
 * the card is the root itself.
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

public final class SampleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child view found by the id card_view; it is never the root.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView createNewDelivery;

  @NonNull
  public final TextView dnNoOngoing;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView quantityOngoing;

  @NonNull
  public final TextView timeOngoing;

  @NonNull
  public final TextView todayOngoing;

  private SampleLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView createNewDelivery, @NonNull TextView dnNoOngoing,
      @NonNull TextView locationName, @NonNull TextView quantityOngoing,
      @NonNull TextView timeOngoing, @NonNull TextView todayOngoing) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.createNewDelivery = createNewDelivery;
    this.dnNoOngoing = dnNoOngoing;
    this.locationName = locationName;
    this.quantityOngoing = quantityOngoing;
    this.timeOngoing = timeOngoing;
    this.todayOngoing = todayOngoing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout is what gets bound; parent only influences layout
    // parameters.
    View root = inflater.inflate(R.layout.sample_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being searched at each step, so the error path reports the exact missing
    // view.
    int id;
    missingId: {
      // The root is not cast here; the card must be found among the root's descendants.
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Remaining lookups run in this order: create_new_delivery, dn_no_ongoing, location_name,
      // quantity_ongoing, time_ongoing, today_ongoing.
      id = R.id.create_new_delivery;
      TextView createNewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (createNewDelivery == null) {
        break missingId;
      }

      id = R.id.dn_no_ongoing;
      TextView dnNoOngoing = ViewBindings.findChildViewById(rootView, id);
      if (dnNoOngoing == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.quantity_ongoing;
      TextView quantityOngoing = ViewBindings.findChildViewById(rootView, id);
      if (quantityOngoing == null) {
        break missingId;
      }

      id = R.id.time_ongoing;
      TextView timeOngoing = ViewBindings.findChildViewById(rootView, id);
      if (timeOngoing == null) {
        break missingId;
      }

      id = R.id.today_ongoing;
      TextView todayOngoing = ViewBindings.findChildViewById(rootView, id);
      if (todayOngoing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new SampleLayoutBinding((LinearLayout) rootView, cardView, createNewDelivery,
          dnNoOngoing, locationName, quantityOngoing, timeOngoing, todayOngoing);
    }
    // Example: if card_view and create_new_delivery are found but dn_no_ongoing is not, the
    // message ends in id/dn_no_ongoing and the last four ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
