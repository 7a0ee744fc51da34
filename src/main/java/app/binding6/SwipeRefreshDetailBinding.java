/*
 * Binds the swipe_refresh_detail layout: inflate creates the tree and bind resolves ten required
 * descendants of the root by id, ending with a NullPointerException that names the first one
 * missing. The root is a SwipeRefreshLayout returned by getRoot and also stored as swipeRefresh;
 * the text, image and container fields are plain views without nested bindings.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class SwipeRefreshDetailBinding {
  private final SwipeRefreshLayout rootView;

  public final FrameLayout flContentContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final ImageView image;

  public final TextView labelText;

  public final TextView detailText;

  public final TextView statusText;

  /**
   * Refers to the root view itself, not a child; it is the same object getRoot returns.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView extraText;

  public final TextView footerText;

  private SwipeRefreshDetailBinding(SwipeRefreshLayout rootView,
      FrameLayout flContentContainer, TextView titleText,
      TextView subtitleText, TextView descriptionText, ImageView image,
      TextView labelText, TextView detailText, TextView statusText,
      SwipeRefreshLayout swipeRefresh, TextView extraText,
      TextView footerText) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.image = image;
    this.labelText = labelText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.swipeRefresh = swipeRefresh;
    this.extraText = extraText;
    this.footerText = footerText;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params to the inflater; when attachToParent is true the root is added
   * by addView, so parent must then be non-null.
   */
  public static SwipeRefreshDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_refresh_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwipeRefreshDetailBinding bind(View rootView) {
    int id;
    // Checks run in field order and each assigns id before searching, so if label_text is the
    // first absent view the message names label_text and detail_text onwards are not checked.
    missingId: {
      id = R.id.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast comes before the extra_text and footer_text lookups, so a root of the wrong type
      // throws ClassCastException even when those two children are missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Found below the root like the others; a view with this id that is not a TextView throws
      // ClassCastException at this assignment instead of the missing-view message.
      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new SwipeRefreshDetailBinding((SwipeRefreshLayout) rootView, flContentContainer,
          titleText, subtitleText, descriptionText, image, labelText, detailText, statusText,
          swipeRefresh, extraText, footerText);
    }
    // getResourceName maps the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
