/*
 * Gives typed, non-null access to the views of the bottom_fragment_new_delivery_v3 layout, whose
 * root must be a FrameLayout. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up every
 * required child ID in a fixed order and hands the results to the private constructor. If any
 * lookup comes back null, bind stops at that ID and throws a NullPointerException naming it, so no
 * instance exists with a missing view. The object only stores references, and getRoot returns the
 * same FrameLayout that bind received.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.galridex.customer.R;

/**
 * Implements ViewBinding so that code written for any binding can still reach the root through
 * getRoot. Instances come only from bind, directly or through inflate, because the constructor is
 * private.
 */
public final class BottomFragmentNewDeliveryV3Binding implements ViewBinding {
  /**
   * Kept private and read through getRoot. It is the very object that bottomFragmentNewDelivery
   * also points to, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * autofill1 to autofill5 are filled from the IDs autofill_1 to autofill_5. Like every field here
   * they are final and, through bind's checks, never null, so they stay tied to the one view tree
   * given to bind. Binding another inflated copy of the layout produces a separate object.
   */
  @NonNull
  public final MaterialButton autofill1;

  @NonNull
  public final MaterialButton autofill2;

  @NonNull
  public final MaterialButton autofill3;

  @NonNull
  public final MaterialButton autofill4;

  @NonNull
  public final MaterialButton autofill5;

  /**
   * Not looked up by ID: bind assigns the root view itself, cast to FrameLayout, so this field and
   * getRoot() return the same instance.
   */
  @NonNull
  public final FrameLayout bottomFragmentNewDelivery;

  /**
   * Unlike bottomFragmentNewDelivery, this FrameLayout is found by searching under the root for
   * the ID bottomFragmentOrderCreated, whose name already matches the field.
   */
  @NonNull
  public final FrameLayout bottomFragmentOrderCreated;

  @NonNull
  public final ImageView checkMark;

  /**
   * clearCompartment1 to clearCompartment5 and clearProduct1 to clearProduct5 are TextViews found
   * by IDs such as clear_compartment_1 and clear_product_1. Each field name is the ID with every
   * underscore dropped and the following letter capitalised or digit joined, so
   * clear_compartment_3 becomes clearCompartment3.
   */
  @NonNull
  public final TextView clearCompartment1;

  @NonNull
  public final TextView clearCompartment2;

  @NonNull
  public final TextView clearCompartment3;

  @NonNull
  public final TextView clearCompartment4;

  @NonNull
  public final TextView clearCompartment5;

  @NonNull
  public final TextView clearProduct1;

  @NonNull
  public final TextView clearProduct2;

  @NonNull
  public final TextView clearProduct3;

  @NonNull
  public final TextView clearProduct4;

  @NonNull
  public final TextView clearProduct5;

  /**
   * Bound as ImageView, like checkMark, because the field type follows the widget class in the
   * layout, not the name.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * compartmentInput1 to compartmentInput5 are AutoCompleteTextView, as are the productInput
   * fields, tripInput and vehicleInput. The dnNo and soNo inputs and selectDate are
   * TextInputEditText. If the layout changes the widget class behind one of these IDs, the field
   * type here must change with it, or the assignment in bind fails with a ClassCastException.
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
   * compartmentLayout1 to compartmentLayout5 are TextInputLayouts looked up by their own IDs,
   * independently of the compartmentInput field with the same number. bind does not check that an
   * input sits inside the layout with the same number.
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

  @NonNull
  public final TextView createNewDeliveryTitle;

  @NonNull
  public final MaterialButton dismissButton;

  /**
   * A single TextView with the ID dn_no_created, separate from the five numbered dnNoInput fields.
   */
  @NonNull
  public final TextView dnNoCreated;

  /**
   * dnNoInput1 to dnNoInput5 map from dn_no_input_1 to dn_no_input_5. A view whose ID is not
   * listed in bind, such as a sixth numbered row, is never looked up and gets no field here.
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

  @NonNull
  public final TextView documentUploadTitle;

  /**
   * error1 to error5 are TextViews from error_1 to error_5. In bind they are looked up right after
   * documentUploadTitle, so if error_2 and ocr_3 were both missing, the exception would name
   * error_2.
   */
  @NonNull
  public final TextView error1;

