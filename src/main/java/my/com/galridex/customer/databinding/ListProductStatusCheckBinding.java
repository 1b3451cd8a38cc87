/*
 * Binds the list_product_status_check layout to typed view fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id and builds the holder. The
 * root must be a MaterialCardView, and that same card is kept as both the private root and the
 * public cardView. A child that cannot be found stops binding with an exception that names its id.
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

import my.com.galridex.customer.R;

public final class ListProductStatusCheckBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView compartment;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final ImageView productTypeLogo;

  @NonNull
  public final TextView productTypeTitle;

  @NonNull
  public final TextView quantityTitle;

  private ListProductStatusCheckBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView compartment,
      @NonNull TextView productQuantity, @NonNull ImageView productTypeLogo,
      @NonNull TextView productTypeTitle, @NonNull TextView quantityTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.compartment = compartment;
    this.productQuantity = productQuantity;
    this.productTypeLogo = productTypeLogo;
    this.productTypeTitle = productTypeTitle;
    this.quantityTitle = quantityTitle;
  }

  /**
   * Returns the card that bind received, which is identical to cardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductStatusCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductStatusCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated card and not the parent;
    // when asked, attaching is done by hand just below.
    View root = inflater.inflate(R.layout.list_product_status_check, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductStatusCheckBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched for, so after a break it names the first
    // child that was not found.
    int id;
    missingId: {
      // Any root that is not a MaterialCardView fails this cast with ClassCastException before any
      // child lookup runs.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.compartment;
      TextView compartment = ViewBindings.findChildViewById(rootView, id);
      if (compartment == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.product_type_logo;
      ImageView productTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (productTypeLogo == null) {
        break missingId;
      }

      id = R.id.product_type_title;
      TextView productTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTitle == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new ListProductStatusCheckBinding((MaterialCardView) rootView, cardView, compartment,
          productQuantity, productTypeLogo, productTypeTitle, quantityTitle);
    }
    // Example: if compartment is found but product_quantity is not, id still equals
    // R.id.product_quantity, and the message ends in id/product_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
