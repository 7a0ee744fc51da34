/*
 * Binds the refresh list layout, whose SwipeRefreshLayout root holds a RecyclerView, an
 * empty-state view and two text views. inflate creates it from R.layout.refresh_list, and bind
 * finds the four children by ID, throwing at the first missing one.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class RefreshListBinding2 {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * emptyView is typed as a plain View, so a view of any type with that ID passes the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RefreshListBinding2(@NonNull SwipeRefreshLayout rootView, @NonNull View emptyView,
      @NonNull RecyclerView recyclerList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the SwipeRefreshLayout root that
    // bind casts, not the parent.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // titleText is read from R.id.headerText.
      id = R.id.headerText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // refreshLayout is not searched by ID. It is rootView cast, so refreshLayout and getRoot()
      // return the same object, and a root of any other type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new RefreshListBinding2((SwipeRefreshLayout) rootView, emptyView, recyclerList,
          refreshLayout, subtitleText, titleText);
    }
    // Example: with emptyView present but headerText absent, id is R.id.headerText when the block
    // exits, and subtitleText and recyclerList are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
