/*
 * Binds the swipe_refresh_frame layout: inflate builds the view tree, and bind finds the
 * container, title, subtitle, description, image, status and footer views beneath the root,
 * throwing a NullPointerException that names the first id not found. The SwipeRefreshLayout root
 * backs both getRoot and swipeRefresh.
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

public final class SwipeRefreshFrameBinding {
  private final SwipeRefreshLayout rootView;

  public final FrameLayout flContentContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final ImageView image;

  public final TextView statusText;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Last view checked by bind, so it is reported missing only after every other child was found
   * and the root cast succeeded.
   */
  public final TextView footerText;

  private SwipeRefreshFrameBinding(SwipeRefreshLayout rootView,
      FrameLayout flContentContainer, TextView titleText,
      TextView subtitleText, TextView descriptionText, ImageView image,
      TextView statusText, SwipeRefreshLayout swipeRefresh,
      TextView footerText) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.image = image;
    this.statusText = statusText;
    this.swipeRefresh = swipeRefresh;
    this.footerText = footerText;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the returned root has layout params from parent but no parent of its
   * own; with true it is added to parent, which then must not be null.
   */
  public static SwipeRefreshFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_refresh_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwipeRefreshFrameBinding bind(View rootView) {
    int id;
    // A break from any check jumps past the constructor to the throw, so no partly filled binding
    // is ever returned.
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

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root itself, cast because the child search does not include it; this cast throws
      // ClassCastException before footer_text is looked up.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new SwipeRefreshFrameBinding((SwipeRefreshLayout) rootView, flContentContainer,
          titleText, subtitleText, descriptionText, image, statusText, swipeRefresh, footerText);
    }
    // id names the failing lookup, e.g. status_text if every earlier view exists but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
