/*
 * Holds the views of the LayoutRes.swipeListAlt layout, whose root is a SwipeRefreshLayout.
 * inflate creates the tree and passes the root to bind. bind finds an ImageView, a RecyclerView at
 * IdRes.altList and three TextViews. It also exposes the root a second time as refreshLayout, so
 * rootView and refreshLayout are the same object.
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

public final class SwipeListAltBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  private SwipeListAltBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView imageView,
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
  public static SwipeListAltBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // Lookups run in this order: infoImage, altList, then infoTitle, infoText and infoExtra. The
    // first null breaks out with id still on that entry.
    missingId: {
      id = IdRes.infoImage;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.altList;
      RecyclerView listView = ViewBindings.findChildViewById(view, id);
      if (listView == null) {
        break missingId;
      }

      // The cast runs after the first two lookups but before the last three. So a root that is not
      // a SwipeRefreshLayout throws ClassCastException here, even when infoTitle, infoText or
      // infoExtra are missing too.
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

      // The same view is passed twice, as rootView and as refreshLayout. getRoot and the
      // refreshLayout field therefore return one instance.
      return new SwipeListAltBinding((SwipeRefreshLayout) view, imageView, listView, refreshLayout,
          titleView, subtitleView, footerView);
    }
    // Resolves the numeric id to its resource name, so the exception text names the missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwipeListAltBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root. The parent supplies layout params and is
    // given the root only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.swipeListAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
