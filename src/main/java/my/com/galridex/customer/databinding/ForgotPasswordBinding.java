/*
 * Gives typed access to the views of the forgot_password layout: a logo, text labels, back images,
 * buttons, paired input fields with their TextInputLayout wrappers, and three LinearLayout groups.
 * The inflate overloads create the tree from the layout resource, optionally add it to a parent,
 * and pass the root to bind. Bind resolves twenty-five child ids one after another and builds the
 * instance only if every one is found. Because of that all-or-nothing check, code that holds an
 * instance can use any field without a null test, but the layout and this lookup list must keep
 * the same ids.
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

public final class ForgotPasswordBinding implements ViewBinding {
  /**
   * The root is stored as a ConstraintLayout because bind casts the given view to that type. A
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final MaterialButton backToLoginButton;

  @NonNull
  public final ImageView checkMark;

  /**
   * For each input, both the TextInputEditText and its enclosing TextInputLayout are bound. Typed
   * text is read from the edit field, while the wrapper is where TextInputLayout features such as
   * error text and hints are set.
   */
  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextView dms;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * The three LinearLayout groups are separate fields, so a caller can change the visibility of a
   * whole group with one call instead of touching each child.
   */
  @NonNull
  public final LinearLayout forgotPasswordInputs;

  @NonNull
  public final LinearLayout forgotPasswordInputs2;

  @NonNull
  public final LinearLayout forgotPasswordSuccess;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final ImageView resetBack;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final TextView resetDesc;

  @NonNull
  public final TextView resetTitle;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView successDesc;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final ImageView troubleBack;

  @NonNull
  public final TextView troubleDesc;

  @NonNull
  public final TextView troubleLoggingIn;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameLayout;

  private ForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull MaterialButton backToLoginButton, @NonNull ImageView checkMark,
      @NonNull TextInputEditText confirmPasswordInput,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextView dms,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull LinearLayout forgotPasswordInputs, @NonNull LinearLayout forgotPasswordInputs2,
      @NonNull LinearLayout forgotPasswordSuccess, @NonNull TextInputEditText newPasswordInput,
      @NonNull TextInputLayout newPasswordLayout, @NonNull ImageView resetBack,
      @NonNull MaterialButton resetButton, @NonNull TextView resetDesc, @NonNull TextView resetTitle,
      @NonNull MaterialButton submitButton, @NonNull TextView successDesc,
      @NonNull TextView successTitle, @NonNull ImageView troubleBack, @NonNull TextView troubleDesc,
      @NonNull TextView troubleLoggingIn, @NonNull TextInputEditText usernameInput,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.backToLoginButton = backToLoginButton;
    this.checkMark = checkMark;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.dms = dms;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.forgotPasswordInputs = forgotPasswordInputs;
    this.forgotPasswordInputs2 = forgotPasswordInputs2;
    this.forgotPasswordSuccess = forgotPasswordSuccess;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordLayout = newPasswordLayout;
    this.resetBack = resetBack;
    this.resetButton = resetButton;
    this.resetDesc = resetDesc;
    this.resetTitle = resetTitle;
    this.submitButton = submitButton;
    this.successDesc = successDesc;
    this.successTitle = successTitle;
    this.troubleBack = troubleBack;
    this.troubleDesc = troubleDesc;
    this.troubleLoggingIn = troubleLoggingIn;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no parent layout params. The caller is
    // responsible for placing the returned root, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create matching layout params, and attaching is
    // left to the step below. This keeps the return value a binding rather than the parent view,
    // but attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw after the root has already been added to parent, if
    // attachment was requested.
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, the id is written to the shared variable; a break from the labelled
    // block jumps straight to the error code with that id still set. If, say, the first twelve
    // views are found but new_password_layout is absent, the loop stops at that thirteenth check,
    // and reset_back and everything after it are never looked up. The lookup also infers its
    // return type from the variable, so a view with the right id but another class throws a
    // ClassCastException at that assignment.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.back_to_login_button;
      MaterialButton backToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (backToLoginButton == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.dms;
      TextView dms = ViewBindings.findChildViewById(rootView, id);
      if (dms == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_inputs;
      LinearLayout forgotPasswordInputs = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordInputs == null) {
        break missingId;
      }

      id = R.id.forgot_password_inputs_2;
      LinearLayout forgotPasswordInputs2 = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordInputs2 == null) {
        break missingId;
      }

      id = R.id.forgot_password_success;
      LinearLayout forgotPasswordSuccess = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccess == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.reset_back;
      ImageView resetBack = ViewBindings.findChildViewById(rootView, id);
      if (resetBack == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.reset_desc;
      TextView resetDesc = ViewBindings.findChildViewById(rootView, id);
      if (resetDesc == null) {
        break missingId;
      }

      id = R.id.reset_title;
      TextView resetTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetTitle == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      id = R.id.trouble_back;
      ImageView troubleBack = ViewBindings.findChildViewById(rootView, id);
      if (troubleBack == null) {
        break missingId;
      }

      id = R.id.trouble_desc;
      TextView troubleDesc = ViewBindings.findChildViewById(rootView, id);
      if (troubleDesc == null) {
        break missingId;
      }

      id = R.id.trouble_logging_in;
      TextView troubleLoggingIn = ViewBindings.findChildViewById(rootView, id);
      if (troubleLoggingIn == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // This point is reached only when all twenty-five lookups returned a view. The argument
      // order must match the constructor's parameter order, and since many parameters share a
      // type, a swap would still compile while wiring the wrong views to fields.
      return new ForgotPasswordBinding((ConstraintLayout) rootView, appLogo, backToLoginButton,
          checkMark, confirmPasswordInput, confirmPasswordLayout, dms, emailInput, emailLayout,
          forgotPasswordInputs, forgotPasswordInputs2, forgotPasswordSuccess, newPasswordInput,
          newPasswordLayout, resetBack, resetButton, resetDesc, resetTitle, submitButton,
          successDesc, successTitle, troubleBack, troubleDesc, troubleLoggingIn, usernameInput,
          usernameLayout);
    }
    // This turns the id of the first missing view into its resource name, so the message names the
    // id used in the layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
