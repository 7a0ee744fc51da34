/*
 * Holds the views of the LayoutRes.imageRow layout, whose root is a LinearLayout. inflate creates
 * the tree and passes the root to bind. bind resolves three children in order: an ImageView at
 * IdRes.rowImage, then TextViews at IdRes.rowTitle and IdRes.nameText. It stores them in final
 * fields or throws for the first one missing.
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

public final class ImageRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ImageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // The three lookups run in order and the block exits at the first null. If rowTitle and
    // nameText are both absent, only IdRes.rowTitle is reported.
    missingId: {
      id = IdRes.rowImage;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.rowTitle;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.nameText;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ImageRowBinding((LinearLayout) view, imageView, titleView, subtitleView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout root. The parent still supplies
    // layout params and gets the root only if attachToParent is true.
    View root = inflater.inflate(LayoutRes.imageRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
