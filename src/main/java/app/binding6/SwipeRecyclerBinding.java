/*
 * Binds the swipe-recycler layout, whose ColorSwipeRefreshView root holds a header include, an
 * empty-state include and a RecyclerView. The two includes are wrapped by their own bindings,
 * TextViewBinding and SingleTextBinding, each built from the child view found here. The root is
 * also published as swipeView.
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

public final class SwipeRecyclerBinding {
  private final ColorSwipeRefreshView rootView;

  /**
   * Child binding over the view with the header id, not the view itself; reach the header's views
   * through this object.
   */
  public final TextViewBinding headerBinding;

  public final SingleTextBinding emptyStateBinding;

  public final RecyclerView recyclerView;

  public final ColorSwipeRefreshView swipeView;

  private SwipeRecyclerBinding(ColorSwipeRefreshView rootView,
      TextViewBinding headerBinding, SingleTextBinding emptyStateBinding,
      RecyclerView recyclerView, ColorSwipeRefreshView swipeView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.recyclerView = recyclerView;
    this.swipeView = swipeView;
  }

  public ColorSwipeRefreshView getRoot() {
    return rootView;
  }

  public static SwipeRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters, and addView follows when attachToParent is
    // true, so a null parent is only valid with false.
    View root = inflater.inflate(LayoutRes.swipeRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwipeRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.header;
      View headerBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Any failure inside TextViewBinding.bind propagates from here, before emptyState or
      // recyclerView are looked up.
      TextViewBinding binding_headerBinding = TextViewBinding.bind(headerBinding);

      id = IdRes.emptyState;
      View emptyStateBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBinding == null) {
        break missingId;
      }
      SingleTextBinding binding_emptyStateBinding = SingleTextBinding.bind(emptyStateBinding);

      id = IdRes.recyclerView;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as swipeView; a root that is not a ColorSwipeRefreshView fails here with
      // ClassCastException after all lookups succeed.
      ColorSwipeRefreshView swipeView = (ColorSwipeRefreshView) rootView;

      return new SwipeRecyclerBinding((ColorSwipeRefreshView) rootView, binding_headerBinding,
          binding_emptyStateBinding, recyclerView, swipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
