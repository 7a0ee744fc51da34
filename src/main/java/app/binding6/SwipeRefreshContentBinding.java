/*
 * Binds the swipe_refresh_content layout: inflate builds the tree and passes its root to bind,
 * which looks up the header, container, title, subtitle, description and image views in that order
 * and stops at the first that is absent. The SwipeRefreshLayout root is exposed both by getRoot
 * and as swipeRefresh, while the other fields are plain views with no nested bindings.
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

public final class SwipeRefreshContentBinding {
  private final SwipeRefreshLayout rootView;

  public final TextView headerText;

  public final FrameLayout flContentContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final ImageView image;

  public final SwipeRefreshLayout swipeRefresh;

  private SwipeRefreshContentBinding(SwipeRefreshLayout rootView, TextView headerText,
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
   * Inflation never attaches; addView runs only when attachToParent is true, which then requires
   * parent to be non-null.
   */
  public static SwipeRefreshContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_refresh_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwipeRefreshContentBinding bind(View rootView) {
    int id;
    // Six lookups share id, so the throw below reports whichever was last assigned: with
    // header_text and fl_content_container present but title_text absent, the message names
    // title_text and later ids are never checked.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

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

      // Taken from the root rather than found, since ViewBindings.findChildViewById searches only
      // descendants; a root that is not a SwipeRefreshLayout throws ClassCastException here, after
      // all six children were found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshContentBinding((SwipeRefreshLayout) rootView, headerText,
          flContentContainer, titleText, subtitleText, descriptionText, image, swipeRefresh);
    }
    // Resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
