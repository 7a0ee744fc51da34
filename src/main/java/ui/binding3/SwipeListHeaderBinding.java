/*
 * Binds the layout from LayoutRes.layout_list_header, rooted in the SwipeRefreshLayout, to an
 * ImageView, a RecyclerView and three TextViews. bind finds each child by id in a fixed order and
 * throws on the first one absent.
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

public final class SwipeListHeaderBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivListHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvListHeaderNumber;

  @NonNull
  public final TextView tvListHeaderPeriod;

  @NonNull
  public final TextView tvListHeaderTitle;

  /**
   * rootView and swipeRefresh receive the same SwipeRefreshLayout object.
   */
  private SwipeListHeaderBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivListHeader, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvListHeaderNumber,
      @NonNull TextView tvListHeaderPeriod, @NonNull TextView tvListHeaderTitle) {
    this.rootView = rootView;
    this.ivListHeader = ivListHeader;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvListHeaderNumber = tvListHeaderNumber;
    this.tvListHeaderPeriod = tvListHeaderPeriod;
    this.tvListHeaderTitle = tvListHeaderTitle;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names and ids differ. ivListHeader is found under emptyIcon, tvListHeaderNumber
      // under tvLastUpdate and tvListHeaderPeriod under tvListSize. Only tvListHeaderTitle uses a
      // matching id.
      id = IdRes.emptyIcon;
      ImageView ivListHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivListHeader == null) {
        break missingId;
      }

      // The RecyclerView id here is recycler_view, with an underscore, so the layout must use that
      // exact name.
      id = IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused as swipeRefresh rather than looked up. A root of another type throws
      // ClassCastException before the text lookups run.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = IdRes.tvLastUpdate;
      TextView tvListHeaderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeaderNumber == null) {
        break missingId;
      }

      id = IdRes.tvListSize;
      TextView tvListHeaderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeaderPeriod == null) {
        break missingId;
      }

      id = IdRes.tvListHeaderTitle;
      TextView tvListHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeaderTitle == null) {
        break missingId;
      }

      return new SwipeListHeaderBinding((SwipeRefreshLayout) rootView, ivListHeader, recyclerView,
          swipeRefresh, tvListHeaderNumber, tvListHeaderPeriod, tvListHeaderTitle);
    }
    // Reached only through a break, with id holding the failing id, whose resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
