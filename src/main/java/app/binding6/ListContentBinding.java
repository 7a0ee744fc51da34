/*
 * Binds the list-content layout, whose root is a SwipeRefreshLayout containing a header, a title,
 * an empty-state subview, a RecyclerView, a ViewSwitcher, and message and image views. bind looks
 * each child up in turn and hands the empty-state subtree to LinearPairBinding, so that subtree's
 * children are checked within the same call. The root is exposed twice, through getRoot and
 * through refreshLayout, which are the same object.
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

public final class ListContentBinding {
  private final SwipeRefreshLayout rootView;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  /**
   * Nested binding for the emptyState include, built from that child view rather than kept as a
   * plain view reference.
   */
  public final LinearPairBinding emptyStateBinding;

  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, assigned in bind by casting the root rather than by a lookup.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final ViewSwitcher viewSwitcher;

  public final TextView messageView;

  public final ImageView imageView;

  private ListContentBinding(SwipeRefreshLayout rootView,
      LinearLayout headerLayout, LinearLayout contentLayout,
      TextView titleView, LinearPairBinding emptyStateBinding,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      ViewSwitcher viewSwitcher, TextView messageView,
      ImageView imageView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.emptyStateBinding = emptyStateBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewSwitcher = viewSwitcher;
    this.messageView = messageView;
    this.imageView = imageView;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ListContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attaching is a separate addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutRes.listContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.headerLayout;
      LinearLayout headerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = IdRes.contentLayout;
      LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.headerTitle;
      TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.emptyState;
      // Looked up as a plain View because it is the root of a nested layout; if it is absent, the
      // error names emptyState before any of its inner views are examined.
      View emptyStateBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBinding == null) {
        break missingId;
      }
      // Checking of the include's children is delegated to LinearPairBinding.bind; anything that
      // call throws propagates out of this bind, since nothing here catches it.
      LinearPairBinding binding_emptyStateBinding = LinearPairBinding.bind(emptyStateBinding);

      id = IdRes.recyclerView;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup and no null check: the root itself serves as the refresh layout, so a
      // root of another type fails this cast with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = IdRes.viewSwitcher;
      ViewSwitcher viewSwitcher = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = IdRes.messageText;
      TextView messageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = IdRes.icon;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ListContentBinding((SwipeRefreshLayout) rootView, headerLayout, contentLayout,
          titleView, binding_emptyStateBinding, recyclerView, refreshLayout, viewSwitcher,
          messageView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
