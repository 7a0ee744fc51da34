/*
 * Binds the swipe_refresh_simple layout: inflate creates the views and bind resolves header,
 * container, title, subtitle, description and image descendants by id, in that order, throwing a
 * NullPointerException that names the first missing one. The SwipeRefreshLayout root is returned
 * by getRoot and also held in swipeRefresh, so both refer to one object.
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

public final class SwipeRefreshSimpleBinding {
  private final SwipeRefreshLayout rootView;

  public final TextView headerText;

  public final FrameLayout flContentContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final ImageView image;

  public final SwipeRefreshLayout swipeRefresh;

  private SwipeRefreshSimpleBinding(SwipeRefreshLayout rootView, TextView headerText,
      FrameLayout flContentContainer, TextView titleText,
      TextView subtitleText, TextView descriptionText, ImageView image,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.flContentContainer = flContentContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.image = image;
    this.swipeRefresh = swipeRefresh;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only for layout params; the explicit addView call when attachToParent
   * is true requires a non-null parent.
   */
  public static SwipeRefreshSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_refresh_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwipeRefreshSimpleBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the failing one; e.g. if
    // only image is missing, the message names image.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.fl_content_container;
      // The lookup is typed by the assignment, so a view with this id of another class throws
      // ClassCastException rather than reaching the missing-view message.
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

      // Cast instead of a lookup since only descendants of the root are searched; a root of
      // another type throws ClassCastException once all six children are found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshSimpleBinding((SwipeRefreshLayout) rootView, headerText,
          flContentContainer, titleText, subtitleText, descriptionText, image, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
