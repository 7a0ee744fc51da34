/*
 * Wraps the item-card layout in a holder with its root and three required children: a FrameLayout,
 * a TextView and an ImageView. The child ids and lookup order match those of CardImageBinding;
 * only the inflated layout resource differs.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.IdRes;
import res.LayoutRes;

public final class ItemCardBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final TextView textView;

  public final ImageView imageView;

  private ItemCardBinding(LinearLayout rootView, FrameLayout frameLayout,
      TextView textView, ImageView imageView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.imageView = imageView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCardBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent: the view is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static ItemCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.itemCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardBinding bind(View rootView) {
    int id;
    // The labeled block is a single exit for failures. id is reassigned before each lookup, so
    // after a break it identifies the view that was not found; for example, it holds icon if only
    // the image is absent.
    missingId: {
      id = IdRes.frameContainer;
      FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = IdRes.messageText;
      TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = IdRes.icon;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemCardBinding((LinearLayout) rootView, frameLayout, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
