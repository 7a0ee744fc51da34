/*
 * Binds the layout from LayoutRes.layout_list_footer, whose root is the SwipeRefreshLayout, to an
 * ImageView, a RecyclerView and three TextViews. bind finds each child by id, and swipeRefresh is
 * the root itself.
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

public final class SwipeListFooterBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivListFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvListFooterNumber;

  @NonNull
  public final TextView tvListFooterPeriod;

  @NonNull
  public final TextView tvListFooterTitle;

  /**
   * rootView and swipeRefresh are passed the same SwipeRefreshLayout, so getRoot and the
   * swipeRefresh field return one object.
   */
  private SwipeListFooterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivListFooter, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvListFooterNumber,
      @NonNull TextView tvListFooterPeriod, @NonNull TextView tvListFooterTitle) {
    this.rootView = rootView;
    this.ivListFooter = ivListFooter;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvListFooterNumber = tvListFooterNumber;
    this.tvListFooterPeriod = tvListFooterPeriod;
    this.tvListFooterTitle = tvListFooterTitle;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names and ids differ here. ivListFooter is found under emptyIcon, tvListFooterNumber
      // under tvLastUpdate, tvListFooterPeriod under tvListSize and tvListFooterTitle under
      // tvListHeaderTitle. The layout must carry all of these ids.
      id = IdRes.emptyIcon;
      ImageView ivListFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivListFooter == null) {
        break missingId;
      }

      // This RecyclerView is found under recyclerViewFooter, not under the recyclerView id.
      id = IdRes.recyclerViewFooter;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as swipeRefresh without a lookup. A root that is not a SwipeRefreshLayout
      // throws ClassCastException here, before the text lookups.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = IdRes.tvLastUpdate;
      TextView tvListFooterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvListFooterNumber == null) {
        break missingId;
      }

      id = IdRes.tvListSize;
      TextView tvListFooterPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvListFooterPeriod == null) {
        break missingId;
      }

      id = IdRes.tvListHeaderTitle;
      TextView tvListFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListFooterTitle == null) {
        break missingId;
      }

      return new SwipeListFooterBinding((SwipeRefreshLayout) rootView, ivListFooter, recyclerView,
          swipeRefresh, tvListFooterNumber, tvListFooterPeriod, tvListFooterTitle);
    }
    // Only a break reaches this point. id still holds the failing id, whose resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
