/*
 * Gives typed access to the image-frame layout: a LinearLayout root holding a FrameLayout and an
 * ImageView. inflate builds the views and delegates to bind, which looks both children up in order
 * and fails fast on the first one that is absent.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import res.IdRes;
import res.LayoutRes;

public final class ImageFrameBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  private ImageFrameBinding(LinearLayout rootView, FrameLayout frameLayout,
      ImageView imageView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens in the next step only when asked, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutRes.imageFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageFrameBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters for errors: if both views are missing, the message names frameContainer
      // because it is checked first.
      id = IdRes.frameContainer;
      FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = IdRes.icon;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageFrameBinding((LinearLayout) rootView, frameLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
