/*
 * Binds the frameRefresh layout, rooted in a SwipeRefreshLayout, to a FrameLayout, five TextViews
 * and an ImageView, plus the root again as contentRefresh. inflate creates the tree and hands its
 * root to bind. bind checks seven ids one by one before building the holder, and getRoot returns
 * the stored root.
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
import androidx.viewbinding.ViewBindings;

public final class FrameRefreshBinding {
  private final SwipeRefreshLayout rootView;

  public final FrameLayout frameLayout;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final ImageView imageView;

  public final TextView textFour;

  public final TextView textFive;

  /**
   * Refers to the same SwipeRefreshLayout as rootView, not to a separate child.
   */
  public final SwipeRefreshLayout contentRefresh;

  private FrameRefreshBinding(SwipeRefreshLayout rootView, FrameLayout frameLayout,
      TextView textOne, TextView textTwo, TextView textThree, ImageView imageView,
      TextView textFour, TextView textFive, SwipeRefreshLayout contentRefresh) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.imageView = imageView;
    this.textFour = textFour;
    this.textFive = textFive;
    this.contentRefresh = contentRefresh;
  }

  public static FrameRefreshBinding bind(View rootView) {
    int id;
    // On a null lookup the break leaves this block with id holding the failed id, which
    // getResourceName turns into a resource name for the exception; if every id up to idCapO
    // resolves but idCapP does not, the message names idCapP and no binding is returned.
    missingId:
    {
      id = IdRes.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = IdRes.idCapE;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }
      id = IdRes.idCapG;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }
      id = IdRes.idCapL;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }
      id = IdRes.idCapN;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = IdRes.idCapO;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }
      id = IdRes.idCapP;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // No lookup is needed because the refresh view is the root; the cast throws
      // ClassCastException if the root is some other view type.
      SwipeRefreshLayout contentRefresh = (SwipeRefreshLayout) rootView;

      return new FrameRefreshBinding((SwipeRefreshLayout) rootView, frameLayout, textOne, textTwo, textThree, imageView, textFour, textFive, contentRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FrameRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout parameters; attaching is
    // left to the check below, and bind then runs on the new root in both cases.
    View root = inflater.inflate(LayoutRes.frameRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
