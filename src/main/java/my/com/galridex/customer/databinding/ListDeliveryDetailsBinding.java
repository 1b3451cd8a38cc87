/*
 * Binds the list_delivery_details card layout to typed fields. bind takes the root as cardView,
 * then resolves five TextView children by id in a fixed order and passes everything to the private
 * constructor. The first missing child ends the search and throws with that child's resource name,
 * so a returned binding always has every field set. inflate creates the views and then calls bind;
 * bind alone serves a view that is already inflated.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.com.galridex.customer.R;

public final class ListDeliveryDetailsBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind takes it from the root without a lookup.
   */
  public final MaterialCardView cardView;

  public final TextView carplateNoOngoing;

  public final TextView deliveryDate;

  public final TextView docNo;

  public final TextView etaTime;

  public final TextView etaTimeTitle;

  private ListDeliveryDetailsBinding(MaterialCardView rootView, MaterialCardView cardView,
      TextView carplateNoOngoing, TextView deliveryDate, TextView docNo, TextView etaTime,
      TextView etaTimeTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.carplateNoOngoing = carplateNoOngoing;
    this.deliveryDate = deliveryDate;
    this.docNo = docNo;
    this.etaTime = etaTime;
    this.etaTimeTitle = etaTimeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDeliveryDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      // Done first and without a lookup because it is the root itself. A root that is not a
      // MaterialCardView throws ClassCastException before any child is searched.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.carplate_no_ongoing;
      TextView carplateNoOngoing = ViewBindings.findChildViewById(rootView, id);
      if (carplateNoOngoing == null) {
        break missingId;
      }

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

      id = R.id.eta_time;
      TextView etaTime = ViewBindings.findChildViewById(rootView, id);
      if (etaTime == null) {
        break missingId;
      }

      id = R.id.eta_time_title;
      TextView etaTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etaTimeTitle == null) {
        break missingId;
      }

      return new ListDeliveryDetailsBinding((MaterialCardView) rootView, cardView,
          carplateNoOngoing, deliveryDate, docNo, etaTime, etaTimeTitle);
    }
    // id holds the last value assigned before the break. For example, a missing eta_time is
    // reported as eta_time even though eta_time_title was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
