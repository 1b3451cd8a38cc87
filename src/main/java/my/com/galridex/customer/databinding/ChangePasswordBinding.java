/*
 * Holds typed references to every view of the change_password layout: three password inputs, each
 * with its TextInputLayout wrapper, the change and back-to-login buttons, an input group, a
 * success group, and several titles, descriptions and images. All nineteen children are required.
 * bind looks them up one by one in a fixed order and only then casts the root to ConstraintLayout
 * and calls the private constructor. Both inflate overloads route through bind, so any instance a
 * caller holds has every field set. Unlike the bottom-sheet bindings, the root has no named field
 * and is reached only through getRoot.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.galridex.customer.R;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: callers read views directly from these fields, which bind fills once and
   * which are never reassigned.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final MaterialButton backToLoginButton;

  @NonNull
  public final ImageView changeBack2;

  @NonNull
  public final MaterialButton changeButton;

  @NonNull
  public final TextView changeDesc1;

  @NonNull
  public final TextView changeDesc2;

  @NonNull
  public final LinearLayout changePasswordInputs2;

  @NonNull
  public final LinearLayout changePasswordSuccess;

  @NonNull
  public final TextView changeTitle2;

  @NonNull
  public final ImageView checkMark;

  /**
   * Separate from confirmPasswordChangeLayout; both IDs must exist in the layout, and bind checks
   * the layout after this input.
   */
  @NonNull
  public final TextInputEditText confirmPasswordChangeInput;

  @NonNull
  public final TextInputLayout confirmPasswordChangeLayout;

  @NonNull
  public final TextView dms;

  @NonNull
  public final TextInputEditText newPasswordChangeInput;

  @NonNull
  public final TextInputLayout newPasswordChangeLayout;

  @NonNull
  public final TextInputEditText oldPasswordInput;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  @NonNull
  public final TextView successDesc;

  @NonNull
  public final TextView successTitle;

  private ChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull MaterialButton backToLoginButton, @NonNull ImageView changeBack2,
      @NonNull MaterialButton changeButton, @NonNull TextView changeDesc1,
      @NonNull TextView changeDesc2, @NonNull LinearLayout changePasswordInputs2,
      @NonNull LinearLayout changePasswordSuccess, @NonNull TextView changeTitle2,
      @NonNull ImageView checkMark, @NonNull TextInputEditText confirmPasswordChangeInput,
      @NonNull TextInputLayout confirmPasswordChangeLayout, @NonNull TextView dms,
      @NonNull TextInputEditText newPasswordChangeInput,
      @NonNull TextInputLayout newPasswordChangeLayout,
      @NonNull TextInputEditText oldPasswordInput, @NonNull TextInputLayout oldPasswordLayout,
      @NonNull TextView successDesc, @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.backToLoginButton = backToLoginButton;
    this.changeBack2 = changeBack2;
    this.changeButton = changeButton;
    this.changeDesc1 = changeDesc1;
    this.changeDesc2 = changeDesc2;
    this.changePasswordInputs2 = changePasswordInputs2;
    this.changePasswordSuccess = changePasswordSuccess;
    this.changeTitle2 = changeTitle2;
    this.checkMark = checkMark;
    this.confirmPasswordChangeInput = confirmPasswordChangeInput;
    this.confirmPasswordChangeLayout = confirmPasswordChangeLayout;
    this.dms = dms;
    this.newPasswordChangeInput = newPasswordChangeInput;
    this.newPasswordChangeLayout = newPasswordChangeLayout;
    this.oldPasswordInput = oldPasswordInput;
    this.oldPasswordLayout = oldPasswordLayout;
    this.successDesc = successDesc;
    this.successTitle = successTitle;
  }

  /**
   * Returns the ConstraintLayout cast in bind. The override narrows ViewBinding's View return
   * type, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root is added by hand below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // Every path through the block either returns a binding or breaks, so the code after it runs
    // only for a failed lookup.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this ID but of another type throws ClassCastException instead of taking the
      // missing-view path.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.back_to_login_button;
      MaterialButton backToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (backToLoginButton == null) {
        break missingId;
      }

      id = R.id.change_back_2;
      ImageView changeBack2 = ViewBindings.findChildViewById(rootView, id);
      if (changeBack2 == null) {
        break missingId;
      }

      id = R.id.change_button;
      MaterialButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.change_desc_1;
      TextView changeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (changeDesc1 == null) {
        break missingId;
      }

      id = R.id.change_desc_2;
      TextView changeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (changeDesc2 == null) {
        break missingId;
      }

      id = R.id.change_password_inputs_2;
      LinearLayout changePasswordInputs2 = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordInputs2 == null) {
        break missingId;
      }

      id = R.id.change_password_success;
      LinearLayout changePasswordSuccess = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordSuccess == null) {
        break missingId;
      }

      id = R.id.change_title_2;
      TextView changeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (changeTitle2 == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.confirm_password_change_input;
      TextInputEditText confirmPasswordChangeInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordChangeInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_change_layout;
      TextInputLayout confirmPasswordChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordChangeLayout == null) {
        break missingId;
      }

      id = R.id.dms;
      TextView dms = ViewBindings.findChildViewById(rootView, id);
      if (dms == null) {
        break missingId;
      }

      // The new-password pair is checked after dms and before the old-password pair. If several
      // views are missing, only the earliest in this order is named.
      id = R.id.new_password_change_input;
      TextInputEditText newPasswordChangeInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordChangeInput == null) {
        break missingId;
      }

      id = R.id.new_password_change_layout;
      TextInputLayout newPasswordChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordChangeLayout == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      TextInputEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_layout;
      TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.success_desc;
      TextView successDesc = ViewBindings.findChildViewById(rootView, id);
      if (successDesc == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all nineteen lookups, so a root of the wrong type is
      // reported only once every child has been found.
      return new ChangePasswordBinding((ConstraintLayout) rootView, appLogo, backToLoginButton,
          changeBack2, changeButton, changeDesc1, changeDesc2, changePasswordInputs2,
          changePasswordSuccess, changeTitle2, checkMark, confirmPasswordChangeInput,
          confirmPasswordChangeLayout, dms, newPasswordChangeInput, newPasswordChangeLayout,
          oldPasswordInput, oldPasswordLayout, successDesc, successTitle);
    }
    // id holds the ID that failed. For example, if app_logo through old_password_layout are all
    // found but success_desc is not, the message names success_desc, and success_title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
