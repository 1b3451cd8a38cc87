/*
 * Binds the list_history_product card layout to typed fields. bind casts the root to the card,
 * looks up ten children by id in a fixed order, and passes all of them to the private constructor.
 * A missing child stops bind with an exception naming that child, so an instance exists only when
 * all its fields are non-null. inflate creates the views and then calls bind.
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

public final class ListHistoryProductBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind takes it from the root without a lookup.
   */
  public final MaterialCardView cardView;

  public final TextView compartment;

  public final TextView dnNo;

  public final TextView dnNoTitle;

  /**
   * Declared as plain View, so callers get only View methods on it.
   */
  public final View line;

  public final TextView productQuantity;

  public final ImageView productTypeLogo;

  public final TextView productTypeTitle;

  public final TextView quantityTitle;

  public final TextView soNo;

  public final TextView soNoTitle;

  /**
   * Private, so the only route to an instance is bind, after every argument has been checked.
   */
  private ListHistoryProductBinding(MaterialCardView rootView, MaterialCardView cardView,
      TextView compartment, TextView dnNo, TextView dnNoTitle, View line,
      TextView productQuantity, ImageView productTypeLogo, TextView productTypeTitle,
      TextView quantityTitle, TextView soNo, TextView soNoTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.compartment = compartment;
    this.dnNo = dnNo;
    this.dnNoTitle = dnNoTitle;
    this.line = line;
    this.productQuantity = productQuantity;
    this.productTypeLogo = productTypeLogo;
    this.productTypeTitle = productTypeTitle;
    this.quantityTitle = quantityTitle;
    this.soNo = soNo;
    this.soNoTitle = soNoTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_history_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryProductBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the code after the block can name the one that
    // failed.
    int id;
    missingId: {
      // Done first and without a lookup because it is the root. A root that is not a
      // MaterialCardView throws ClassCastException before any child is searched.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.compartment;
      TextView compartment = ViewBindings.findChildViewById(rootView, id);
      if (compartment == null) {
        break missingId;
      }

      id = R.id.dn_no;
      TextView dnNo = ViewBindings.findChildViewById(rootView, id);
      if (dnNo == null) {
        break missingId;
      }

      id = R.id.dn_no_title;
      TextView dnNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dnNoTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById takes its return type from the assignment, so the same call gives a View
      // here and an ImageView for the logo below.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.product_type_logo;
      // A null result breaks out of the block. Every earlier child has already been found, and
      // every later one is left unchecked.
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

      id = R.id.so_no;
      TextView soNo = ViewBindings.findChildViewById(rootView, id);
      if (soNo == null) {
        break missingId;
      }

      id = R.id.so_no_title;
      TextView soNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (soNoTitle == null) {
        break missingId;
      }

      return new ListHistoryProductBinding((MaterialCardView) rootView, cardView, compartment,
          dnNo, dnNoTitle, line, productQuantity, productTypeLogo, productTypeTitle, quantityTitle,
          soNo, soNoTitle);
    }
    // Example: if so_no is present but so_no_title is not, id equals R.id.so_no_title here, and
    // the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
