/*
 * Binds the swipe-detail layout: a SwipeRefreshLayout root holding title, subtitle, label and
 * value texts, a frame and an image. bind resolves the six children in field order and throws on
 * the first absent one. The root is then reused as contentRefreshLayout, so the holder references
 * it through both getRoot and that field.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import res.IdRes;
import res.LayoutRes;

public final class SwipeDetailBinding {
  private final SwipeRefreshLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final FrameLayout frameLayout;

  public final TextView labelView;

  public final TextView valueView;

  public final ImageView imageView;

  /**
   * Not a child view: it is the root cast to SwipeRefreshLayout, identical to what getRoot
   * returns.
   */
  public final SwipeRefreshLayout contentRefreshLayout;

  private SwipeDetailBinding(SwipeRefreshLayout rootView, TextView titleView,
      TextView subtitleView, FrameLayout frameLayout,
      TextView labelView, TextView valueView, ImageView imageView,
      SwipeRefreshLayout contentRefreshLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.frameLayout = frameLayout;
    this.labelView = labelView;
    this.valueView = valueView;
    this.imageView = imageView;
    this.contentRefreshLayout = contentRefreshLayout;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static SwipeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it next when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.swipeDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwipeDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // None of these six ids is shared with the other bindings in this package; titleText and
      // subtitleText, for example, differ from the headerTitle id that ItemDetailBinding and
      // ListContentBinding use for titles.
      id = IdRes.titleText;
      TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.subtitleText;
      TextView subtitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdRes.detailFrame;
      FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = IdRes.labelText;
      TextView labelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = IdRes.valueText;
      TextView valueView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = IdRes.detailImage;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast comes only after all six lookups pass, so a missing child is reported before a
      // wrong root type could surface as ClassCastException.
      SwipeRefreshLayout contentRefreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeDetailBinding((SwipeRefreshLayout) rootView, titleView, subtitleView,
          frameLayout, labelView, valueView, imageView, contentRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
