/*
 * Wraps the view tree inflated from R.layout.activity_main and keeps a typed reference to each
 * view it uses, so callers read fields instead of searching by id. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up every child in a fixed order and builds the
 * object only when all of them are found; a missing view ends in a NullPointerException naming its
 * id. After construction an instance never changes, and getRoot returns the FrameLayout at the top
 * of the tree.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import my.com.galridex.customer.R;

/**
 * Instances come only from bind, through the private constructor, so every public field is final
 * and was checked non-null before the object existed.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot is its only accessor and narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addNewDeliveryButton;

  @NonNull
  public final TextView createNewDelivery;

  @NonNull
  public final FloatingActionButton historyButton;

  @NonNull
  public final TextView inTransitTitle;

  @NonNull
  public final TextView locationName;

  /**
   * Refers to the same FrameLayout object as rootView, because bind fills it by casting the root
   * rather than by a lookup.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final MaterialCardView newDeliveryCard;

  @NonNull
  public final MaterialCardView ongoingCard;

  @NonNull
  public final FloatingActionButton settingsButton;

  @NonNull
  public final MaterialCardView tankerArrivedCard;

  @NonNull
  public final TextView tankerArrivedTitle;

  @NonNull
  public final TextView totalOngoing;

  @NonNull
  public final TextView totalOngoingTitle1;

  @NonNull
  public final TextView totalOngoingTitle2;

  @NonNull
  public final TextView totalTankerArrived;

  @NonNull
  public final TextView totalTankerArrivedTitle1;

  @NonNull
  public final TextView totalTankerArrivedTitle2;

  @NonNull
  public final MaterialButton viewArrivedTankerButton;

  @NonNull
  public final MaterialButton viewDeliveryButton;

  /**
   * Only stores the references; all checking happens in bind before this runs, so no argument is
   * null here.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addNewDeliveryButton, @NonNull TextView createNewDelivery,
      @NonNull FloatingActionButton historyButton, @NonNull TextView inTransitTitle,
      @NonNull TextView locationName, @NonNull FrameLayout mainLayout,
      @NonNull MaterialCardView newDeliveryCard, @NonNull MaterialCardView ongoingCard,
      @NonNull FloatingActionButton settingsButton, @NonNull MaterialCardView tankerArrivedCard,
      @NonNull TextView tankerArrivedTitle, @NonNull TextView totalOngoing,
      @NonNull TextView totalOngoingTitle1, @NonNull TextView totalOngoingTitle2,
      @NonNull TextView totalTankerArrived, @NonNull TextView totalTankerArrivedTitle1,
      @NonNull TextView totalTankerArrivedTitle2, @NonNull MaterialButton viewArrivedTankerButton,
      @NonNull MaterialButton viewDeliveryButton) {
    this.rootView = rootView;
    this.addNewDeliveryButton = addNewDeliveryButton;
    this.createNewDelivery = createNewDelivery;
    this.historyButton = historyButton;
    this.inTransitTitle = inTransitTitle;
    this.locationName = locationName;
    this.mainLayout = mainLayout;
    this.newDeliveryCard = newDeliveryCard;
    this.ongoingCard = ongoingCard;
    this.settingsButton = settingsButton;
    this.tankerArrivedCard = tankerArrivedCard;
    this.tankerArrivedTitle = tankerArrivedTitle;
    this.totalOngoing = totalOngoing;
    this.totalOngoingTitle1 = totalOngoingTitle1;
    this.totalOngoingTitle2 = totalOngoingTitle2;
    this.totalTankerArrived = totalTankerArrived;
    this.totalTankerArrivedTitle1 = totalTankerArrivedTitle1;
    this.totalTankerArrivedTitle2 = totalTankerArrivedTitle2;
    this.viewArrivedTankerButton = viewArrivedTankerButton;
    this.viewDeliveryButton = viewDeliveryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; a given parent only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation, so attachToParent set to true needs a non-null
    // parent or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view lookups and the missing-view check all happen in bind, so both inflate paths fail
    // the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the error code
    // below; reaching the return means every lookup found its view.
    missingId: {
      // The lookups run in this order, and the first one that finds nothing decides which id the
      // error reports, which is why id is reassigned before each search.
      id = R.id.add_new_delivery_button;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException at this assignment instead of returning null.
      FloatingActionButton addNewDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewDeliveryButton == null) {
        break missingId;
      }

      id = R.id.create_new_delivery;
      TextView createNewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (createNewDelivery == null) {
        break missingId;
      }

      id = R.id.history_button;
      FloatingActionButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.in_transit_title;
      TextView inTransitTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTransitTitle == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // The root itself is used here, cast instead of looked up, so this step cannot break out; a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.new_delivery_card;
      MaterialCardView newDeliveryCard = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveryCard == null) {
        break missingId;
      }

      id = R.id.ongoing_card;
      MaterialCardView ongoingCard = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCard == null) {
        break missingId;
      }

      id = R.id.settings_button;
      FloatingActionButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.tanker_arrived_card;
      MaterialCardView tankerArrivedCard = ViewBindings.findChildViewById(rootView, id);
      if (tankerArrivedCard == null) {
        break missingId;
      }

      id = R.id.tanker_arrived_title;
      TextView tankerArrivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tankerArrivedTitle == null) {
        break missingId;
      }

      id = R.id.total_ongoing;
      TextView totalOngoing = ViewBindings.findChildViewById(rootView, id);
      if (totalOngoing == null) {
        break missingId;
      }

      id = R.id.total_ongoing_title1;
      TextView totalOngoingTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (totalOngoingTitle1 == null) {
        break missingId;
      }

      id = R.id.total_ongoing_title2;
      TextView totalOngoingTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (totalOngoingTitle2 == null) {
        break missingId;
      }

      id = R.id.total_tanker_arrived;
      TextView totalTankerArrived = ViewBindings.findChildViewById(rootView, id);
      if (totalTankerArrived == null) {
        break missingId;
      }

      id = R.id.total_tanker_arrived_title1;
      TextView totalTankerArrivedTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (totalTankerArrivedTitle1 == null) {
        break missingId;
      }

      id = R.id.total_tanker_arrived_title2;
      TextView totalTankerArrivedTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (totalTankerArrivedTitle2 == null) {
        break missingId;
      }

      id = R.id.view_arrived_tanker_button;
      MaterialButton viewArrivedTankerButton = ViewBindings.findChildViewById(rootView, id);
      if (viewArrivedTankerButton == null) {
        break missingId;
      }

      id = R.id.view_delivery_button;
      MaterialButton viewDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryButton == null) {
        break missingId;
      }

      // rootView and mainLayout both receive the same root object.
      return new ActivityMainBinding((FrameLayout) rootView, addNewDeliveryButton,
          createNewDelivery, historyButton, inTransitTitle, locationName, mainLayout,
          newDeliveryCard, ongoingCard, settingsButton, tankerArrivedCard, tankerArrivedTitle,
          totalOngoing, totalOngoingTitle1, totalOngoingTitle2, totalTankerArrived,
          totalTankerArrivedTitle1, totalTankerArrivedTitle2, viewArrivedTankerButton,
          viewDeliveryButton);
    }
    // getResourceName gives the full package:type/name form, so a missing history button is
    // reported as my.com.galridex.customer:id/history_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception with that name appended, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
