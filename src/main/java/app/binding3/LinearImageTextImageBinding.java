/*
 * Wraps a LinearLayout root and three children: an avatar ImageView, a title TextView and an
 * action ImageView, found through app.image.options.ViewIds. contentLayout is not a separate
 * child, because it is the root itself. Lookups run in the order avatar, title, action. The first
 * null stops the search and throws a NullPointerException naming that id.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.options.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LinearImageTextImageBinding {
  private final LinearLayout rootView;

  public final ImageView avatarImage;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final ImageView actionImage;

  private LinearImageTextImageBinding(
      LinearLayout rootView,
      ImageView avatarImage,
      LinearLayout contentLayout,
      TextView titleText,
      ImageView actionImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.actionImage = actionImage;
  }

  public static LinearImageTextImageBinding bind(View view) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      // The avatar is looked up before the root is cast, so a root that lacks it reports the
      // missing id even when the root is not a LinearLayout.
      id = ViewIds.avatarImageId;
      ImageView avatarImage = ViewBindings.findChildViewById(view, id);
      if (avatarImage == null) {
        break missingId;
      }

      // contentLayout is the root cast to LinearLayout, so it and rootView hold the same object; a
      // root of another type fails here with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) view;

      id = ViewIds.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // The action image uses the shared imageViewId, the same id LinearTextImageBinding and
      // AppBarTextImageBinding use for their image.
      id = ViewIds.imageViewId;
      ImageView actionImage = ViewBindings.findChildViewById(view, id);
      if (actionImage == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; that cast has already succeeded above.
      return new LinearImageTextImageBinding((LinearLayout) view, avatarImage, contentLayout,
          titleText, actionImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
