/*
 * Binds the bottom_webview_form layout, a RelativeLayout root holding a close button and a
 * WebView, to typed fields. Both inflate methods end in bind, which resolves each child by ID and
 * throws an exception naming the first ID it cannot find. The root is returned by getRoot and is
 * also held in bottomFragmentWebviewForm.
 */
package my.com.galridex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.galridex.customer.R;

public final class BottomWebviewFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomFragmentWebviewForm;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WebView webViewForm;

  private BottomWebviewFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomFragmentWebviewForm, @NonNull ImageView closeButton,
      @NonNull WebView webViewForm) {
    this.rootView = rootView;
    this.bottomFragmentWebviewForm = bottomFragmentWebviewForm;
    this.closeButton = closeButton;
    this.webViewForm = webViewForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWebviewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomWebviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but never attached here, so attaching depends only
    // on the flag below. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.bottom_webview_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomWebviewFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a RelativeLayout fails with ClassCastException
      // rather than the missing-view message.
      RelativeLayout bottomFragmentWebviewForm = (RelativeLayout) rootView;

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.webViewForm;
      // The WebView is looked up only after close_button is found, so if both are missing the
      // error names close_button.
      WebView webViewForm = ViewBindings.findChildViewById(rootView, id);
      if (webViewForm == null) {
        break missingId;
      }

      return new BottomWebviewFormBinding((RelativeLayout) rootView, bottomFragmentWebviewForm,
          closeButton, webViewForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
