/*
 * Binds the list_arrived_details layout, whose root is a MaterialCardView, to typed fields.
 * inflate creates the views and bind resolves seven required children by id before calling the
 * private constructor. cardView is not a child but the root itself, so it and rootView refer to
 * the same object. Any missing child stops bind with an exception naming that id, so a returned
 * binding has no null fields.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import my.com.galridex.customer.R;

public final class ListArrivedDetailsBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView arrivedAt;

  /**
   * Same object as rootView, because bind takes it from the root rather than by a lookup.
   */
  public final MaterialCardView cardView;

  public final TextView carplateNoArrived;

  public final ImageView doneCheck;

  public final TextView doneMessage;

  public final TextView driverName;

  public final FloatingActionButton startOffloading;

  public final TextView timeArrived;

  /**
   * Private, so callers must go through bind, which guarantees every argument is non-null.
   */
  private ListArrivedDetailsBinding(MaterialCardView rootView, TextView arrivedAt,
      MaterialCardView cardView, TextView carplateNoArrived, ImageView doneCheck,
      TextView doneMessage, TextView driverName, FloatingActionButton startOffloading,
      TextView timeArrived) {
    this.rootView = rootView;
    this.arrivedAt = arrivedAt;
    this.cardView = cardView;
    this.carplateNoArrived = carplateNoArrived;
    this.doneCheck = doneCheck;
    this.doneMessage = doneMessage;
    this.driverName = driverName;
    this.startOffloading = startOffloading;
    this.timeArrived = timeArrived;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListArrivedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListArrivedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false only lets the inflater derive layout params. The actual add
    // happens below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_arrived_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListArrivedDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the code after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.arrived_at;
      TextView arrivedAt = ViewBindings.findChildViewById(rootView, id);
      if (arrivedAt == null) {
        break missingId;
      }

      // Taken by casting the root instead of searching, so there is no null check and id keeps its
      // previous value. A root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.carplate_no_arrived;
      TextView carplateNoArrived = ViewBindings.findChildViewById(rootView, id);
      if (carplateNoArrived == null) {
        break missingId;
      }

      id = R.id.done_check;
      ImageView doneCheck = ViewBindings.findChildViewById(rootView, id);
      if (doneCheck == null) {
        break missingId;
      }

      id = R.id.done_message;
      TextView doneMessage = ViewBindings.findChildViewById(rootView, id);
      if (doneMessage == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.start_offloading;
      // findChildViewById is generic in its return type, so the assignment's declared type decides
      // the view class returned.
      FloatingActionButton startOffloading = ViewBindings.findChildViewById(rootView, id);
      if (startOffloading == null) {
        break missingId;
      }

      id = R.id.time_arrived;
      TextView timeArrived = ViewBindings.findChildViewById(rootView, id);
      if (timeArrived == null) {
        break missingId;
      }

      return new ListArrivedDetailsBinding((MaterialCardView) rootView, arrivedAt, cardView,
          carplateNoArrived, doneCheck, doneMessage, driverName, startOffloading, timeArrived);
    }
    // Example: if done_check is absent, the break leaves id at R.id.done_check, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