  @NonNull
  public final TextView error2;

  @NonNull
  public final TextView error3;

  @NonNull
  public final TextView error4;

  @NonNull
  public final TextView error5;

  /**
   * A RecyclerView looked up by for_spacing. It is required in the same way as every other field,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final RecyclerView forSpacing;

  /**
   * imageViewLeft1 to imageViewLeft5 and imageViewRight1 to imageViewRight5 use IDs that are
   * already camel case, so field name and ID are spelled the same.
   */
  @NonNull
  public final ImageView imageViewLeft1;

  @NonNull
  public final ImageView imageViewLeft2;

  @NonNull
  public final ImageView imageViewLeft3;

  @NonNull
  public final ImageView imageViewLeft4;

  @NonNull
  public final ImageView imageViewLeft5;

  @NonNull
  public final ImageView imageViewRight1;

  @NonNull
  public final ImageView imageViewRight2;

  @NonNull
  public final ImageView imageViewRight3;

  @NonNull
  public final ImageView imageViewRight4;

  @NonNull
  public final ImageView imageViewRight5;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final MaterialButton ocr1;

  @NonNull
  public final MaterialButton ocr2;

  @NonNull
  public final MaterialButton ocr3;

  @NonNull
  public final MaterialButton ocr4;

  @NonNull
  public final MaterialButton ocr5;

  @NonNull
  public final TextView orderCreatedTitle;

  @NonNull
  public final TextView pdfText;

  /**
   * processing1 to processing5 come from processing_1 to processing_5. progressBar1 to
   * progressBar5 come from IDs written without underscores. Both follow the same name-to-field
   * rule and differ only in how their IDs are spelled.
   */
  @NonNull
  public final TextView processing1;

  @NonNull
  public final TextView processing2;

  @NonNull
  public final TextView processing3;

  @NonNull
  public final TextView processing4;

  @NonNull
  public final TextView processing5;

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

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  /**
   * radioButtonMulti and radioButtonSingle come from radioButton_multi and radioButton_single.
   * Both are searched for from the root, not inside radioGroup, so bind does not check that they
   * belong to that group.
   */
  @NonNull
  public final RadioButton radioButtonMulti;

  @NonNull
  public final RadioButton radioButtonSingle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerViewDocument;

  /**
   * The only LinearLayout field, found by request_form.
   */
  @NonNull
  public final LinearLayout requestForm;

  /**
   * section1 to section5 are MaterialCardViews from section_1 to section_5, looked up
   * consecutively in bind after request_form.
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
   * selectDate is a TextInputEditText and selectDateLayout a TextInputLayout, found by select_date
   * and select_date_layout, in that order.
   */
  @NonNull
  public final TextInputEditText selectDate;

  @NonNull
  public final TextInputLayout selectDateLayout;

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

  @NonNull
  public final MaterialButton submitDeliveryButton;

  /**
   * takePhotoButton and uploadDocumentButton are FloatingActionButtons, unlike the MaterialButton
   * fields such as submitDeliveryButton, dismissButton and the autofill and ocr groups.
   */
  @NonNull
  public final FloatingActionButton takePhotoButton;

  @NonNull
  public final ImageView testingImage;

  @NonNull
  public final TextView tripAvailability;

  /**
   * tripInput and vehicleInput are AutoCompleteTextViews with their own TextInputLayouts,
   * tripLayout and vehicleLayout. tripAvailability is a plain TextView looked up just before them.
   */
  @NonNull
  public final AutoCompleteTextView tripInput;

  @NonNull
  public final TextInputLayout tripLayout;

  @NonNull
  public final FloatingActionButton uploadDocumentButton;

  @NonNull
  public final AutoCompleteTextView vehicleInput;

  @NonNull
  public final TextInputLayout vehicleLayout;

