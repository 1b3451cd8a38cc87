/*
 * Binds the fragment_info_new_request layout, whose root is a ScrollView, to six typed fields: a
 * card, a title view and four edit fields. Inflation and binding work the same way as for the
 * app's other layouts here: inflate creates the tree, optionally adds it to a parent, then hands
 * it to bind, which either finds every child id or throws naming the first one missing.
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
import my.com.galridex.customer.views.MaterialEditText;

public final class FragmentInfoNewRequestBinding implements ViewBinding {
  /**
   * This holds the view passed to bind, cast to ScrollView. getRoot returns it, so it is the view
   * a fragment would hand back as its content.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final GradientTextView detailsTitle;

  /**
   * Four fields share the MaterialEditText type. When code reads them, it must pick them by name,
   * since the compiler cannot catch a mix-up between them.
   */
  @NonNull
  public final MaterialEditText documentDate;

  @NonNull
  public final MaterialEditText documentNumber;

  @NonNull
  public final MaterialEditText invoiceNumber;

  @NonNull
  public final MaterialEditText referenceNumber;

  private FragmentInfoNewRequestBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView detailsCard, @NonNull GradientTextView detailsTitle,
      @NonNull MaterialEditText documentDate, @NonNull MaterialEditText documentNumber,
      @NonNull MaterialEditText invoiceNumber, @NonNull MaterialEditText referenceNumber) {
    this.rootView = rootView;
    this.detailsCard = detailsCard;
    this.detailsTitle = detailsTitle;
    this.documentDate = documentDate;
    this.documentNumber = documentNumber;
    this.invoiceNumber = invoiceNumber;
    this.referenceNumber = referenceNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info_new_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoNewRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the id variable is updated first, so a break carries the id
    // of the first view not found. For example, if invoice_number is missing, document_date and
    // document_number are already resolved and reference_number is never checked.
    missingId: {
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

      id = R.id.document_date;
      MaterialEditText documentDate = ViewBindings.findChildViewById(rootView, id);
      if (documentDate == null) {
        break missingId;
      }

      id = R.id.document_number;
      MaterialEditText documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      MaterialEditText invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.reference_number;
      MaterialEditText referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      // The app's own view types come back from the lookups without explicit casts, because
      // findChildViewById infers its type from the target variable. The root, however, must really
      // be a ScrollView for this cast to succeed.
      return new FragmentInfoNewRequestBinding((ScrollView) rootView, detailsCard, detailsTitle,
          documentDate, documentNumber, invoiceNumber, referenceNumber);
    }
    // This turns the id left over from the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
