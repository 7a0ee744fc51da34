/*
 * Binds a LinearLayout root with an included header, a RecyclerView and a ColorSwipeRefreshView,
 * inflated from LayoutIdRes.colorSwipeRefresh. inflate feeds the root to bind, which checks the
 * header, binds it through ItemLinearBinding, then checks the list and refresh view in that order.
 * On any absent child bind throws naming it; otherwise it returns a binding whose fields stay
 * fixed for its lifetime.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class ColorSwipeRefreshBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLinearBinding includeHeader;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ColorSwipeRefreshView swipeRefresh;

  private ColorSwipeRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLinearBinding includeHeader, @NonNull RecyclerView itemList,
      @NonNull ColorSwipeRefreshView swipeRefresh) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.itemList = itemList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; manual addView then attaches it and
    // requires parent to be non-null.
    View root = inflater.inflate(LayoutIdRes.colorSwipeRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSwipeRefreshBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIdRes.header;
      // The include root is found as a View and wrapped by ItemLinearBinding.bind, so the header's
      // children are resolved before recyclerList is checked.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      ItemLinearBinding binding_includeHeader = ItemLinearBinding.bind(includeHeader);

      id = ViewIdRes.recyclerList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIdRes.swipeRefresh;
      ColorSwipeRefreshView swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a missing child is always reported
      // ahead of a root of the wrong type.
      return new ColorSwipeRefreshBinding((LinearLayout) rootView, binding_includeHeader, itemList,
          swipeRefresh);
    }
    // Because every lookup sets id before it runs, id here names the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
