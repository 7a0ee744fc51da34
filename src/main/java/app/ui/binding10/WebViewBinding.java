/*
 * Binds a layout with a CheckBox, a WebView, a Button and a caption TextView inside a LinearLayout
 * root. inflate inflates StringResIds.web_view_layout without attaching, adds it to the parent if
 * asked, and passes the root to bind. bind looks up check_box, web_view, action_button and
 * web_caption_text in that order. It throws an exception naming the first ID whose view is
 * missing.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class WebViewBinding {

  private final LinearLayout rootView;

  public final CheckBox checkBox;

  public final WebView webView;

  /**
   * Found through ViewIds.action_button, the same ID DetailItemBinding uses for its actionButton.
   */
  public final Button actionButton;

  public final TextView captionText;

  private WebViewBinding(LinearLayout rootView, CheckBox checkBox, WebView webView,
      Button actionButton, TextView captionText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.webView = webView;
    this.actionButton = actionButton;
    this.captionText = captionText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach false keeps the returned view as this layout's root while parent still supplies
    // layout params.
    View root = inflater.inflate(StringResIds.web_view_layout, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    int id;
    // Each lookup records its ID first, so a break leaves id on the missing view for the exception
    // message.
    missingId: {
      id = ViewIds.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.web_view;
      // The implicit cast requires the view under web_view to be an android.webkit.WebView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.web_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Reached only with all four children found. The cast requires a LinearLayout root.
      return new WebViewBinding((LinearLayout) rootView, checkBox, webView, actionButton,
          captionText);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
