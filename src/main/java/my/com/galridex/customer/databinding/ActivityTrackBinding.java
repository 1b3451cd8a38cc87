/*
 * Binds the views of R.layout.activity_track, whose root is a FrameLayout, to typed fields for the
 * screen's text views, a floating action button and a card. Both inflate overloads end in bind,
 * which looks up each child in a fixed order and builds the object only when every one is found.
 * One field, trackLayout, is the root itself rather than a child. A missing view stops binding
 * with a NullPointerException naming its resource id.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import my.com.galridex.customer.R;

/**
 * All fields are final and set once by the private constructor, which only bind reaches, so a
 * caller never sees a null view.
 */
public final class ActivityTrackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView docNo;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView etaCount;

  @NonNull
  public final TextView etaTime;

  @NonNull
  public final FloatingActionButton homeButton;

  /**
   * Holds the same object as rootView and getRoot, because bind fills it by casting the root
   * instead of searching for it.
   */
  @NonNull
  public final FrameLayout trackLayout;

  @NonNull
  public final MaterialCardView trackVehicleCard;

  @NonNull
  public final TextView vehicleNo;

  /**
   * Stores the nine looked-up or cast views plus the root; no checks happen here.
   */
  private ActivityTrackBinding(@NonNull FrameLayout rootView, @NonNull TextView deliveryDate,
      @NonNull TextView docNo, @NonNull TextView driverName, @NonNull TextView etaCount,
      @NonNull TextView etaTime, @NonNull FloatingActionButton homeButton,
      @NonNull FrameLayout trackLayout, @NonNull MaterialCardView trackVehicleCard,
      @NonNull TextView vehicleNo) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.docNo = docNo;
    this.driverName = driverName;
    this.etaCount = etaCount;
    this.etaTime = etaTime;
    this.homeButton = homeButton;
    this.trackLayout = trackLayout;
    this.trackVehicleCard = trackVehicleCard;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is left to the next step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw, with id still
    // naming the view that was missing.
    missingId: {
      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.doc_no;
      TextView docNo = ViewBindings.findChildViewById(rootView, id);
      if (docNo == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.eta_count;
      TextView etaCount = ViewBindings.findChildViewById(rootView, id);
      if (etaCount == null) {
        break missingId;
      }

      id = R.id.eta_time;
      TextView etaTime = ViewBindings.findChildViewById(rootView, id);
      if (etaTime == null) {
        break missingId;
      }

      id = R.id.home_button;
      FloatingActionButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      // No lookup and no break here: the root is reused and cast, and a root that is not a
      // FrameLayout throws ClassCastException before the remaining lookups run.
      FrameLayout trackLayout = (FrameLayout) rootView;

      id = R.id.track_vehicle_card;
      MaterialCardView trackVehicleCard = ViewBindings.findChildViewById(rootView, id);
      if (trackVehicleCard == null) {
        break missingId;
      }

      id = R.id.vehicle_no;
      TextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // rootView and trackLayout receive the same object, so code holding either one refers to a
      // single view.
      return new ActivityTrackBinding((FrameLayout) rootView, deliveryDate, docNo, driverName,
          etaCount, etaTime, homeButton, trackLayout, trackVehicleCard, vehicleNo);
    }
    // getResourceName turns the id into its full name, for example
    // my.com.galridex.customer:id/eta_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
