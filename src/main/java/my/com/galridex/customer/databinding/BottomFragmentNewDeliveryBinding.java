/*
 * Holds typed references to every view in the bottom_fragment_new_delivery layout, so callers can
 * reach them without repeated findViewById calls. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up each required child by ID and passes them to the private
 * constructor only when all are found. The first ID with no matching view ends the lookup with a
 * NullPointerException naming that resource. The resulting object never changes: every field is
 * final and set once, and getRoot returns the same FrameLayout that bottomFragmentNewDelivery
 * holds.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.galridex.customer.R;

/**
 * Because the constructor is private, instances come only from bind, so a caller holding one can
 * rely on each field referencing a view found in the bound hierarchy.
 */
public final class BottomFragmentNewDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomFragmentNewDelivery;

  @NonNull
  public final FrameLayout bottomFragmentOrderCreated;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView createNewDeliveryTitle;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final TextView dnNoCreated;

  /**
   * The dnNo and quantity fields come in four parallel sets with the suffixes 95, 97, B20 and B7.
   * bind resolves each input and each layout from its own ID, so code handling one set must use
   * the matching suffix on both.
   */
  @NonNull
  public final TextInputEditText dnNoInput95;

  @NonNull
  public final TextInputEditText dnNoInput97;

  @NonNull
  public final TextInputEditText dnNoInputB20;

  @NonNull
  public final TextInputEditText dnNoInputB7;

  @NonNull
  public final TextInputLayout dnNoLayout95;

  @NonNull
  public final TextInputLayout dnNoLayout97;

  @NonNull
  public final TextInputLayout dnNoLayoutB20;

  @NonNull
  public final TextInputLayout dnNoLayoutB7;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView orderCreatedTitle;

  /**
   * The quantity fields are AutoCompleteTextView rather than TextInputEditText, so their text may
   * come from typing or from a suggestion list; they follow the same four suffixes as the dnNo
   * fields.
   */
  @NonNull
  public final AutoCompleteTextView quantityInput95;

  @NonNull
  public final AutoCompleteTextView quantityInput97;

  @NonNull
  public final AutoCompleteTextView quantityInputB20;

  @NonNull
  public final AutoCompleteTextView quantityInputB7;

  @NonNull
  public final TextInputLayout quantityLayout95;

  @NonNull
  public final TextInputLayout quantityLayout97;

  @NonNull
  public final TextInputLayout quantityLayoutB20;

  @NonNull
  public final TextInputLayout quantityLayoutB7;

  @NonNull
  public final RecyclerView recyclerViewDocument;

  /**
   * selectDate and selectDateLayout are looked up independently, so renaming either ID in the
   * layout makes bind fail even if the other still resolves.
   */
  @NonNull
  public final TextInputEditText selectDate;

  @NonNull
  public final TextInputLayout selectDateLayout;

  @NonNull
  public final MaterialButton submitDeliveryButton;

  @NonNull
  public final MaterialButton takePhotoButton;

  @NonNull
  public final ImageView testingImage;

  /**
   * tripInput and vehicleInput are AutoCompleteTextView like the quantity fields, each paired with
   * its own TextInputLayout resolved by a separate ID.
   */
  @NonNull
  public final AutoCompleteTextView tripInput;

  @NonNull
  public final TextInputLayout tripLayout;

  @NonNull
  public final MaterialButton uploadDocumentButton;

  @NonNull
  public final AutoCompleteTextView vehicleInput;

  @NonNull
  public final TextInputLayout vehicleLayout;

  private BottomFragmentNewDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomFragmentNewDelivery,
      @NonNull FrameLayout bottomFragmentOrderCreated, @NonNull ImageView checkMark,
      @NonNull ImageView closeButton, @NonNull TextView createNewDeliveryTitle,
      @NonNull MaterialButton dismissButton, @NonNull TextView dnNoCreated,
      @NonNull TextInputEditText dnNoInput95, @NonNull TextInputEditText dnNoInput97,
      @NonNull TextInputEditText dnNoInputB20, @NonNull TextInputEditText dnNoInputB7,
      @NonNull TextInputLayout dnNoLayout95, @NonNull TextInputLayout dnNoLayout97,
      @NonNull TextInputLayout dnNoLayoutB20, @NonNull TextInputLayout dnNoLayoutB7,
      @NonNull TextView locationName, @NonNull TextView orderCreatedTitle,
      @NonNull AutoCompleteTextView quantityInput95, @NonNull AutoCompleteTextView quantityInput97,
      @NonNull AutoCompleteTextView quantityInputB20, @NonNull AutoCompleteTextView quantityInputB7,
      @NonNull TextInputLayout quantityLayout95, @NonNull TextInputLayout quantityLayout97,
      @NonNull TextInputLayout quantityLayoutB20, @NonNull TextInputLayout quantityLayoutB7,
      @NonNull RecyclerView recyclerViewDocument, @NonNull TextInputEditText selectDate,
      @NonNull TextInputLayout selectDateLayout, @NonNull MaterialButton submitDeliveryButton,
      @NonNull MaterialButton takePhotoButton, @NonNull ImageView testingImage,
      @NonNull AutoCompleteTextView tripInput, @NonNull TextInputLayout tripLayout,
      @NonNull MaterialButton uploadDocumentButton, @NonNull AutoCompleteTextView vehicleInput,
      @NonNull TextInputLayout vehicleLayout) {
    // Plain assignment with no checks; the non-null annotations hold only because bind has already
    // rejected every missing view before calling here.
    this.rootView = rootView;
    this.bottomFragmentNewDelivery = bottomFragmentNewDelivery;
    this.bottomFragmentOrderCreated = bottomFragmentOrderCreated;
    this.checkMark = checkMark;
    this.closeButton = closeButton;
    this.createNewDeliveryTitle = createNewDeliveryTitle;
    this.dismissButton = dismissButton;
    this.dnNoCreated = dnNoCreated;
    this.dnNoInput95 = dnNoInput95;
    this.dnNoInput97 = dnNoInput97;
    this.dnNoInputB20 = dnNoInputB20;
    this.dnNoInputB7 = dnNoInputB7;
    this.dnNoLayout95 = dnNoLayout95;
    this.dnNoLayout97 = dnNoLayout97;
    this.dnNoLayoutB20 = dnNoLayoutB20;
    this.dnNoLayoutB7 = dnNoLayoutB7;
    this.locationName = locationName;
    this.orderCreatedTitle = orderCreatedTitle;
    this.quantityInput95 = quantityInput95;
    this.quantityInput97 = quantityInput97;
    this.quantityInputB20 = quantityInputB20;
    this.quantityInputB7 = quantityInputB7;
    this.quantityLayout95 = quantityLayout95;
    this.quantityLayout97 = quantityLayout97;
    this.quantityLayoutB20 = quantityLayoutB20;
    this.quantityLayoutB7 = quantityLayoutB7;
    this.recyclerViewDocument = recyclerViewDocument;
    this.selectDate = selectDate;
    this.selectDateLayout = selectDateLayout;
    this.submitDeliveryButton = submitDeliveryButton;
    this.takePhotoButton = takePhotoButton;
    this.testingImage = testingImage;
    this.tripInput = tripInput;
    this.tripLayout = tripLayout;
    this.uploadDocumentButton = uploadDocumentButton;
    this.vehicleInput = vehicleInput;
    this.vehicleLayout = vehicleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout, matching the cast bind applies to the
    // root.
    return rootView;
  }

  @NonNull
  public static BottomFragmentNewDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_* attributes into
    // LayoutParams, so the caller must supply parameters when adding the root elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentNewDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. The returned
    // root is then the layout's own FrameLayout rather than the parent, while a non-null parent
    // still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.bottom_fragment_new_delivery, parent, false);
    // Attachment happens after inflation. A true attachToParent requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the inflated layout lacks any required ID; with attachToParent true, the
    // root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static BottomFragmentNewDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces a chain of early returns: any null lookup breaks out to the error
    // path after the block, with id holding the ID that failed.
    missingId: {
      // Cast without a check: a root that is not a FrameLayout fails here with ClassCastException
      // before any ID lookup runs.
      FrameLayout bottomFragmentNewDelivery = (FrameLayout) rootView;

      // id is assigned before each lookup, so on a break it holds the ID that was not found. For
      // example, if close_button is absent, check_mark has already resolved and the message names
      // close_button.
      id = R.id.bottomFragmentOrderCreated;
      // findChildViewById searches the root's descendants and returns null when none has the ID. A
      // view with the ID but a different class fails at the assignment's cast with
      // ClassCastException instead of taking the break.
      FrameLayout bottomFragmentOrderCreated = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentOrderCreated == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.create_new_delivery_title;
      TextView createNewDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (createNewDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.dn_no_created;
      TextView dnNoCreated = ViewBindings.findChildViewById(rootView, id);
      if (dnNoCreated == null) {
        break missingId;
      }

      id = R.id.dn_no_input_95;
      TextInputEditText dnNoInput95 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoInput95 == null) {
        break missingId;
      }

      id = R.id.dn_no_input_97;
      TextInputEditText dnNoInput97 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoInput97 == null) {
        break missingId;
      }

      id = R.id.dn_no_input_b20;
      TextInputEditText dnNoInputB20 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoInputB20 == null) {
        break missingId;
      }

      id = R.id.dn_no_input_b7;
      TextInputEditText dnNoInputB7 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoInputB7 == null) {
        break missingId;
      }

      id = R.id.dn_no_layout_95;
      TextInputLayout dnNoLayout95 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoLayout95 == null) {
        break missingId;
      }

      id = R.id.dn_no_layout_97;
      TextInputLayout dnNoLayout97 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoLayout97 == null) {
        break missingId;
      }

      id = R.id.dn_no_layout_b20;
      TextInputLayout dnNoLayoutB20 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoLayoutB20 == null) {
        break missingId;
      }

      id = R.id.dn_no_layout_b7;
      TextInputLayout dnNoLayoutB7 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoLayoutB7 == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.order_created_title;
      TextView orderCreatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCreatedTitle == null) {
        break missingId;
      }

      id = R.id.quantity_input_95;
      AutoCompleteTextView quantityInput95 = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput95 == null) {
        break missingId;
      }

      id = R.id.quantity_input_97;
      AutoCompleteTextView quantityInput97 = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput97 == null) {
        break missingId;
      }

      id = R.id.quantity_input_b20;
      AutoCompleteTextView quantityInputB20 = ViewBindings.findChildViewById(rootView, id);
      if (quantityInputB20 == null) {
        break missingId;
      }

      id = R.id.quantity_input_b7;
      AutoCompleteTextView quantityInputB7 = ViewBindings.findChildViewById(rootView, id);
      if (quantityInputB7 == null) {
        break missingId;
      }

      id = R.id.quantity_layout_95;
      TextInputLayout quantityLayout95 = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout95 == null) {
        break missingId;
      }

      id = R.id.quantity_layout_97;
      TextInputLayout quantityLayout97 = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout97 == null) {
        break missingId;
      }

      id = R.id.quantity_layout_b20;
      TextInputLayout quantityLayoutB20 = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayoutB20 == null) {
        break missingId;
      }

      id = R.id.quantity_layout_b7;
      TextInputLayout quantityLayoutB7 = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayoutB7 == null) {
        break missingId;
      }

      id = R.id.recycler_view_document;
      RecyclerView recyclerViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocument == null) {
        break missingId;
      }

      id = R.id.select_date;
      TextInputEditText selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.select_date_layout;
      TextInputLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.submit_delivery_button;
      MaterialButton submitDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDeliveryButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      MaterialButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.testing_image;
      ImageView testingImage = ViewBindings.findChildViewById(rootView, id);
      if (testingImage == null) {
        break missingId;
      }

      id = R.id.trip_input;
      AutoCompleteTextView tripInput = ViewBindings.findChildViewById(rootView, id);
      if (tripInput == null) {
        break missingId;
      }

      id = R.id.trip_layout;
      TextInputLayout tripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.upload_document_button;
      MaterialButton uploadDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocumentButton == null) {
        break missingId;
      }

      id = R.id.vehicle_input;
      AutoCompleteTextView vehicleInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInput == null) {
        break missingId;
      }

      id = R.id.vehicle_layout;
      TextInputLayout vehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded; rootView is passed twice, once as the private
      // root and once as the bottomFragmentNewDelivery field.
      return new BottomFragmentNewDeliveryBinding((FrameLayout) rootView, bottomFragmentNewDelivery,
          bottomFragmentOrderCreated, checkMark, closeButton, createNewDeliveryTitle,
          dismissButton, dnNoCreated, dnNoInput95, dnNoInput97, dnNoInputB20, dnNoInputB7,
          dnNoLayout95, dnNoLayout97, dnNoLayoutB20, dnNoLayoutB7, locationName, orderCreatedTitle,
          quantityInput95, quantityInput97, quantityInputB20, quantityInputB7, quantityLayout95,
          quantityLayout97, quantityLayoutB20, quantityLayoutB7, recyclerViewDocument, selectDate,
          selectDateLayout, submitDeliveryButton, takePhotoButton, testingImage, tripInput,
          tripLayout, uploadDocumentButton, vehicleInput, vehicleLayout);
    }
    // Turns the numeric ID into its full resource name for the message; this line is reached only
    // through a break, so id holds the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced at
    // compile time to handle a layout that lacks an ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
