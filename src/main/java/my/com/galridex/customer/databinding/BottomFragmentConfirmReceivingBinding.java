/*
 * Holds typed references to the views of the bottom_fragment_confirm_receiving layout, so callers
 * can reach them without repeated lookups. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and pass the new root to bind, or calls bind directly on a
 * view tree that is already inflated. bind looks up each required child by its resource ID in a
 * fixed order, and the constructor only stores what bind found. If any child is absent, bind stops
 * at the first missing one and throws, so every instance that exists has all of its fields set.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.galridex.customer.R;

/**
 * Implements ViewBinding, whose getRoot returns the outermost view of the layout; all fields are
 * final and assigned once, in the private constructor.
 */
public final class BottomFragmentConfirmReceivingBinding implements ViewBinding {
  /**
   * The outermost view passed to bind. It is cast to FrameLayout, so binding a tree whose root is
   * some other view type fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is non-null and holds the view whose ID matches its name in camel
   * case, for example after_offloading becomes afterOffloading.
   */
  @NonNull
  public final TextView afterOffloading;

  @NonNull
  public final TextView beforeOffloading;

  @NonNull
  public final TextView beforeOffloadingDone;

  /**
   * bind fills this from the root view itself rather than from a child lookup, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final FrameLayout bottomFragmentNewDelivery;

  /**
   * Unlike bottomFragmentNewDelivery, this FrameLayout is found by ID among the descendants, so it
   * is a separate view nested inside the root.
   */
  @NonNull
  public final FrameLayout bottomFragmentOrderCompleted;

  @NonNull
  public final TextView carplateNoConfirm;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView collapseAfter;

  @NonNull
  public final ImageView collapseBefore;

  @NonNull
  public final TextView confirmReceivingTitle;

  @NonNull
  public final TextInputEditText confirmRemarkInput;

  @NonNull
  public final TextInputLayout confirmRemarkLayout;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView expandAfter;

  @NonNull
  public final ImageView expandBefore;

  @NonNull
  public final ConstraintLayout nextPageLayout;

  @NonNull
  public final TextView orderCompletedTitle;

  @NonNull
  public final ConstraintLayout previousPageDone;

  @NonNull
  public final ConstraintLayout previousPageLayout;

  @NonNull
  public final TextView productTypeTitle;

  @NonNull
  public final RecyclerView recyclerViewProductStatusCheck;

  @NonNull
  public final RecyclerView recyclerViewTanker;

  @NonNull
  public final RecyclerView recyclerViewTankerAfter;

  @NonNull
  public final MaterialButton submitConfirmButton;

  @NonNull
  public final MaterialButton takeTankerButton;

  @NonNull
  public final MaterialButton takeTankerButtonAfter;

  @NonNull
  public final TextView timeConfirm;

