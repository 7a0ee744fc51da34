/*
 * Binds the LayoutRes.scrollInfo layout under a NestedScrollView root. inflate creates the tree
 * with a required parent and passes the root to bind. bind resolves an ImageView and three
 * TextViews one after another. Once all four are found it stores them and the root in final
 * fields.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ScrollInfoBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  private ScrollInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollInfoBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // The checks go coverImage, descriptionText, metaText, nameText. The block is left at the
    // first null, so only the earliest missing id reaches the message, even when several are
    // absent.
    missingId: {
      id = IdRes.coverImage;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.descriptionText;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.metaText;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdRes.nameText;
      TextView footerView = ViewBindings.findChildViewById(view, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new ScrollInfoBinding((NestedScrollView) view, imageView, titleView, subtitleView,
          footerView);
    }
    // Reached only through a break, so id here is always the id whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment is a separate addView, done only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutRes.scrollInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
