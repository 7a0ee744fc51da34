/*
 * Ties the color_swipe_list layout to typed fields. inflate produces the view tree and bind
 * checks, in order, message_view, error_view and recycler_view, stopping at the first one not
 * found; on success the root serves both as getRoot and as swipeRefresh.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import res.R;
import app.binding3.SingleTextBinding;

public final class ColorSwipeListBinding {
  private final ColorSwipeRefreshView rootView;

  public final TextViewBinding messageView;

  public final SingleTextBinding errorView;

  public final RecyclerView recyclerView;

  public final ColorSwipeRefreshView swipeRefresh;

  private ColorSwipeListBinding(ColorSwipeRefreshView rootView,
      TextViewBinding messageView, SingleTextBinding errorView,
      RecyclerView recyclerView, ColorSwipeRefreshView swipeRefresh) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public ColorSwipeRefreshView getRoot() {
    return rootView;
  }

  /**
   * For example, inflate(inflater, container, true) inflates unattached, adds the root to
   * container, then binds it; with false the root stays detached from container.
   */
  public static ColorSwipeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColorSwipeListBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, so a
    // binding is returned only when all three children exist.
    missingId: {
      id = R.id.message_view;
      View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      TextViewBinding binding_messageView = TextViewBinding.bind(messageView);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      SingleTextBinding binding_errorView = SingleTextBinding.bind(errorView);

      // The generic lookup returns the view typed by this assignment, so a view of another class
      // with this id fails with ClassCastException rather than the missing-view message.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      ColorSwipeRefreshView swipeRefresh = (ColorSwipeRefreshView) rootView;

      return new ColorSwipeListBinding((ColorSwipeRefreshView) rootView, binding_messageView,
          binding_errorView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
