/*
 * Binds the list_history card layout to typed fields for its text rows, divider and card. bind
 * resolves twelve views by id in a fixed order and takes historyCardView from the root itself.
 * Only then does it call the private constructor, so construction happens once all thirteen
 * references are known. The first missing view aborts with a NullPointerException naming its id.
 * inflate calls bind, so both entry points apply the same checks.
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

public final class ListHistoryBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView billingDate;

  public final TextView billingDetails;

  public final TextView deliveryDate;

  public final TextView docNo;

  public final TextView driverName;

  public final TextView driverNameDeliveredTitle;

  public final TextView endTime;

  /**
   * Same object as rootView; bind takes it from the root without a lookup.
   */
  public final MaterialCardView historyCardView;

  public final TextView invoiceNo;

  /**
   * Declared as plain View, so callers get only View methods on it, for example visibility or
   * background.
   */
  public final View line;

  public final TextView productTypeTitle;

  public final TextView status;

  public final TextView vehicleNo;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ListHistoryBinding(MaterialCardView rootView, TextView billingDate,
      TextView billingDetails, TextView deliveryDate, TextView docNo, TextView driverName,
      TextView driverNameDeliveredTitle, TextView endTime, MaterialCardView historyCardView,
      TextView invoiceNo, View line, TextView productTypeTitle, TextView status,
      TextView vehicleNo) {
    this.rootView = rootView;
    this.billingDate = billingDate;
    this.billingDetails = billingDetails;
    this.deliveryDate = deliveryDate;
    this.docNo = docNo;
    this.driverName = driverName;
    this.driverNameDeliveredTitle = driverNameDeliveredTitle;
    this.endTime = endTime;
    this.historyCardView = historyCardView;
    this.invoiceNo = invoiceNo;
    this.line = line;
    this.productTypeTitle = productTypeTitle;
    this.status = status;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params. The add happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.billing_date;
      // Every lookup searches the root's descendants. A null result breaks out at once, so later
      // ids are not checked and only the first missing one is reported.
      TextView billingDate = ViewBindings.findChildViewById(rootView, id);
      if (billingDate == null) {
        break missingId;
      }

      id = R.id.billing_details;
      TextView billingDetails = ViewBindings.findChildViewById(rootView, id);
      if (billingDetails == null) {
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

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_name_delivered_title;
      TextView driverNameDeliveredTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverNameDeliveredTitle == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // Sits between lookups but performs none. It casts the root, so id still holds
      // R.id.end_time, and a wrong root type surfaces as ClassCastException rather than as the
      // missing-view message.
      MaterialCardView historyCardView = (MaterialCardView) rootView;

      id = R.id.invoice_no;
      TextView invoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNo == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById is generic in its return type, so this call yields a plain View while
      // the same call elsewhere yields TextViews.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.product_type_title;
      TextView productTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTitle == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.vehicle_no;
      TextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      return new ListHistoryBinding((MaterialCardView) rootView, billingDate, billingDetails,
          deliveryDate, docNo, driverName, driverNameDeliveredTitle, endTime, historyCardView,
          invoiceNo, line, productTypeTitle, status, vehicleNo);
    }
    // Example: if invoice_no is missing, id is R.id.invoice_no, and the message carries its full
    // resource name. No binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
