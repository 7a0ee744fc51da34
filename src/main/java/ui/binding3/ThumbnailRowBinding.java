/*
 * Binds the LayoutRes.thumbnailRow layout under a LinearLayout root. inflate creates the tree with
 * a required parent and passes the root to bind. bind resolves five children in a fixed order: a
 * TextView at headerText, an ImageView at rowImage, TextViews at rowTitle and nameText, and an
 * ImageView at trailingIcon. It builds the instance only when all five are found.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView badgeView;

  private ThumbnailRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull TextView subtitleView, @NonNull TextView detailView,
      @NonNull ImageView badgeView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.badgeView = badgeView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailRowBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // Each step sets id before its lookup and breaks out on null. If rowImage and trailingIcon are
    // both missing, IdRes.rowImage is reported, because it is checked second and trailingIcon
    // last.
    missingId: {
      id = IdRes.headerText;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.rowImage;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      id = IdRes.rowTitle;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdRes.nameText;
      TextView detailView = ViewBindings.findChildViewById(view, id);
      if (detailView == null) {
        break missingId;
      }

      id = IdRes.trailingIcon;
      ImageView badgeView = ViewBindings.findChildViewById(view, id);
      if (badgeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ThumbnailRowBinding((LinearLayout) view, titleView, iconView, subtitleView,
          detailView, badgeView);
    }
    // Reached only after a failed lookup. getResourceName gives the readable name of the id that
    // was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false supplies layout params but keeps the root
    // detached. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.thumbnailRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
