/*
 * Binds the switcherRefresh layout, rooted in a SwipeRefreshLayout, to a LinearLayout, two
 * TextViews, an included layout, a RecyclerView, a ViewSwitcher and an ImageView. inflate creates
 * the tree and passes its root to bind. bind resolves seven ids in a fixed order, wraps the
 * include with ToolbarIncludeBinding and stores the root again as refreshLayout. getRoot returns
 * the root.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class SwitcherRefreshBinding {
  private final SwipeRefreshLayout rootView;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final ToolbarIncludeBinding toolbarInclude;

  public final RecyclerView listView;

  /**
   * Same SwipeRefreshLayout as rootView, obtained by casting the root in bind rather than by a
   * lookup.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final ViewSwitcher viewSwitcher;

  public final TextView statusText;

  public final ImageView emptyImage;

  private SwitcherRefreshBinding(SwipeRefreshLayout rootView, LinearLayout headerLayout,
      TextView titleText, ToolbarIncludeBinding toolbarInclude, RecyclerView listView,
      SwipeRefreshLayout refreshLayout, ViewSwitcher viewSwitcher, TextView statusText,
      ImageView emptyImage) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.toolbarInclude = toolbarInclude;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.viewSwitcher = viewSwitcher;
    this.statusText = statusText;
    this.emptyImage = emptyImage;
  }

  public static SwitcherRefreshBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = IdRes.idF;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = IdRes.idY;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = IdRes.toolbarInclude;
      // The include is checked as a plain View before ToolbarIncludeBinding.bind resolves the
      // views inside it.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      ToolbarIncludeBinding toolbarInclude = ToolbarIncludeBinding.bind(view1);
      id = IdRes.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException
      // before idCapU, idCapW and idCapY are searched, while a view missing among the first four
      // ids is still reported by name.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = IdRes.idCapU;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }
      id = IdRes.idCapW;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = IdRes.idCapY;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      // Constructed only after all seven lookups succeed; a break from any of them reports its id
      // instead, for example idCapU when the ViewSwitcher is absent.
      return new SwitcherRefreshBinding((SwipeRefreshLayout) rootView, headerLayout, titleText, toolbarInclude, listView, refreshLayout, viewSwitcher, statusText, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SwitcherRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding on request keeps the inflated root as the view passed to
    // bind.
    View root = inflater.inflate(LayoutRes.switcherRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
