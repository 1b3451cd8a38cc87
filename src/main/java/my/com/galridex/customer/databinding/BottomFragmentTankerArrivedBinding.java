/*
 * Gives typed access to the views of the bottom_fragment_tanker_arrived layout: a sheet with a
 * close button, two text views, a progress bar, a list and a pull-to-refresh container. Callers
 * either inflate the layout through one of the two inflate methods or hand an already inflated
 * root to bind. Both routes end in bind, which looks up each child by ID and is the only caller of
 * the private constructor. The root FrameLayout is exposed twice, through getRoot and through the
 * bottomFragmentTankerArrived field.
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

public final class BottomFragmentTankerArrivedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomFragmentTankerArrived;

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

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BottomFragmentTankerArrivedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomFragmentTankerArrived, @NonNull LinearLayout bottomSheet,
      @NonNull ImageView closeButton, @NonNull TextView createNewDelivery,
      @NonNull TextView locationName, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bottomFragmentTankerArrived = bottomFragmentTankerArrived;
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
  public static BottomFragmentTankerArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentTankerArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the check below, so attachToParent true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.bottom_fragment_tanker_arrived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentTankerArrivedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // This field is the root itself, so it is cast before any lookup. A root that is not a
      // FrameLayout throws ClassCastException here rather than the missing-view error.
      FrameLayout bottomFragmentTankerArrived = (FrameLayout) rootView;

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

      return new BottomFragmentTankerArrivedBinding((FrameLayout) rootView,
          bottomFragmentTankerArrived, bottomSheet, closeButton, createNewDelivery, locationName,
          progressBar, recyclerView, swipeRefreshLayout);
    }
    // Here id still holds the last ID tried, which is the one that was not found. Example: if
    // bottomSheet is found but close_button is not, the message ends in the full resource name of
    // close_button, of the form package:id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
