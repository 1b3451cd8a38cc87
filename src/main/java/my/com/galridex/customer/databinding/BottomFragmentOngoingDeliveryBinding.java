/*
 * Binds the bottom_fragment_ongoing_delivery layout to typed fields along an inflate-then-bind
 * path: inflate builds the view tree, bind resolves seven children by ID under the root
 * FrameLayout, and the private constructor stores them. If any child is absent, bind stops at that
 * lookup and throws a NullPointerException naming its resource. The root itself also fills the
 * bottomFragmentOngoingDelivery field.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.galridex.customer.R;

public final class BottomFragmentOngoingDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomFragmentOngoingDelivery;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView createNewDelivery;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerView and swipeRefreshLayout are each resolved from the root directly, so bind does not
   * check how they are nested relative to each other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BottomFragmentOngoingDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomFragmentOngoingDelivery, @NonNull LinearLayout bottomSheet,
      @NonNull ImageView closeButton, @NonNull TextView createNewDelivery,
      @NonNull TextView locationName, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bottomFragmentOngoingDelivery = bottomFragmentOngoingDelivery;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.createNewDelivery = createNewDelivery;
    this.locationName = locationName;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFragmentOngoingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentOngoingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches manually; passing true for attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_fragment_ongoing_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentOngoingDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to the ID that failed. For example, if progressBar is
    // absent, id is R.id.progressBar and the message names that resource.
    missingId: {
      // Throws ClassCastException for a root that is not a FrameLayout, before any child lookup.
      FrameLayout bottomFragmentOngoingDelivery = (FrameLayout) rootView;

      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.create_new_delivery;
      TextView createNewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (createNewDelivery == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; rootView fills both the private root
      // and the bottomFragmentOngoingDelivery field.
      return new BottomFragmentOngoingDeliveryBinding((FrameLayout) rootView,
          bottomFragmentOngoingDelivery, bottomSheet, closeButton, createNewDelivery, locationName,
          progressBar, recyclerView, swipeRefreshLayout);
    }
    // Reached only through a break, so id names the first lookup in order that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
