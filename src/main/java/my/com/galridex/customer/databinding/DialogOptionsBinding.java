/*
 * Holds typed references to the views of the dialog_options layout, so callers do not need
 * findViewById calls of their own. Either inflate overload builds the view tree from the layout
 * and hands its root to bind. Bind on its own wraps a tree that already exists. Both paths end in
 * the private constructor, which stores the root plus eleven child views. Bind requires every
 * child id to be present and stops at the first one missing, so any instance it returns has all of
 * its fields set.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.com.galridex.customer.R;

public final class DialogOptionsBinding implements ViewBinding {
  /**
   * This is the root of the bound tree: the same object given to bind, cast to LinearLayout.
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout appVersionLayout;

  @NonNull
  public final TextView appVersionTitle;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLine;

  @NonNull
  public final MaterialButton updateAppButton;

  @NonNull
  public final TextView username;

  private DialogOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull LinearLayout appVersionLayout, @NonNull TextView appVersionTitle,
      @NonNull MaterialButton btnChangePassword, @NonNull MaterialButton btnLogout,
      @NonNull TextView fullname, @NonNull View line, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressLine, @NonNull MaterialButton updateAppButton,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.appVersionLayout = appVersionLayout;
    this.appVersionTitle = appVersionTitle;
    this.btnChangePassword = btnChangePassword;
    this.btnLogout = btnLogout;
    this.fullname = fullname;
    this.line = line;
    this.progressBar = progressBar;
    this.progressLine = progressLine;
    this.updateAppButton = updateAppButton;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's own layout_* attributes have no parent to
    // resolve against, and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its type can build layout params for the root, while false stops the
    // inflater from attaching it. Attachment is done below by hand, so attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the shared variable before its lookup, so a break leaves id
    // holding the first missing view in this order. For example, if app_version is found but
    // app_version_layout is not, control leaves the block there and the error names
    // app_version_layout; later ids are never checked.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.app_version_layout;
      LinearLayout appVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLayout == null) {
        break missingId;
      }

      id = R.id.app_version_title;
      TextView appVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTitle == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLine;
      ProgressBar progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.updateAppButton;
      MaterialButton updateAppButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAppButton == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded. The passed view must really be a
      // LinearLayout, or this cast throws a ClassCastException instead of the missing-id error.
      return new DialogOptionsBinding((LinearLayout) rootView, appVersion, appVersionLayout,
          appVersionTitle, btnChangePassword, btnLogout, fullname, line, progressBar, progressLine,
          updateAppButton, username);
    }
    // Reached only through a break. It turns the numeric id into its resource name, so the message
    // ends with something like id/app_version_layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