  @NonNull
  public final TextView todayConfirm;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded; the constructor does no checks of its own.
   */
  private BottomFragmentConfirmReceivingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView afterOffloading, @NonNull TextView beforeOffloading,
      @NonNull TextView beforeOffloadingDone, @NonNull FrameLayout bottomFragmentNewDelivery,
      @NonNull FrameLayout bottomFragmentOrderCompleted, @NonNull TextView carplateNoConfirm,
      @NonNull ImageView checkMark, @NonNull ImageView closeButton,
      @NonNull ImageView collapseAfter, @NonNull ImageView collapseBefore,
      @NonNull TextView confirmReceivingTitle, @NonNull TextInputEditText confirmRemarkInput,
      @NonNull TextInputLayout confirmRemarkLayout, @NonNull MaterialButton dismissButton,
      @NonNull TextView driverName, @NonNull ImageView expandAfter, @NonNull ImageView expandBefore,
      @NonNull ConstraintLayout nextPageLayout, @NonNull TextView orderCompletedTitle,
      @NonNull ConstraintLayout previousPageDone, @NonNull ConstraintLayout previousPageLayout,
      @NonNull TextView productTypeTitle, @NonNull RecyclerView recyclerViewProductStatusCheck,
      @NonNull RecyclerView recyclerViewTanker, @NonNull RecyclerView recyclerViewTankerAfter,
      @NonNull MaterialButton submitConfirmButton, @NonNull MaterialButton takeTankerButton,
      @NonNull MaterialButton takeTankerButtonAfter, @NonNull TextView timeConfirm,
      @NonNull TextView todayConfirm) {
    // Plain assignments in parameter order; after rootView, the order is alphabetical by field
    // name.
    this.rootView = rootView;
    this.afterOffloading = afterOffloading;
    this.beforeOffloading = beforeOffloading;
    this.beforeOffloadingDone = beforeOffloadingDone;
    this.bottomFragmentNewDelivery = bottomFragmentNewDelivery;
    this.bottomFragmentOrderCompleted = bottomFragmentOrderCompleted;
    this.carplateNoConfirm = carplateNoConfirm;
    this.checkMark = checkMark;
    this.closeButton = closeButton;
    this.collapseAfter = collapseAfter;
    this.collapseBefore = collapseBefore;
    this.confirmReceivingTitle = confirmReceivingTitle;
    this.confirmRemarkInput = confirmRemarkInput;
    this.confirmRemarkLayout = confirmRemarkLayout;
    this.dismissButton = dismissButton;
    this.driverName = driverName;
    this.expandAfter = expandAfter;
    this.expandBefore = expandBefore;
    this.nextPageLayout = nextPageLayout;
    this.orderCompletedTitle = orderCompletedTitle;
    this.previousPageDone = previousPageDone;
    this.previousPageLayout = previousPageLayout;
    this.productTypeTitle = productTypeTitle;
    this.recyclerViewProductStatusCheck = recyclerViewProductStatusCheck;
    this.recyclerViewTanker = recyclerViewTanker;
    this.recyclerViewTankerAfter = recyclerViewTankerAfter;
    this.submitConfirmButton = submitConfirmButton;
    this.takeTankerButton = takeTankerButton;
    this.takeTankerButtonAfter = takeTankerButtonAfter;
    this.timeConfirm = timeConfirm;
    this.todayConfirm = todayConfirm;
  }

  /**
   * Returns the view that was passed to bind, typed as FrameLayout rather than plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout parameters on the XML root are not
   * resolved against any parent container.
   */
  @NonNull
  public static BottomFragmentConfirmReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentConfirmReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With attachToRoot true, LayoutInflater would
    // return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.bottom_fragment_confirm_receiving, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception thrown by bind, so inflate never returns a
    // partial binding.
    return bind(root);
  }

  @NonNull
  public static BottomFragmentConfirmReceivingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out of it while id still holds the ID that failed,
    // and the code after the block turns that ID into the error message. Reaching the return
    // inside the block means every lookup succeeded.
    missingId: {
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches. id is set before each lookup so that the error path knows which one failed.
      id = R.id.after_offloading;
      TextView afterOffloading = ViewBindings.findChildViewById(rootView, id);
      if (afterOffloading == null) {
        break missingId;
      }

      // The order of lookups only decides which ID is reported when several are missing: the first
      // one in this sequence wins. For example, if both close_button and driver_name are absent,
      // the message names close_button.
      id = R.id.before_offloading;
      TextView beforeOffloading = ViewBindings.findChildViewById(rootView, id);
      if (beforeOffloading == null) {
        break missingId;
      }

      id = R.id.before_offloading_done;
      TextView beforeOffloadingDone = ViewBindings.findChildViewById(rootView, id);
      if (beforeOffloadingDone == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so this step can never break
      // out of the block.
      FrameLayout bottomFragmentNewDelivery = (FrameLayout) rootView;

      id = R.id.bottomFragmentOrderCompleted;
      FrameLayout bottomFragmentOrderCompleted = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentOrderCompleted == null) {
        break missingId;
      }

      id = R.id.carplate_no_confirm;
      TextView carplateNoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (carplateNoConfirm == null) {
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

      id = R.id.collapse_after;
      ImageView collapseAfter = ViewBindings.findChildViewById(rootView, id);
      if (collapseAfter == null) {
        break missingId;
      }

      id = R.id.collapse_before;
      ImageView collapseBefore = ViewBindings.findChildViewById(rootView, id);
      if (collapseBefore == null) {
        break missingId;
      }

      id = R.id.confirm_receiving_title;
      TextView confirmReceivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivingTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the variable's type; a view of the
      // wrong type under this ID throws ClassCastException at this assignment.
      id = R.id.confirm_remark_input;
      TextInputEditText confirmRemarkInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmRemarkInput == null) {
        break missingId;
      }

      id = R.id.confirm_remark_layout;
      TextInputLayout confirmRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmRemarkLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.expand_after;
      ImageView expandAfter = ViewBindings.findChildViewById(rootView, id);
      if (expandAfter == null) {
        break missingId;
      }

      id = R.id.expand_before;
      ImageView expandBefore = ViewBindings.findChildViewById(rootView, id);
      if (expandBefore == null) {
        break missingId;
      }

      id = R.id.next_page_layout;
      ConstraintLayout nextPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPageLayout == null) {
        break missingId;
      }

      id = R.id.order_completed_title;
      TextView orderCompletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletedTitle == null) {
        break missingId;
      }

      id = R.id.previous_page_done;
      ConstraintLayout previousPageDone = ViewBindings.findChildViewById(rootView, id);
      if (previousPageDone == null) {
        break missingId;
      }

      id = R.id.previous_page_layout;
      ConstraintLayout previousPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousPageLayout == null) {
        break missingId;
      }

      id = R.id.product_type_title;
      TextView productTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTitle == null) {
        break missingId;
      }

      // The three lists are bound here as RecyclerView instances only; nothing in this class sets
      // an adapter or a layout manager on them.
      id = R.id.recycler_view_product_status_check;
      RecyclerView recyclerViewProductStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductStatusCheck == null) {
        break missingId;
      }

      id = R.id.recycler_view_tanker;
      RecyclerView recyclerViewTanker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTanker == null) {
        break missingId;
      }

      id = R.id.recycler_view_tanker_after;
      RecyclerView recyclerViewTankerAfter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTankerAfter == null) {
        break missingId;
      }

      id = R.id.submit_confirm_button;
      MaterialButton submitConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (submitConfirmButton == null) {
        break missingId;
      }

      id = R.id.take_tanker_button;
      MaterialButton takeTankerButton = ViewBindings.findChildViewById(rootView, id);
      if (takeTankerButton == null) {
        break missingId;
      }

      id = R.id.take_tanker_button_after;
      MaterialButton takeTankerButtonAfter = ViewBindings.findChildViewById(rootView, id);
      if (takeTankerButtonAfter == null) {
        break missingId;
      }

      id = R.id.time_confirm;
      TextView timeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (timeConfirm == null) {
        break missingId;
      }

      // Last lookup in the chain; if it passes, every required child has been found and the
      // constructor call below runs.
      id = R.id.today_confirm;
      TextView todayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (todayConfirm == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so this field and bottomFragmentNewDelivery
      // refer to the same object.
      return new BottomFragmentConfirmReceivingBinding((FrameLayout) rootView, afterOffloading,
          beforeOffloading, beforeOffloadingDone, bottomFragmentNewDelivery,
          bottomFragmentOrderCompleted, carplateNoConfirm, checkMark, closeButton, collapseAfter,
          collapseBefore, confirmReceivingTitle, confirmRemarkInput, confirmRemarkLayout,
          dismissButton, driverName, expandAfter, expandBefore, nextPageLayout, orderCompletedTitle,
          previousPageDone, previousPageLayout, productTypeTitle, recyclerViewProductStatusCheck,
          recyclerViewTanker, recyclerViewTankerAfter, submitConfirmButton, takeTankerButton,
          takeTankerButtonAfter, timeConfirm, todayConfirm);
    }
    // Runs only after a break. getResourceName turns the int ID into its full package:type/entry
    // name, and it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind, so callers never get
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
