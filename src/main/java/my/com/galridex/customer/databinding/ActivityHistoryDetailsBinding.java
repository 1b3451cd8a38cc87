/*
 * Wraps the inflated history-details layout so callers get each of its views as a typed, non-null
 * field instead of repeated findViewById calls. Either inflate method builds the view tree from
 * R.layout.activity_history_details and hands its root to bind. bind looks up every required child
 * by resource id and passes them all to the private constructor. The binding holds no state beyond
 * these final references; the root is returned by getRoot and is also exposed as historyLayout. A
 * layout missing any required id makes bind throw before any binding exists, so a half-filled
 * instance is never returned.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import my.com.galridex.customer.R;

/** View binding for the history-details layout. */
public final class ActivityHistoryDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView billing;

  @NonNull
  public final TextView billingTitle;

  @NonNull
  public final MaterialButton cancelRequestButton;

  @NonNull
  public final TextView consigneeNo;

  @NonNull
  public final TextView consigneeNoTitle;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryDateTitle;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final TextView documentNo;

  @NonNull
  public final TextView documentNoTitle;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverNameTitle;

  @NonNull
  public final TextView eta;

  @NonNull
  public final TextView etaTitle;

  /**
   * Same object as rootView: bind gets it by casting the root itself rather than by a child
   * lookup, so it is public while rootView stays private.
   */
  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView invoiceNo;

  @NonNull
  public final TextView invoiceNoTitle;

  /**
   * Typed as plain View, so whatever widget class carries the line id in the layout is accepted by
   * the lookup without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView locationNameTitle;

  @NonNull
  public final RecyclerView recyclerViewProductDetails;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView trip;

  @NonNull
  public final TextView tripTitle;

  @NonNull
  public final TextView vehicleNo;

  @NonNull
  public final TextView vehicleNoTitle;

  private ActivityHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView billing, @NonNull TextView billingTitle,
      @NonNull MaterialButton cancelRequestButton, @NonNull TextView consigneeNo,
      @NonNull TextView consigneeNoTitle, @NonNull TextView deliveryDate,
      @NonNull TextView deliveryDateTitle, @NonNull MaterialCardView detailsCard,
      @NonNull TextView documentNo, @NonNull TextView documentNoTitle,
      @NonNull TextView driverName, @NonNull TextView driverNameTitle, @NonNull TextView eta,
      @NonNull TextView etaTitle, @NonNull ConstraintLayout historyLayout,
      @NonNull TextView invoiceNo, @NonNull TextView invoiceNoTitle, @NonNull View line,
      @NonNull TextView locationName, @NonNull TextView locationNameTitle,
      @NonNull RecyclerView recyclerViewProductDetails, @NonNull ScrollView scrollView,
      @NonNull TextView status, @NonNull TextView statusTitle, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView trip, @NonNull TextView tripTitle, @NonNull TextView vehicleNo,
      @NonNull TextView vehicleNoTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.billing = billing;
    this.billingTitle = billingTitle;
    this.cancelRequestButton = cancelRequestButton;
    this.consigneeNo = consigneeNo;
    this.consigneeNoTitle = consigneeNoTitle;
    this.deliveryDate = deliveryDate;
    this.deliveryDateTitle = deliveryDateTitle;
    this.detailsCard = detailsCard;
    this.documentNo = documentNo;
    this.documentNoTitle = documentNoTitle;
    this.driverName = driverName;
    this.driverNameTitle = driverNameTitle;
    this.eta = eta;
    this.etaTitle = etaTitle;
    this.historyLayout = historyLayout;
    this.invoiceNo = invoiceNo;
    this.invoiceNoTitle = invoiceNoTitle;
    this.line = line;
    this.locationName = locationName;
    this.locationNameTitle = locationNameTitle;
    this.recyclerViewProductDetails = recyclerViewProductDetails;
    this.scrollView = scrollView;
    this.status = status;
    this.statusTitle = statusTitle;
    this.topAppBar = topAppBar;
    this.trip = trip;
    this.tripTitle = tripTitle;
    this.vehicleNo = vehicleNo;
    this.vehicleNoTitle = vehicleNoTitle;
  }

  /**
   * Implements ViewBinding; returns the same ConstraintLayout object that historyLayout holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and attachToParent false, so the new
   * tree is detached and nothing is added anywhere.
   */
  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach (third argument false), so parent only supplies
   * layout params, then adds the root itself when attachToParent is set; attachToParent true
   * therefore needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned binding's root is already inside parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order, stopping at the first one not
   * found; id is reassigned before every lookup so that, on a miss, it still holds the failing id
   * for the error message. For example, if the layout lacked billing_title, the lookups of
   * app_bar_layout and billing would succeed, id would hold R.id.billing_title when its lookup
   * returns null, and the exception would name that resource.
   */
  @NonNull
  public static ActivityHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every missing view does break missingId, skipping the return and falling
    // through to the throw below; only a full pass reaches the constructor.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.billing;
      TextView billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.billing_title;
      TextView billingTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingTitle == null) {
        break missingId;
      }

      id = R.id.cancel_request_button;
      MaterialButton cancelRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequestButton == null) {
        break missingId;
      }

      id = R.id.consignee_no;
      TextView consigneeNo = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNo == null) {
        break missingId;
      }

      id = R.id.consignee_no_title;
      TextView consigneeNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoTitle == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_date_title;
      TextView deliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.details_card;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.document_no;
      TextView documentNo = ViewBindings.findChildViewById(rootView, id);
      if (documentNo == null) {
        break missingId;
      }

      id = R.id.document_no_title;
      TextView documentNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentNoTitle == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_name_title;
      TextView driverNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTitle == null) {
        break missingId;
      }

      id = R.id.eta;
      TextView eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = R.id.eta_title;
      TextView etaTitle = ViewBindings.findChildViewById(rootView, id);
      if (etaTitle == null) {
        break missingId;
      }

      // Not a lookup: the root view itself is cast, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, before the remaining lookups run.
      ConstraintLayout historyLayout = (ConstraintLayout) rootView;

      id = R.id.invoice_no;
      TextView invoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNo == null) {
        break missingId;
      }

      id = R.id.invoice_no_title;
      TextView invoiceNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNoTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_name_title;
      TextView locationNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_details;
      RecyclerView recyclerViewProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductDetails == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.trip;
      TextView trip = ViewBindings.findChildViewById(rootView, id);
      if (trip == null) {
        break missingId;
      }

      id = R.id.trip_title;
      TextView tripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_no;
      TextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      id = R.id.vehicle_no_title;
      TextView vehicleNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and historyLayout end up as the
      // same object.
      return new ActivityHistoryDetailsBinding((ConstraintLayout) rootView, appBarLayout, billing,
          billingTitle, cancelRequestButton, consigneeNo, consigneeNoTitle, deliveryDate,
          deliveryDateTitle, detailsCard, documentNo, documentNoTitle, driverName, driverNameTitle,
          eta, etaTitle, historyLayout, invoiceNo, invoiceNoTitle, line, locationName,
          locationNameTitle, recyclerViewProductDetails, scrollView, status, statusTitle, topAppBar,
          trip, tripTitle, vehicleNo, vehicleNoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; a layout with a missing id
    // fails at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
