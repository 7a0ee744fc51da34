/*
 * Binds the recyclerRefresh layout, a LinearLayout root holding an included layout, a
 * RecyclerView, a ColorSwipeRefreshView and a TextView. inflate creates the tree and hands it to
 * bind. bind finds each view by id in order, wraps the include in its own SingleTextBinding and
 * builds a holder with final fields.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.SingleTextBinding;
import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding {
  private final LinearLayout rootView;

  /**
   * Binding for the included layout, created by SingleTextBinding.bind from the view found at
   * IdRes.toolbarInclude.
   */
  public final SingleTextBinding toolbarInclude;

  public final RecyclerView listView;

  public final ColorSwipeRefreshView refreshView;

  public final TextView emptyText;

  private RecyclerRefreshBinding(LinearLayout rootView, SingleTextBinding toolbarInclude,
      RecyclerView listView, ColorSwipeRefreshView refreshView, TextView emptyText) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.listView = listView;
    this.refreshView = refreshView;
    this.emptyText = emptyText;
  }

  public static RecyclerRefreshBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = IdRes.toolbarInclude;
      // The include is first found as a plain View, so its presence is checked here before
      // SingleTextBinding.bind resolves the views inside it.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      SingleTextBinding toolbarInclude = SingleTextBinding.bind(view1);
      id = IdRes.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = IdRes.refreshView;
      ColorSwipeRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      id = IdRes.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed; a break from any of them skips construction
      // and reports that view's id below, for example listView if only the include was found.
      return new RecyclerRefreshBinding((LinearLayout) rootView, toolbarInclude, listView, refreshView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.recyclerRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