  /**
   * Only stores its arguments and performs no null or type checks of its own; it relies on bind
   * having rejected every missing view first. Parameters follow the same order as the fields and
   * as the argument list in bind. Many neighbouring parameters share a type, so swapping two would
   * still compile but wire the wrong views.
   */
  private BottomFragmentNewDeliveryV3Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton autofill1, @NonNull MaterialButton autofill2,
      @NonNull MaterialButton autofill3, @NonNull MaterialButton autofill4,
      @NonNull MaterialButton autofill5, @NonNull FrameLayout bottomFragmentNewDelivery,
      @NonNull FrameLayout bottomFragmentOrderCreated, @NonNull ImageView checkMark,
      @NonNull TextView clearCompartment1, @NonNull TextView clearCompartment2,
      @NonNull TextView clearCompartment3, @NonNull TextView clearCompartment4,
      @NonNull TextView clearCompartment5, @NonNull TextView clearProduct1,
      @NonNull TextView clearProduct2, @NonNull TextView clearProduct3,
      @NonNull TextView clearProduct4, @NonNull TextView clearProduct5,
      @NonNull ImageView closeButton, @NonNull AutoCompleteTextView compartmentInput1,
      @NonNull AutoCompleteTextView compartmentInput2, @NonNull AutoCompleteTextView compartmentInput3,
      @NonNull AutoCompleteTextView compartmentInput4, @NonNull AutoCompleteTextView compartmentInput5,
      @NonNull TextInputLayout compartmentLayout1, @NonNull TextInputLayout compartmentLayout2,
      @NonNull TextInputLayout compartmentLayout3, @NonNull TextInputLayout compartmentLayout4,
      @NonNull TextInputLayout compartmentLayout5, @NonNull TextView createNewDeliveryTitle,
      @NonNull MaterialButton dismissButton, @NonNull TextView dnNoCreated,
      @NonNull TextInputEditText dnNoInput1, @NonNull TextInputEditText dnNoInput2,
      @NonNull TextInputEditText dnNoInput3, @NonNull TextInputEditText dnNoInput4,
      @NonNull TextInputEditText dnNoInput5, @NonNull TextInputLayout dnNoLayout1,
      @NonNull TextInputLayout dnNoLayout2, @NonNull TextInputLayout dnNoLayout3,
      @NonNull TextInputLayout dnNoLayout4, @NonNull TextInputLayout dnNoLayout5,
      @NonNull TextView documentUploadTitle, @NonNull TextView error1, @NonNull TextView error2,
      @NonNull TextView error3, @NonNull TextView error4, @NonNull TextView error5,
      @NonNull RecyclerView forSpacing, @NonNull ImageView imageViewLeft1,
      @NonNull ImageView imageViewLeft2, @NonNull ImageView imageViewLeft3,
      @NonNull ImageView imageViewLeft4, @NonNull ImageView imageViewLeft5,
      @NonNull ImageView imageViewRight1, @NonNull ImageView imageViewRight2,
      @NonNull ImageView imageViewRight3, @NonNull ImageView imageViewRight4,
      @NonNull ImageView imageViewRight5, @NonNull TextView locationName,
      @NonNull MaterialButton ocr1, @NonNull MaterialButton ocr2, @NonNull MaterialButton ocr3,
      @NonNull MaterialButton ocr4, @NonNull MaterialButton ocr5,
      @NonNull TextView orderCreatedTitle, @NonNull TextView pdfText,
      @NonNull TextView processing1, @NonNull TextView processing2,
      @NonNull TextView processing3, @NonNull TextView processing4,
      @NonNull TextView processing5, @NonNull AutoCompleteTextView productInput1,
      @NonNull AutoCompleteTextView productInput2, @NonNull AutoCompleteTextView productInput3,
      @NonNull AutoCompleteTextView productInput4, @NonNull AutoCompleteTextView productInput5,
      @NonNull TextInputLayout productLayout1, @NonNull TextInputLayout productLayout2,
      @NonNull TextInputLayout productLayout3, @NonNull TextInputLayout productLayout4,
      @NonNull TextInputLayout productLayout5, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull RadioButton radioButtonMulti, @NonNull RadioButton radioButtonSingle,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerViewDocument,
      @NonNull LinearLayout requestForm, @NonNull MaterialCardView section1,
      @NonNull MaterialCardView section2, @NonNull MaterialCardView section3,
      @NonNull MaterialCardView section4, @NonNull MaterialCardView section5,
      @NonNull TextInputEditText selectDate, @NonNull TextInputLayout selectDateLayout,
      @NonNull TextInputEditText soNoInput1, @NonNull TextInputEditText soNoInput2,
      @NonNull TextInputEditText soNoInput3, @NonNull TextInputEditText soNoInput4,
      @NonNull TextInputEditText soNoInput5, @NonNull TextInputLayout soNoLayout1,
      @NonNull TextInputLayout soNoLayout2, @NonNull TextInputLayout soNoLayout3,
      @NonNull TextInputLayout soNoLayout4, @NonNull TextInputLayout soNoLayout5,
      @NonNull MaterialButton submitDeliveryButton, @NonNull FloatingActionButton takePhotoButton,
      @NonNull ImageView testingImage, @NonNull TextView tripAvailability,
      @NonNull AutoCompleteTextView tripInput, @NonNull TextInputLayout tripLayout,
      @NonNull FloatingActionButton uploadDocumentButton,
      @NonNull AutoCompleteTextView vehicleInput, @NonNull TextInputLayout vehicleLayout) {
    // No assignment depends on another. Each final field is set exactly once here, which Java
    // requires before the constructor returns.
    this.rootView = rootView;
    this.autofill1 = autofill1;
    this.autofill2 = autofill2;
    this.autofill3 = autofill3;
    this.autofill4 = autofill4;
    this.autofill5 = autofill5;
    this.bottomFragmentNewDelivery = bottomFragmentNewDelivery;
    this.bottomFragmentOrderCreated = bottomFragmentOrderCreated;
    this.checkMark = checkMark;
    this.clearCompartment1 = clearCompartment1;
    this.clearCompartment2 = clearCompartment2;
    this.clearCompartment3 = clearCompartment3;
    this.clearCompartment4 = clearCompartment4;
    this.clearCompartment5 = clearCompartment5;
    this.clearProduct1 = clearProduct1;
    this.clearProduct2 = clearProduct2;
    this.clearProduct3 = clearProduct3;
    this.clearProduct4 = clearProduct4;
    this.clearProduct5 = clearProduct5;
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
    this.documentUploadTitle = documentUploadTitle;
    this.error1 = error1;
    this.error2 = error2;
    this.error3 = error3;
    this.error4 = error4;
    this.error5 = error5;
    this.forSpacing = forSpacing;
    this.imageViewLeft1 = imageViewLeft1;
    this.imageViewLeft2 = imageViewLeft2;
    this.imageViewLeft3 = imageViewLeft3;
    this.imageViewLeft4 = imageViewLeft4;
    this.imageViewLeft5 = imageViewLeft5;
    this.imageViewRight1 = imageViewRight1;
    this.imageViewRight2 = imageViewRight2;
    this.imageViewRight3 = imageViewRight3;
    this.imageViewRight4 = imageViewRight4;
    this.imageViewRight5 = imageViewRight5;
    this.locationName = locationName;
    this.ocr1 = ocr1;
    this.ocr2 = ocr2;
    this.ocr3 = ocr3;
    this.ocr4 = ocr4;
    this.ocr5 = ocr5;
    this.orderCreatedTitle = orderCreatedTitle;
    this.pdfText = pdfText;
    this.processing1 = processing1;
    this.processing2 = processing2;
    this.processing3 = processing3;
    this.processing4 = processing4;
    this.processing5 = processing5;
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
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.radioButtonMulti = radioButtonMulti;
    this.radioButtonSingle = radioButtonSingle;
    this.radioGroup = radioGroup;
    this.recyclerViewDocument = recyclerViewDocument;
    this.requestForm = requestForm;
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
    this.tripAvailability = tripAvailability;
    this.tripInput = tripInput;
    this.tripLayout = tripLayout;
    this.uploadDocumentButton = uploadDocumentButton;
    this.vehicleInput = vehicleInput;
    this.vehicleLayout = vehicleLayout;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the root without a cast.
   * It returns the same object that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes in the XML are not applied. Use the three-argument form when the parent is
   * known.
   */
  @NonNull
  public static BottomFragmentNewDeliveryV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates bottom_fragment_new_delivery_v3 and binds it. A missing required view surfaces as the
   * NullPointerException thrown by bind.
   */
  @NonNull
  public static BottomFragmentNewDeliveryV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater.inflate would return the
    // parent rather than the new layout root, and bind would then treat the parent as this
    // layout's FrameLayout. False returns the layout root while a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.bottom_fragment_new_delivery_v3, parent, false);
    // Attaching is done by hand after inflation. A true flag needs a non-null parent, since
    // addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. If a lookup fails, the exception is thrown with the
    // inflated view already attached to the parent.
    return bind(root);
  }

  /**
   * Turns an inflated layout root into a binding by looking up every required ID in turn. The
   * first lookup that comes back null ends the search. rootView must be this layout's FrameLayout
   * root: it is cast to FrameLayout twice, and any other class throws ClassCastException.
   */
  @NonNull
  public static BottomFragmentNewDeliveryV3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed. The code after the block turns that ID into the error message.
    int id;
    // A labeled block, not a loop. Each break missingId jumps past the closing brace to the error
    // path, while reaching the return inside the block skips that path. The label and the later
    // local variable missingId can share a name because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // Each step stores the ID in id before the lookup, so id names the current lookup.
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view of another class under that ID throws ClassCastException here instead
      // of yielding null.
      id = R.id.autofill_1;
      MaterialButton autofill1 = ViewBindings.findChildViewById(rootView, id);
      if (autofill1 == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, the same order as the fields and
      // constructor parameters. That order decides which ID the error names when several are
      // missing.
      id = R.id.autofill_2;
      MaterialButton autofill2 = ViewBindings.findChildViewById(rootView, id);
      if (autofill2 == null) {
        break missingId;
      }

      id = R.id.autofill_3;
      MaterialButton autofill3 = ViewBindings.findChildViewById(rootView, id);
      if (autofill3 == null) {
        break missingId;
      }

      id = R.id.autofill_4;
      MaterialButton autofill4 = ViewBindings.findChildViewById(rootView, id);
      if (autofill4 == null) {
        break missingId;
      }

      id = R.id.autofill_5;
      MaterialButton autofill5 = ViewBindings.findChildViewById(rootView, id);
      if (autofill5 == null) {
        break missingId;
      }

      // Not a lookup, so there is no null check and id keeps the value autofill_5. This cast comes
      // after the five autofill lookups, so a missing autofill_n is reported as a
      // NullPointerException before a root of the wrong class would raise a ClassCastException.
      FrameLayout bottomFragmentNewDelivery = (FrameLayout) rootView;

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

      id = R.id.clear_compartment_1;
      TextView clearCompartment1 = ViewBindings.findChildViewById(rootView, id);
      if (clearCompartment1 == null) {
        break missingId;
      }

      id = R.id.clear_compartment_2;
      TextView clearCompartment2 = ViewBindings.findChildViewById(rootView, id);
      if (clearCompartment2 == null) {
        break missingId;
      }

      id = R.id.clear_compartment_3;
      TextView clearCompartment3 = ViewBindings.findChildViewById(rootView, id);
      if (clearCompartment3 == null) {
        break missingId;
      }

      id = R.id.clear_compartment_4;
      TextView clearCompartment4 = ViewBindings.findChildViewById(rootView, id);
      if (clearCompartment4 == null) {
        break missingId;
      }

      id = R.id.clear_compartment_5;
      TextView clearCompartment5 = ViewBindings.findChildViewById(rootView, id);
      if (clearCompartment5 == null) {
        break missingId;
      }

      id = R.id.clear_product_1;
      TextView clearProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (clearProduct1 == null) {
        break missingId;
      }

      id = R.id.clear_product_2;
      TextView clearProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (clearProduct2 == null) {
        break missingId;
      }

      id = R.id.clear_product_3;
      TextView clearProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (clearProduct3 == null) {
        break missingId;
      }

      id = R.id.clear_product_4;
      TextView clearProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (clearProduct4 == null) {
        break missingId;
      }

      id = R.id.clear_product_5;
      TextView clearProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (clearProduct5 == null) {
        break missingId;
      }

      // close_button is an ImageView in the layout, so it is bound as one. Declaring it as a
      // button type here would make this assignment throw.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // All five compartment inputs are found before any compartment layout. If
      // compartment_input_4 and compartment_layout_1 were both missing, the error would name
      // compartment_input_4.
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

      id = R.id.document_upload_title;
      TextView documentUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentUploadTitle == null) {
        break missingId;
      }

      id = R.id.error_1;
      TextView error1 = ViewBindings.findChildViewById(rootView, id);
      if (error1 == null) {
        break missingId;
      }

      id = R.id.error_2;
      TextView error2 = ViewBindings.findChildViewById(rootView, id);
      if (error2 == null) {
        break missingId;
      }

      id = R.id.error_3;
      TextView error3 = ViewBindings.findChildViewById(rootView, id);
      if (error3 == null) {
        break missingId;
      }

      id = R.id.error_4;
      TextView error4 = ViewBindings.findChildViewById(rootView, id);
      if (error4 == null) {
        break missingId;
      }

      id = R.id.error_5;
      TextView error5 = ViewBindings.findChildViewById(rootView, id);
      if (error5 == null) {
        break missingId;
      }

      // for_spacing and recycler_view_document are both cast to RecyclerView. A different class
      // under either ID throws ClassCastException at this assignment.
      id = R.id.for_spacing;
      RecyclerView forSpacing = ViewBindings.findChildViewById(rootView, id);
      if (forSpacing == null) {
        break missingId;
      }

      // All five left image IDs are checked before any right one, matching the alphabetical order
      // of the field names.
      id = R.id.imageViewLeft1;
      ImageView imageViewLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft1 == null) {
        break missingId;
      }

      id = R.id.imageViewLeft2;
      ImageView imageViewLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft2 == null) {
        break missingId;
      }

      id = R.id.imageViewLeft3;
      ImageView imageViewLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft3 == null) {
        break missingId;
      }

      id = R.id.imageViewLeft4;
      ImageView imageViewLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft4 == null) {
        break missingId;
      }

      id = R.id.imageViewLeft5;
      ImageView imageViewLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft5 == null) {
        break missingId;
      }

      id = R.id.imageViewRight1;
      ImageView imageViewRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight1 == null) {
        break missingId;
      }

      id = R.id.imageViewRight2;
      ImageView imageViewRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight2 == null) {
        break missingId;
      }

      id = R.id.imageViewRight3;
      ImageView imageViewRight3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight3 == null) {
        break missingId;
      }

      id = R.id.imageViewRight4;
      ImageView imageViewRight4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight4 == null) {
        break missingId;
      }

      id = R.id.imageViewRight5;
      ImageView imageViewRight5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight5 == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.ocr_1;
      MaterialButton ocr1 = ViewBindings.findChildViewById(rootView, id);
      if (ocr1 == null) {
        break missingId;
      }

      id = R.id.ocr_2;
      MaterialButton ocr2 = ViewBindings.findChildViewById(rootView, id);
      if (ocr2 == null) {
        break missingId;
      }

      id = R.id.ocr_3;
      MaterialButton ocr3 = ViewBindings.findChildViewById(rootView, id);
      if (ocr3 == null) {
        break missingId;
      }

      id = R.id.ocr_4;
      MaterialButton ocr4 = ViewBindings.findChildViewById(rootView, id);
      if (ocr4 == null) {
        break missingId;
      }

      id = R.id.ocr_5;
      MaterialButton ocr5 = ViewBindings.findChildViewById(rootView, id);
      if (ocr5 == null) {
        break missingId;
      }

      id = R.id.order_created_title;
      TextView orderCreatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCreatedTitle == null) {
        break missingId;
      }

      id = R.id.pdfText;
      TextView pdfText = ViewBindings.findChildViewById(rootView, id);
      if (pdfText == null) {
        break missingId;
      }

      id = R.id.processing_1;
      TextView processing1 = ViewBindings.findChildViewById(rootView, id);
      if (processing1 == null) {
        break missingId;
      }

      id = R.id.processing_2;
      TextView processing2 = ViewBindings.findChildViewById(rootView, id);
      if (processing2 == null) {
        break missingId;
      }

      id = R.id.processing_3;
      TextView processing3 = ViewBindings.findChildViewById(rootView, id);
      if (processing3 == null) {
        break missingId;
      }

      id = R.id.processing_4;
      TextView processing4 = ViewBindings.findChildViewById(rootView, id);
      if (processing4 == null) {
        break missingId;
      }

      id = R.id.processing_5;
      TextView processing5 = ViewBindings.findChildViewById(rootView, id);
      if (processing5 == null) {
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

      // These IDs have no underscore, unlike processing_1 a few lookups earlier, yet they still
      // map to fields of the same spelling.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      // The underscore in radioButton_multi is dropped and the m capitalised, giving the field
      // radioButtonMulti.
      id = R.id.radioButton_multi;
      RadioButton radioButtonMulti = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMulti == null) {
        break missingId;
      }

      id = R.id.radioButton_single;
      RadioButton radioButtonSingle = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSingle == null) {
        break missingId;
      }

      // The group is looked up separately from its buttons. A layout with both buttons but no
      // radioGroup ID still fails here.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view_document;
      RecyclerView recyclerViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocument == null) {
        break missingId;
      }

      id = R.id.request_form;
      LinearLayout requestForm = ViewBindings.findChildViewById(rootView, id);
      if (requestForm == null) {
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
      FloatingActionButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.testing_image;
      ImageView testingImage = ViewBindings.findChildViewById(rootView, id);
      if (testingImage == null) {
        break missingId;
      }

      id = R.id.trip_availability;
      TextView tripAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tripAvailability == null) {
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
      FloatingActionButton uploadDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocumentButton == null) {
        break missingId;
      }

      id = R.id.vehicle_input;
      AutoCompleteTextView vehicleInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInput == null) {
        break missingId;
      }

      // vehicle_layout is the last lookup. Control reaches the return below only when it and every
      // earlier ID are found.
      id = R.id.vehicle_layout;
      TextInputLayout vehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the constructor's
      // first argument, and bottomFragmentNewDelivery already holds that same object. Arguments
      // are positional and must match the constructor order exactly; runs of them share a type,
      // such as the five error TextViews, so a swap would compile yet wire the wrong views.
      return new BottomFragmentNewDeliveryV3Binding((FrameLayout) rootView, autofill1, autofill2,
          autofill3, autofill4, autofill5, bottomFragmentNewDelivery, bottomFragmentOrderCreated,
          checkMark, clearCompartment1, clearCompartment2, clearCompartment3, clearCompartment4,
          clearCompartment5, clearProduct1, clearProduct2, clearProduct3, clearProduct4,
          clearProduct5, closeButton, compartmentInput1, compartmentInput2, compartmentInput3,
          compartmentInput4, compartmentInput5, compartmentLayout1, compartmentLayout2,
          compartmentLayout3, compartmentLayout4, compartmentLayout5, createNewDeliveryTitle,
          dismissButton, dnNoCreated, dnNoInput1, dnNoInput2, dnNoInput3, dnNoInput4, dnNoInput5,
          dnNoLayout1, dnNoLayout2, dnNoLayout3, dnNoLayout4, dnNoLayout5, documentUploadTitle,
          error1, error2, error3, error4, error5, forSpacing, imageViewLeft1, imageViewLeft2,
          imageViewLeft3, imageViewLeft4, imageViewLeft5, imageViewRight1, imageViewRight2,
          imageViewRight3, imageViewRight4, imageViewRight5, locationName, ocr1, ocr2, ocr3, ocr4,
          ocr5, orderCreatedTitle, pdfText, processing1, processing2, processing3, processing4,
          processing5, productInput1, productInput2, productInput3, productInput4, productInput5,
          productLayout1, productLayout2, productLayout3, productLayout4, productLayout5,
          progressBar1, progressBar2, progressBar3, progressBar4, progressBar5, radioButtonMulti,
          radioButtonSingle, radioGroup, recyclerViewDocument, requestForm, section1, section2,
          section3, section4, section5, selectDate, selectDateLayout, soNoInput1, soNoInput2,
          soNoInput3, soNoInput4, soNoInput5, soNoLayout1, soNoLayout2, soNoLayout3, soNoLayout4,
          soNoLayout5, submitDeliveryButton, takePhotoButton, testingImage, tripAvailability,
          tripInput, tripLayout, uploadDocumentButton, vehicleInput, vehicleLayout);
    }
    // getResourceName turns the numeric ID back into its full "package:type/entry" name for the
    // message, for example "my.com.galridex.customer:id/autofill_1". It throws
    // Resources.NotFoundException rather than returning null if the ID has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a binding with a missing view. The
    // message names only the first missing ID in lookup order. For example, with both error_3 and
    // section_2 absent it names error_3, and section_2 stays unreported until error_3 is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
