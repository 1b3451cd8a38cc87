/*
 * Wraps the inflated bottom_fragment_new_delivery_v2 layout in one object that holds a typed,
 * final reference to each view listed below, so callers do not search the hierarchy themselves.
 * Callers go through inflate, which builds the view tree and hands its root to bind, or call bind
 * directly on a tree they already have. bind looks up each child id in a fixed order and stops at
 * the first id it cannot find, reporting it by resource name. If every id is found, bind passes
 * all the views to the private constructor. After that the references never change, and getRoot
 * returns the same FrameLayout the tree started from.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.galridex.customer.R;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through getRoot
 * without knowing this layout. Instances come only from bind, directly or through inflate, because
 * the constructor is private.
 */
public final class BottomFragmentNewDeliveryV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as bottomFragmentNewDelivery, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not found by id: bind takes it straight from the root view it was given, so it is the root
   * itself rather than a child, and changes to it affect the whole tree.
   */
  @NonNull
  public final FrameLayout bottomFragmentNewDelivery;

  /**
   * Found by id under the root, like every field below; bind throws if it is absent, so this is
   * never null once a binding exists.
   */
  @NonNull
  public final FrameLayout bottomFragmentOrderCreated;

  /**
   * A plain ImageView; this class sets no image or listener on it, so that is left to the caller.
   */
  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView closeButton;

  /**
   * The five compartment inputs are AutoCompleteTextView, which accepts an adapter of suggestions,
   * unlike the TextInputEditText groups. Each index from 1 to 5 comes from its own id, so removing
   * one from the layout makes bind throw rather than leaving a null here.
   */
  @NonNull
  public final AutoCompleteTextView compartmentInput1;

  @NonNull
  public final AutoCompleteTextView compartmentInput2;

  @NonNull
  public final AutoCompleteTextView compartmentInput3;

  @NonNull
  public final AutoCompleteTextView compartmentInput4;

  @NonNull
  public final AutoCompleteTextView compartmentInput5;

  /**
   * TextInputLayout fields numbered to match the compartment inputs. bind resolves each one from
   * an id separate from its input, so a layout and its input are two independent lookups that can
   * each fail.
   */
  @NonNull
  public final TextInputLayout compartmentLayout1;

  @NonNull
  public final TextInputLayout compartmentLayout2;

  @NonNull
  public final TextInputLayout compartmentLayout3;

  @NonNull
  public final TextInputLayout compartmentLayout4;

  @NonNull
  public final TextInputLayout compartmentLayout5;

  /**
   * Plain TextInputEditText fields. Like the other repeated groups, they are numbered 1 to 5, so
   * index n of one group lines up with index n of another only by this naming.
   */
  @NonNull
  public final TextInputEditText consigneeNoInput1;

  @NonNull
  public final TextInputEditText consigneeNoInput2;

  @NonNull
  public final TextInputEditText consigneeNoInput3;

  @NonNull
  public final TextInputEditText consigneeNoInput4;

  @NonNull
  public final TextInputEditText consigneeNoInput5;

  /**
   * TextInputLayout partners of the consignee inputs, with the same 1 to 5 numbering.
   */
  @NonNull
  public final TextInputLayout consigneeNoLayout1;

  @NonNull
  public final TextInputLayout consigneeNoLayout2;

  @NonNull
  public final TextInputLayout consigneeNoLayout3;

  @NonNull
  public final TextInputLayout consigneeNoLayout4;

  @NonNull
  public final TextInputLayout consigneeNoLayout5;

  /**
   * This title, locationName and orderCreatedTitle are plain TextViews. The binding only exposes
   * them and sets no text.
   */
  @NonNull
  public final TextView createNewDeliveryTitle;

  @NonNull
  public final MaterialButton dismissButton;

  /**
   * A single TextView, separate from the numbered dnNo input and layout groups, and resolved from
   * its own id.
   */
  @NonNull
  public final TextView dnNoCreated;

  /**
   * TextInputEditText fields numbered 1 to 5, matching the other repeated input groups.
   */
  @NonNull
  public final TextInputEditText dnNoInput1;

  @NonNull
  public final TextInputEditText dnNoInput2;

  @NonNull
  public final TextInputEditText dnNoInput3;

  @NonNull
  public final TextInputEditText dnNoInput4;

  @NonNull
  public final TextInputEditText dnNoInput5;

  /**
   * TextInputLayout partners of the dnNo inputs, numbered to match.
   */
  @NonNull
  public final TextInputLayout dnNoLayout1;

  @NonNull
  public final TextInputLayout dnNoLayout2;

  @NonNull
  public final TextInputLayout dnNoLayout3;

  @NonNull
  public final TextInputLayout dnNoLayout4;

  @NonNull
  public final TextInputLayout dnNoLayout5;

  /**
   * Typed RecyclerView, so calls on it get that API. bind assigns whatever view carries this id to
   * this type, so if the layout declares another class the assignment throws ClassCastException
   * inside bind.
   */
  @NonNull
  public final RecyclerView forSpacing;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView orderCreatedTitle;

  /**
   * AutoCompleteTextView like the compartment inputs, so each of the five can take its own
   * adapter.
   */
  @NonNull
  public final AutoCompleteTextView productInput1;

  @NonNull
  public final AutoCompleteTextView productInput2;

  @NonNull
  public final AutoCompleteTextView productInput3;

  @NonNull
  public final AutoCompleteTextView productInput4;

  @NonNull
  public final AutoCompleteTextView productInput5;

  /**
   * TextInputLayout partners of the product inputs, numbered 1 to 5.
   */
  @NonNull
  public final TextInputLayout productLayout1;

  @NonNull
  public final TextInputLayout productLayout2;

  @NonNull
  public final TextInputLayout productLayout3;

  @NonNull
  public final TextInputLayout productLayout4;

  @NonNull
  public final TextInputLayout productLayout5;

  /**
   * A second RecyclerView, found by a different id from forSpacing. The two are independent
   * fields, and this class sets no adapter on either.
   */
  @NonNull
  public final RecyclerView recyclerViewDocument;

  /**
   * Five MaterialCardView fields, numbered like the input groups. This class does not link a card
   * to any input; each card is just another id lookup.
   */
  @NonNull
  public final MaterialCardView section1;

  @NonNull
  public final MaterialCardView section2;

  @NonNull
  public final MaterialCardView section3;

  @NonNull
  public final MaterialCardView section4;

  @NonNull
  public final MaterialCardView section5;

  /**
   * A single TextInputEditText with its own selectDateLayout partner. The binding attaches no
   * picker or listener to it.
   */
  @NonNull
  public final TextInputEditText selectDate;

  @NonNull
  public final TextInputLayout selectDateLayout;

  /**
   * TextInputEditText fields numbered 1 to 5, like the other free-text groups.
   */
  @NonNull
  public final TextInputEditText soNoInput1;

  @NonNull
  public final TextInputEditText soNoInput2;

  @NonNull
  public final TextInputEditText soNoInput3;

  @NonNull
  public final TextInputEditText soNoInput4;

  @NonNull
  public final TextInputEditText soNoInput5;

  /**
   * TextInputLayout partners of the soNo inputs, numbered to match.
   */
  @NonNull
  public final TextInputLayout soNoLayout1;

  @NonNull
  public final TextInputLayout soNoLayout2;

  @NonNull
  public final TextInputLayout soNoLayout3;

  @NonNull
  public final TextInputLayout soNoLayout4;

  @NonNull
  public final TextInputLayout soNoLayout5;

  /**
   * One of four MaterialButton fields, along with dismissButton, takePhotoButton and
   * uploadDocumentButton. This class attaches no click listeners, so their behaviour is wired by
   * whoever holds the binding.
   */
  @NonNull
  public final MaterialButton submitDeliveryButton;

  @NonNull
  public final MaterialButton takePhotoButton;

  /**
   * Required like every other field: if its id is removed from the layout, bind throws even though
   * nothing else here depends on it.
   */
  @NonNull
  public final ImageView testingImage;

  /**
   * A single AutoCompleteTextView paired by name with tripLayout. Unlike the numbered groups, it
   * has no index.
   */
  @NonNull
  public final AutoCompleteTextView tripInput;

  @NonNull
  public final TextInputLayout tripLayout;

  @NonNull
  public final MaterialButton uploadDocumentButton;

  /**
   * A single AutoCompleteTextView paired by name with vehicleLayout. It is the last field in the
   * alphabetical order that bind follows.
   */
  @NonNull
  public final AutoCompleteTextView vehicleInput;

  @NonNull
  public final TextInputLayout vehicleLayout;

  /**
   * Private, so a binding exists only after bind has found every view. After rootView, the
   * parameters follow alphabetical field order, and the call in bind must match them one for one:
   * many neighbours share a type, so a swap would compile yet wire the wrong view.
   */
  private BottomFragmentNewDeliveryV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomFragmentNewDelivery,
      @NonNull FrameLayout bottomFragmentOrderCreated, @NonNull ImageView checkMark,
      @NonNull ImageView closeButton, @NonNull AutoCompleteTextView compartmentInput1,
      @NonNull AutoCompleteTextView compartmentInput2,
      @NonNull AutoCompleteTextView compartmentInput3,
      @NonNull AutoCompleteTextView compartmentInput4,
      @NonNull AutoCompleteTextView compartmentInput5,
      @NonNull TextInputLayout compartmentLayout1, @NonNull TextInputLayout compartmentLayout2,
      @NonNull TextInputLayout compartmentLayout3, @NonNull TextInputLayout compartmentLayout4,
      @NonNull TextInputLayout compartmentLayout5, @NonNull TextInputEditText consigneeNoInput1,
      @NonNull TextInputEditText consigneeNoInput2, @NonNull TextInputEditText consigneeNoInput3,
      @NonNull TextInputEditText consigneeNoInput4, @NonNull TextInputEditText consigneeNoInput5,
      @NonNull TextInputLayout consigneeNoLayout1, @NonNull TextInputLayout consigneeNoLayout2,
      @NonNull TextInputLayout consigneeNoLayout3, @NonNull TextInputLayout consigneeNoLayout4,
      @NonNull TextInputLayout consigneeNoLayout5, @NonNull TextView createNewDeliveryTitle,
      @NonNull MaterialButton dismissButton, @NonNull TextView dnNoCreated,
      @NonNull TextInputEditText dnNoInput1, @NonNull TextInputEditText dnNoInput2,
      @NonNull TextInputEditText dnNoInput3, @NonNull TextInputEditText dnNoInput4,
      @NonNull TextInputEditText dnNoInput5, @NonNull TextInputLayout dnNoLayout1,
      @NonNull TextInputLayout dnNoLayout2, @NonNull TextInputLayout dnNoLayout3,
      @NonNull TextInputLayout dnNoLayout4, @NonNull TextInputLayout dnNoLayout5,
      @NonNull RecyclerView forSpacing, @NonNull TextView locationName,
      @NonNull TextView orderCreatedTitle, @NonNull AutoCompleteTextView productInput1,
      @NonNull AutoCompleteTextView productInput2, @NonNull AutoCompleteTextView productInput3,
      @NonNull AutoCompleteTextView productInput4, @NonNull AutoCompleteTextView productInput5,
      @NonNull TextInputLayout productLayout1, @NonNull TextInputLayout productLayout2,
      @NonNull TextInputLayout productLayout3, @NonNull TextInputLayout productLayout4,
      @NonNull TextInputLayout productLayout5, @NonNull RecyclerView recyclerViewDocument,
      @NonNull MaterialCardView section1, @NonNull MaterialCardView section2,
      @NonNull MaterialCardView section3, @NonNull MaterialCardView section4,
      @NonNull MaterialCardView section5, @NonNull TextInputEditText selectDate,
      @NonNull TextInputLayout selectDateLayout, @NonNull TextInputEditText soNoInput1,
      @NonNull TextInputEditText soNoInput2, @NonNull TextInputEditText soNoInput3,
      @NonNull TextInputEditText soNoInput4, @NonNull TextInputEditText soNoInput5,
      @NonNull TextInputLayout soNoLayout1, @NonNull TextInputLayout soNoLayout2,
      @NonNull TextInputLayout soNoLayout3, @NonNull TextInputLayout soNoLayout4,
      @NonNull TextInputLayout soNoLayout5, @NonNull MaterialButton submitDeliveryButton,
      @NonNull MaterialButton takePhotoButton, @NonNull ImageView testingImage,
      @NonNull AutoCompleteTextView tripInput, @NonNull TextInputLayout tripLayout,
      @NonNull MaterialButton uploadDocumentButton, @NonNull AutoCompleteTextView vehicleInput,
      @NonNull TextInputLayout vehicleLayout) {
    // Plain assignments with no checks of their own. The @NonNull promise rests on bind having
    // rejected each null before it calls here.
    this.rootView = rootView;
    this.bottomFragmentNewDelivery = bottomFragmentNewDelivery;
    this.bottomFragmentOrderCreated = bottomFragmentOrderCreated;
    this.checkMark = checkMark;
    this.closeButton = closeButton;
    this.compartmentInput1 = compartmentInput1;
    this.compartmentInput2 = compartmentInput2;
    this.compartmentInput3 = compartmentInput3;
    this.compartmentInput4 = compartmentInput4;
    this.compartmentInput5 = compartmentInput5;
    this.compartmentLayout1 = compartmentLayout1;
    this.compartmentLayout2 = compartmentLayout2;
    this.compartmentLayout3 = compartmentLayout3;
    this.compartmentLayout4 = compartmentLayout4;
    this.compartmentLayout5 = compartmentLayout5;
    this.consigneeNoInput1 = consigneeNoInput1;
    this.consigneeNoInput2 = consigneeNoInput2;
    this.consigneeNoInput3 = consigneeNoInput3;
    this.consigneeNoInput4 = consigneeNoInput4;
    this.consigneeNoInput5 = consigneeNoInput5;
    this.consigneeNoLayout1 = consigneeNoLayout1;
    this.consigneeNoLayout2 = consigneeNoLayout2;
    this.consigneeNoLayout3 = consigneeNoLayout3;
    this.consigneeNoLayout4 = consigneeNoLayout4;
    this.consigneeNoLayout5 = consigneeNoLayout5;
    this.createNewDeliveryTitle = createNewDeliveryTitle;
    this.dismissButton = dismissButton;
    this.dnNoCreated = dnNoCreated;
    this.dnNoInput1 = dnNoInput1;
    this.dnNoInput2 = dnNoInput2;
    this.dnNoInput3 = dnNoInput3;
    this.dnNoInput4 = dnNoInput4;
    this.dnNoInput5 = dnNoInput5;
    this.dnNoLayout1 = dnNoLayout1;
    this.dnNoLayout2 = dnNoLayout2;
    this.dnNoLayout3 = dnNoLayout3;
    this.dnNoLayout4 = dnNoLayout4;
    this.dnNoLayout5 = dnNoLayout5;
    this.forSpacing = forSpacing;
    this.locationName = locationName;
    this.orderCreatedTitle = orderCreatedTitle;
    this.productInput1 = productInput1;
    this.productInput2 = productInput2;
    this.productInput3 = productInput3;
    this.productInput4 = productInput4;
    this.productInput5 = productInput5;
    this.productLayout1 = productLayout1;
    this.productLayout2 = productLayout2;
    this.productLayout3 = productLayout3;
    this.productLayout4 = productLayout4;
    this.productLayout5 = productLayout5;
    this.recyclerViewDocument = recyclerViewDocument;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.selectDate = selectDate;
    this.selectDateLayout = selectDateLayout;
    this.soNoInput1 = soNoInput1;
    this.soNoInput2 = soNoInput2;
    this.soNoInput3 = soNoInput3;
    this.soNoInput4 = soNoInput4;
    this.soNoInput5 = soNoInput5;
    this.soNoLayout1 = soNoLayout1;
    this.soNoLayout2 = soNoLayout2;
    this.soNoLayout3 = soNoLayout3;
    this.soNoLayout4 = soNoLayout4;
    this.soNoLayout5 = soNoLayout5;
    this.submitDeliveryButton = submitDeliveryButton;
    this.takePhotoButton = takePhotoButton;
    this.testingImage = testingImage;
    this.tripInput = tripInput;
    this.tripLayout = tripLayout;
    this.uploadDocumentButton = uploadDocumentButton;
    this.vehicleInput = vehicleInput;
    this.vehicleLayout = vehicleLayout;
  }

  /**
   * Returns the root stored at construction, typed FrameLayout rather than View, which narrows the
   * ViewBinding return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The root therefore gets no layout parameters from a
   * container, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static BottomFragmentNewDeliveryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly. With false, parent may be null, and if given it is used only by
   * the inflater.
   */
  @NonNull
  public static BottomFragmentNewDeliveryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. The inflater then returns the
    // layout's own root, which bind needs, while a non-null parent still supplies layout
    // parameters; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.bottom_fragment_new_delivery_v2, parent, false);
    // Attaching by hand after inflating gives the same tree as inflating with attach set, but
    // keeps root pointing at the layout's root view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere. The root must be a FrameLayout and must contain each
   * required id; otherwise this throws instead of returning a partial binding.
   */
  @NonNull
  public static BottomFragmentNewDeliveryV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labelled block lets any failed lookup jump past the return with one break. The return at
    // its end is the only normal exit, so reaching the code after the block means a view was
    // missing.
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any lookup
      // runs. The constructor call repeats the cast, so both root fields hold this same object.
      FrameLayout bottomFragmentNewDelivery = (FrameLayout) rootView;

      // Lookups stop at the first miss, so the error names only the earliest missing id. For
      // example, if check_mark is present and close_button is absent, id holds close_button's
      // value at the break, and compartment_input_1 and every later id are never searched.
      id = R.id.bottomFragmentOrderCreated;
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

      // If the view with this id has another class, the assignment throws ClassCastException here.
      // The null check only covers an id that is absent.
      id = R.id.compartment_input_1;
      AutoCompleteTextView compartmentInput1 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentInput1 == null) {
        break missingId;
      }

      id = R.id.compartment_input_2;
      AutoCompleteTextView compartmentInput2 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentInput2 == null) {
        break missingId;
      }

      id = R.id.compartment_input_3;
      AutoCompleteTextView compartmentInput3 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentInput3 == null) {
        break missingId;
      }

      id = R.id.compartment_input_4;
      AutoCompleteTextView compartmentInput4 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentInput4 == null) {
        break missingId;
      }

      id = R.id.compartment_input_5;
      AutoCompleteTextView compartmentInput5 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentInput5 == null) {
        break missingId;
      }

      // The single id variable is overwritten before each lookup, so at any break it holds exactly
      // the id that just failed.
      id = R.id.compartment_layout_1;
      TextInputLayout compartmentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentLayout1 == null) {
        break missingId;
      }

      id = R.id.compartment_layout_2;
      TextInputLayout compartmentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentLayout2 == null) {
        break missingId;
      }

      id = R.id.compartment_layout_3;
      TextInputLayout compartmentLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentLayout3 == null) {
        break missingId;
      }

      id = R.id.compartment_layout_4;
      TextInputLayout compartmentLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentLayout4 == null) {
        break missingId;
      }

      id = R.id.compartment_layout_5;
      TextInputLayout compartmentLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (compartmentLayout5 == null) {
        break missingId;
      }

      id = R.id.consignee_no_input_1;
      TextInputEditText consigneeNoInput1 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoInput1 == null) {
        break missingId;
      }

      id = R.id.consignee_no_input_2;
      TextInputEditText consigneeNoInput2 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoInput2 == null) {
        break missingId;
      }

      id = R.id.consignee_no_input_3;
      TextInputEditText consigneeNoInput3 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoInput3 == null) {
        break missingId;
      }

      id = R.id.consignee_no_input_4;
      TextInputEditText consigneeNoInput4 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoInput4 == null) {
        break missingId;
      }

      id = R.id.consignee_no_input_5;
      TextInputEditText consigneeNoInput5 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoInput5 == null) {
        break missingId;
      }

      id = R.id.consignee_no_layout_1;
      TextInputLayout consigneeNoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoLayout1 == null) {
        break missingId;
      }

      id = R.id.consignee_no_layout_2;
      TextInputLayout consigneeNoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoLayout2 == null) {
        break missingId;
      }

      id = R.id.consignee_no_layout_3;
      TextInputLayout consigneeNoLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoLayout3 == null) {
        break missingId;
      }

      id = R.id.consignee_no_layout_4;
      TextInputLayout consigneeNoLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoLayout4 == null) {
        break missingId;
      }

      id = R.id.consignee_no_layout_5;
      TextInputLayout consigneeNoLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNoLayout5 == null) {
        break missingId;
      }

      // Lookups follow field order, not the layout's on-screen order, so which missing view gets
      // reported depends on alphabetical position alone.
      id = R.id.create_new_delivery_title;
      TextView createNewDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (createNewDeliveryTitle == null) {
        break missingId;
      }

      // Typed as MaterialButton, so a plain Button under this id would fail the cast instead of
      // the null check.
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

      id = R.id.dn_no_input_1;
      TextInputEditText dnNoInput1 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoInput1 == null) {
        break missingId;
      }

      id = R.id.dn_no_input_2;
      TextInputEditText dnNoInput2 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoInput2 == null) {
        break missingId;
      }

      id = R.id.dn_no_input_3;
      TextInputEditText dnNoInput3 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoInput3 == null) {
        break missingId;
      }

      id = R.id.dn_no_input_4;
      TextInputEditText dnNoInput4 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoInput4 == null) {
        break missingId;
      }

      id = R.id.dn_no_input_5;
      TextInputEditText dnNoInput5 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoInput5 == null) {
        break missingId;
      }

      id = R.id.dn_no_layout_1;
      TextInputLayout dnNoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoLayout1 == null) {
        break missingId;
      }

      id = R.id.dn_no_layout_2;
      TextInputLayout dnNoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoLayout2 == null) {
        break missingId;
      }

      id = R.id.dn_no_layout_3;
      TextInputLayout dnNoLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoLayout3 == null) {
        break missingId;
      }

      id = R.id.dn_no_layout_4;
      TextInputLayout dnNoLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoLayout4 == null) {
        break missingId;
      }

      id = R.id.dn_no_layout_5;
      TextInputLayout dnNoLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (dnNoLayout5 == null) {
        break missingId;
      }

      // Resolved as a RecyclerView; a layout that gives this id to a different class makes bind
      // fail here with ClassCastException rather than with the missing-view error.
      id = R.id.for_spacing;
      RecyclerView forSpacing = ViewBindings.findChildViewById(rootView, id);
      if (forSpacing == null) {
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

      id = R.id.product_input_1;
      AutoCompleteTextView productInput1 = ViewBindings.findChildViewById(rootView, id);
      if (productInput1 == null) {
        break missingId;
      }

      id = R.id.product_input_2;
      AutoCompleteTextView productInput2 = ViewBindings.findChildViewById(rootView, id);
      if (productInput2 == null) {
        break missingId;
      }

      id = R.id.product_input_3;
      AutoCompleteTextView productInput3 = ViewBindings.findChildViewById(rootView, id);
      if (productInput3 == null) {
        break missingId;
      }

      id = R.id.product_input_4;
      AutoCompleteTextView productInput4 = ViewBindings.findChildViewById(rootView, id);
      if (productInput4 == null) {
        break missingId;
      }

      id = R.id.product_input_5;
      AutoCompleteTextView productInput5 = ViewBindings.findChildViewById(rootView, id);
      if (productInput5 == null) {
        break missingId;
      }

      id = R.id.product_layout_1;
      TextInputLayout productLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (productLayout1 == null) {
        break missingId;
      }

      id = R.id.product_layout_2;
      TextInputLayout productLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (productLayout2 == null) {
        break missingId;
      }

      id = R.id.product_layout_3;
      TextInputLayout productLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (productLayout3 == null) {
        break missingId;
      }

      id = R.id.product_layout_4;
      TextInputLayout productLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (productLayout4 == null) {
        break missingId;
      }

      id = R.id.product_layout_5;
      TextInputLayout productLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (productLayout5 == null) {
        break missingId;
      }

      // Uses a different id from forSpacing, so the two RecyclerView lookups can never return the
      // same view.
      id = R.id.recycler_view_document;
      RecyclerView recyclerViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocument == null) {
        break missingId;
      }

      id = R.id.section_1;
      MaterialCardView section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section_2;
      MaterialCardView section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section_3;
      MaterialCardView section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.section_4;
      MaterialCardView section4 = ViewBindings.findChildViewById(rootView, id);
      if (section4 == null) {
        break missingId;
      }

      id = R.id.section_5;
      MaterialCardView section5 = ViewBindings.findChildViewById(rootView, id);
      if (section5 == null) {
        break missingId;
      }

      // selectDate is looked up before selectDateLayout, so if both are missing the error names
      // selectDate.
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

      id = R.id.so_no_input_1;
      TextInputEditText soNoInput1 = ViewBindings.findChildViewById(rootView, id);
      if (soNoInput1 == null) {
        break missingId;
      }

      id = R.id.so_no_input_2;
      TextInputEditText soNoInput2 = ViewBindings.findChildViewById(rootView, id);
      if (soNoInput2 == null) {
        break missingId;
      }

      id = R.id.so_no_input_3;
      TextInputEditText soNoInput3 = ViewBindings.findChildViewById(rootView, id);
      if (soNoInput3 == null) {
        break missingId;
      }

      id = R.id.so_no_input_4;
      TextInputEditText soNoInput4 = ViewBindings.findChildViewById(rootView, id);
      if (soNoInput4 == null) {
        break missingId;
      }

      id = R.id.so_no_input_5;
      TextInputEditText soNoInput5 = ViewBindings.findChildViewById(rootView, id);
      if (soNoInput5 == null) {
        break missingId;
      }

      id = R.id.so_no_layout_1;
      TextInputLayout soNoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (soNoLayout1 == null) {
        break missingId;
      }

      id = R.id.so_no_layout_2;
      TextInputLayout soNoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (soNoLayout2 == null) {
        break missingId;
      }

      id = R.id.so_no_layout_3;
      TextInputLayout soNoLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (soNoLayout3 == null) {
        break missingId;
      }

      id = R.id.so_no_layout_4;
      TextInputLayout soNoLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (soNoLayout4 == null) {
        break missingId;
      }

      id = R.id.so_no_layout_5;
      TextInputLayout soNoLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (soNoLayout5 == null) {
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

      // Checked like any other view. A layout without this id makes bind throw, even though the
      // binding itself never reads the view.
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

      // Last lookup. Passing its check means every constructor argument found by id is non-null.
      id = R.id.vehicle_layout;
      TextInputLayout vehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout == null) {
        break missingId;
      }

      // rootView is cast again and passed ahead of bottomFragmentNewDelivery, which is the same
      // object. The argument list must track the constructor's parameters one for one.
      return new BottomFragmentNewDeliveryV2Binding((FrameLayout) rootView,
          bottomFragmentNewDelivery, bottomFragmentOrderCreated, checkMark, closeButton,
          compartmentInput1, compartmentInput2, compartmentInput3, compartmentInput4,
          compartmentInput5, compartmentLayout1, compartmentLayout2, compartmentLayout3,
          compartmentLayout4, compartmentLayout5, consigneeNoInput1, consigneeNoInput2,
          consigneeNoInput3, consigneeNoInput4, consigneeNoInput5, consigneeNoLayout1,
          consigneeNoLayout2, consigneeNoLayout3, consigneeNoLayout4, consigneeNoLayout5,
          createNewDeliveryTitle, dismissButton, dnNoCreated, dnNoInput1, dnNoInput2, dnNoInput3,
          dnNoInput4, dnNoInput5, dnNoLayout1, dnNoLayout2, dnNoLayout3, dnNoLayout4, dnNoLayout5,
          forSpacing, locationName, orderCreatedTitle, productInput1, productInput2, productInput3,
          productInput4, productInput5, productLayout1, productLayout2, productLayout3,
          productLayout4, productLayout5, recyclerViewDocument, section1, section2, section3,
          section4, section5, selectDate, selectDateLayout, soNoInput1, soNoInput2, soNoInput3,
          soNoInput4, soNoInput5, soNoLayout1, soNoLayout2, soNoLayout3, soNoLayout4, soNoLayout5,
          submitDeliveryButton, takePhotoButton, testingImage, tripInput, tripLayout,
          uploadDocumentButton, vehicleInput, vehicleLayout);
    }
    // Converts the numeric id kept from the failed lookup into its resource name for a readable
    // message. This line runs only after a break, and id is always assigned before the first break
    // can happen.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with a missing view.
    // The message is the fixed prefix joined to the resource name, and the exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
