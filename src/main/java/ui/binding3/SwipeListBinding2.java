/*
 * Binds the LayoutRes.swipeList layout, whose root is a SwipeRefreshLayout. inflate needs a
 * non-null parent, inflates without attaching, optionally adds the root, and calls bind. bind
 * resolves an ImageView, a RecyclerView at IdRes.mainList and three TextViews. The refreshLayout
 * field is the root itself, the same object getRoot returns.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding2 {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Always the same object as rootView, since bind passes the root view in both places.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  private SwipeListBinding2(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding2 bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // Children are checked in this order: infoImage, mainList, infoTitle, infoText, infoExtra.
    // Exiting at the first null means, for example, that a missing mainList is reported even if
    // infoExtra is missing too.
    missingId: {
      id = IdRes.infoImage;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.mainList;
      RecyclerView listView = ViewBindings.findChildViewById(view, id);
      if (listView == null) {
        break missingId;
      }

      // The root cast happens mid-sequence. A non-SwipeRefreshLayout root throws
      // ClassCastException here, before the last three lookups run.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;

      id = IdRes.infoTitle;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.infoText;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdRes.infoExtra;
      TextView footerView = ViewBindings.findChildViewById(view, id);
      if (footerView == null) {
        break missingId;
      }

      return new SwipeListBinding2((SwipeRefreshLayout) view, imageView, listView, refreshLayout,
          titleView, subtitleView, footerView);
    }
    // Only reached by a break, so id is always the id whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwipeListBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView attaches the root only when attachToParent is
    // true, and bind gets the root in both cases.
    View root = inflater.inflate(LayoutRes.swipeList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
