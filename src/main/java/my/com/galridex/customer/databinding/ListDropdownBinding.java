/*
 * Wraps the list_dropdown layout, whose entire content is a single TextView root. The binding
 * therefore has no child fields, and bind only checks for null and casts.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.com.galridex.customer.R;

public final class ListDropdownBinding implements ViewBinding {
  private final TextView rootView;

  private ListDropdownBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDropdownBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would fail on a null root, because casting null succeeds
    // in Java, so this check stops a binding with a null root. A root that is not a TextView
    // throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListDropdownBinding((TextView) rootView);
  }
}
