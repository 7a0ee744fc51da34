/*
 * Binds the frameListRefresh layout, whose root is a SwipeRefreshLayout, to typed fields for a
 * title TextView, a FrameLayout, three more TextViews and an ImageView. inflate creates the tree
 * and passes its root to bind. bind resolves the children in a fixed order and stops at the first
 * absent one.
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

public final class FrameListRefreshBinding {
  private final SwipeRefreshLayout rootView;

  public final TextView titleText;

  public final FrameLayout frameLayout;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final ImageView imageView;

  /**
   * Same object as the root view; bind fills it by casting rootView, not by a lookup.
   */
  public final SwipeRefreshLayout refreshLayout;

  private FrameListRefreshBinding(SwipeRefreshLayout rootView, TextView titleText,
      FrameLayout frameLayout, TextView textOne, TextView textTwo, TextView textThree,
      ImageView imageView, SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
  }

  public static FrameListRefreshBinding bind(View rootView) {
    int id;
    // Each step stores the id it is about to search before the lookup, so after a break the
    // handler below reports the right view; a missing idCapL means the idJ, frameLayout, idCapE
    // and idCapG views were found, and the message names idCapL.
    missingId:
    {
      id = IdRes.idJ;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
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

      // The root itself serves as the refresh layout, so a root of any other type fails here with
      // ClassCastException instead of the missing-view exception.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FrameListRefreshBinding((SwipeRefreshLayout) rootView, titleText, frameLayout, textOne, textTwo, textThree, imageView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FrameListRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for parent
    // without adding the view; the view is added only on request, below.
    View root = inflater.inflate(LayoutRes.frameListRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
