/*
 * Binds the bottom_webview_upload_pdf layout, whose RelativeLayout root holds a close button and a
 * WebView, to final typed fields. Whether a caller inflates the layout or passes in an existing
 * root, construction goes through bind. An instance therefore exists only when both children were
 * found; otherwise bind throws with the name of the missing ID.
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

public final class BottomWebviewUploadPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomFragmentWebviewUploadpdf;

  @NonNull
  public final ImageView closeButton;

  /**
   * Looked up by R.id.webViewUploadPDF and required, so bind fails if the layout lacks it.
   */
  @NonNull
  public final WebView webViewUploadPDF;

  private BottomWebviewUploadPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomFragmentWebviewUploadpdf, @NonNull ImageView closeButton,
      @NonNull WebView webViewUploadPDF) {
    this.rootView = rootView;
    this.bottomFragmentWebviewUploadpdf = bottomFragmentWebviewUploadpdf;
    this.closeButton = closeButton;
    this.webViewUploadPDF = webViewUploadPDF;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWebviewUploadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomWebviewUploadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root for that parent
    // without adding it. The addView below then attaches it once, only when asked.
    View root = inflater.inflate(R.layout.bottom_webview_upload_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomWebviewUploadPdfBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      RelativeLayout bottomFragmentWebviewUploadpdf = (RelativeLayout) rootView;

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.webViewUploadPDF;
      WebView webViewUploadPDF = ViewBindings.findChildViewById(rootView, id);
      if (webViewUploadPDF == null) {
        break missingId;
      }

      return new BottomWebviewUploadPdfBinding((RelativeLayout) rootView,
          bottomFragmentWebviewUploadpdf, closeButton, webViewUploadPDF);
    }
    // Reached only through a break. id is the first of close_button and webViewUploadPDF, checked
    // in that order, that had no match, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
