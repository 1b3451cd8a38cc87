/*
 * Binds the list_stock_item layout, a MaterialCardView root holding three text views, code, name
 * and unitPrice. Callers either inflate the layout, optionally attaching it to a parent, or pass
 * an existing card to bind. bind resolves the three children by id in that order. It stops with an
 * exception naming the first id it cannot find.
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

public final class ListStockItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the root card itself, not a nested child.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unitPrice;

  private ListStockItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView code, @NonNull TextView name,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.code = code;
    this.name = name;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated card is what gets bound; the parent is used only as a
    // layout context.
    View root = inflater.inflate(R.layout.list_stock_item, parent, false);
    // parent must be non-null here, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStockItemBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // Fails with ClassCastException when the root is not a MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // The root is cast a second time to fill rootView, so rootView and cardView refer to one
      // card.
      return new ListStockItemBinding((MaterialCardView) rootView, cardView, code, name, unitPrice);
    }
    // Example: when unit_price alone is missing, code and name are found first, then the message
    // ends in id/unit_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
