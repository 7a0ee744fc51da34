/*
 * Binds the refreshRecycler layout, whose root is a ColorSwipeRefreshView containing two included
 * layouts and a RecyclerView. inflate creates the tree and passes its root to bind. bind checks
 * that each include is present and wraps it in its own binding, ItemTitleBinding or
 * SingleTextBinding. It then finds the list and stores the root a second time as refreshContent.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.SingleTextBinding;
import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class RefreshRecyclerBinding {
  private final ColorSwipeRefreshView rootView;

  public final ItemTitleBinding headerInclude;

  public final SingleTextBinding toolbarInclude;

  public final RecyclerView listView;

  public final ColorSwipeRefreshView refreshContent;

  private RefreshRecyclerBinding(ColorSwipeRefreshView rootView, ItemTitleBinding headerInclude,
      SingleTextBinding toolbarInclude, RecyclerView listView,
      ColorSwipeRefreshView refreshContent) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.toolbarInclude = toolbarInclude;
    this.listView = listView;
    this.refreshContent = refreshContent;
  }

  public static RefreshRecyclerBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = IdRes.headerInclude;
      // Includes are located as plain Views, so a missing one is caught by the null check before
      // its own binding's bind runs on it.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      ItemTitleBinding headerInclude = ItemTitleBinding.bind(view1);
      id = IdRes.toolbarInclude;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      SingleTextBinding toolbarInclude = SingleTextBinding.bind(view2);
      id = IdRes.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root doubles as the refresh view; the cast runs only after all three lookups succeed,
      // so missing views are reported first and a root of another type then fails with
      // ClassCastException.
      ColorSwipeRefreshView refreshContent = (ColorSwipeRefreshView) rootView;

      return new RefreshRecyclerBinding((ColorSwipeRefreshView) rootView, headerInclude, toolbarInclude, listView, refreshContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.refreshRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ColorSwipeRefreshView getRoot() {
    return rootView;
  }
}
