/*
 * Binds the views of R.layout.activity_new_request, whose root is a CoordinatorLayout, to thirteen
 * typed public fields. Callers get an instance from either inflate overload or from bind on an
 * already inflated tree, and bind is where every view is located and checked. Unlike a
 * root-aliasing field, every public field here comes from a lookup under the root. The first view
 * that cannot be found stops binding with a NullPointerException carrying that view's resource
 * name.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import my.com.galridex.customer.R;

/**
 * Immutable once built; the private constructor means bind is the only way to create one, and it
 * only does so with every view present.
 */
public final class ActivityNewRequestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final RelativeLayout totalAmountLayout;

  @NonNull
  public final TextView totalAmountTitle;

  @NonNull
  public final TextView totalItem;

  @NonNull
  public final TextView totalItemTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Assigns each argument to its field; bind has already confirmed none is null.
   */
  private ActivityNewRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout footer,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout progressFrame,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull TextView totalAmount,
      @NonNull RelativeLayout totalAmountLayout, @NonNull TextView totalAmountTitle,
      @NonNull TextView totalItem, @NonNull TextView totalItemTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.footer = footer;
    this.fragmentContainer = fragmentContainer;
    this.progressFrame = progressFrame;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.totalAmount = totalAmount;
    this.totalAmountLayout = totalAmountLayout;
    this.totalAmountTitle = totalAmountTitle;
    this.totalItem = totalItem;
    this.totalItemTitle = totalItemTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent, if present, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_new_request, parent, false);
    // Attaching happens here instead, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRequestBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // A break out of this block skips the return and reaches the throw below with id still set to
    // the failed lookup.
    missingId: {
      // id is overwritten before each search so that, after a break, it names exactly the view
      // that was missing.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_layout;
      RelativeLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.total_amount_title;
      TextView totalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      id = R.id.total_item;
      TextView totalItem = ViewBindings.findChildViewById(rootView, id);
      if (totalItem == null) {
        break missingId;
      }

      id = R.id.total_item_title;
      TextView totalItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalItemTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The ViewPager2 is found like any other view; a view with this id of another class fails
      // with ClassCastException here.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast of the root runs only after all thirteen lookups succeed, so a root of the wrong
      // type still reports missing views first.
      return new ActivityNewRequestBinding((CoordinatorLayout) rootView, actionButton, footer,
          fragmentContainer, progressFrame, tabLayout, toolbar, toolbarLayout, totalAmount,
          totalAmountLayout, totalAmountTitle, totalItem, totalItemTitle, viewpager);
    }
    // Turns the numeric id into a readable name such as my.com.galridex.customer:id/footer when
    // the footer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding never returns a partly filled object; it throws instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
