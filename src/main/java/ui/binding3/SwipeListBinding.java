/*
 * Binds the list layout whose root view is itself the SwipeRefreshLayout. The layout holds an
 * empty-state icon and text, a RecyclerView, and three TextViews for last update, list size and
 * title. inflate uses LayoutRes.layout_list, and bind checks six child ids, stopping at the first
 * absent one.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvListSize;

  @NonNull
  public final TextView title;

  /**
   * swipeRefresh and rootView receive the same object, so either reference can drive the refresh
   * indicator.
   */
  private SwipeListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull TextView emptyText, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvListSize, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvLastUpdate = tvLastUpdate;
    this.tvListSize = tvListSize;
    this.title = title;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach the view. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutRes.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = IdRes.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = IdRes.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast rather than found by id and has no
      // missing-view check. If the root is another type, this throws ClassCastException before the
      // remaining lookups run.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // id is reassigned before each lookup so that the shared throw reports the right view.
      id = IdRes.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = IdRes.tvListSize;
      TextView tvListSize = ViewBindings.findChildViewById(rootView, id);
      if (tvListSize == null) {
        break missingId;
      }

      id = IdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SwipeListBinding((SwipeRefreshLayout) rootView, emptyIcon, emptyText,
          recyclerView, swipeRefresh, tvLastUpdate, tvListSize, title);
    }
    // Reached only through a break; the resource name of the last id tried goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
