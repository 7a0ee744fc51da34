/*
 * Binds the recycler_refresh layout: a SwipeRefreshLayout root with a LinearLayout, a RecyclerView
 * and an empty-state TextView below it. inflate inflates without attaching, adds the root to
 * parent only when asked, and hands it to bind. bind finds the section, list and empty_text ids in
 * order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * The root itself serves as refresh, so getRoot() and refresh return the same object.
 */
public final class RecyclerRefreshBinding {
  /**
   * Typed as SwipeRefreshLayout, so getRoot() exposes the refresh layout's methods without a cast.
   */
  private final SwipeRefreshLayout rootView;

  public final LinearLayout content;

  public final RecyclerView list;

  public final TextView emptyText;

  public final SwipeRefreshLayout refresh;

  private RecyclerRefreshBinding(SwipeRefreshLayout rootView, LinearLayout content,
                                 RecyclerView list, TextView emptyText, SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.content = content;
    this.list = list;
    this.emptyText = emptyText;
    this.refresh = refresh;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
    // parent lends only layout params; it must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.recycler_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RecyclerRefreshBinding.bind(root);
  }

  public static RecyclerRefreshBinding bind(View rootView) {
    int id;
    missingId: {
      // The content field comes from the section id, the same id MainScreenBinding reads into
      // section2.
      id = ViewIds.section;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast happens only after all three children were found; a root of another type
      // then throws ClassCastException.
      return new RecyclerRefreshBinding((SwipeRefreshLayout) rootView, content, list, emptyText, (SwipeRefreshLayout) rootView);
    }
    // id holds the last lookup attempted, which after a break is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
