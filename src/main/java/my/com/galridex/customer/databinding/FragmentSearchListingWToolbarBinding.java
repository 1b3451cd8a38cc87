/*
 * Binds the fragment_search_listing_w_toolbar layout to typed view references. inflate turns the
 * layout into views and then calls bind, which looks up each of the eight required children by id
 * and passes them to the private constructor. The root must be a CoordinatorLayout, and every
 * child must be present. Otherwise bind throws before any instance is built, so every public field
 * of a returned binding is non-null.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import my.com.galridex.customer.R;
import my.com.galridex.customer.views.MaterialEditText;

public final class FragmentSearchListingWToolbarBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable from outside only through getRoot.
   */
  private final CoordinatorLayout rootView;

  public final FrameLayout noItemFrame;

  public final TextView noItemText;

  public final FrameLayout progressFrame;

  public final RecyclerView recyclerView;

  public final MaterialCardView scanIcon;

  public final MaterialEditText search;

  public final MaterialToolbar toolbar;

  public final AppBarLayout toolbarLayout;

  /**
   * Private, so an instance can only come from bind, which has already checked every view it
   * passes in.
   */
  private FragmentSearchListingWToolbarBinding(CoordinatorLayout rootView,
      FrameLayout noItemFrame, TextView noItemText, FrameLayout progressFrame,
      RecyclerView recyclerView, MaterialCardView scanIcon, MaterialEditText search,
      MaterialToolbar toolbar, AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.noItemFrame = noItemFrame;
    this.noItemText = noItemText;
    this.progressFrame = progressFrame;
    this.recyclerView = recyclerView;
    this.scanIcon = scanIcon;
    this.search = search;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListingWToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListingWToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach=false lets the inflater build layout params for the root from the
    // parent, while the attach itself happens just below. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_search_listing_w_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListingWToolbarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the error.
    int id;
    missingId: {
      id = R.id.no_item_frame;
      // Each lookup searches the root's descendants. The first null result jumps out of the block,
      // so the checks run in this order and only the first missing view is reported.
      FrameLayout noItemFrame = ViewBindings.findChildViewById(rootView, id);
      if (noItemFrame == null) {
        break missingId;
      }

      id = R.id.no_item_text;
      TextView noItemText = ViewBindings.findChildViewById(rootView, id);
      if (noItemText == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      MaterialCardView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentSearchListingWToolbarBinding((CoordinatorLayout) rootView, noItemFrame,
          noItemText, progressFrame, recyclerView, scanIcon, search, toolbar, toolbarLayout);
    }
    // Example: if no_item_frame is found but no_item_text is not, id equals R.id.no_item_text
    // here, so the message names that resource. A partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
