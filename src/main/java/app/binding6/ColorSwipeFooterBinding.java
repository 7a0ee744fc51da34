/*
 * Maps the color_swipe_footer layout onto typed fields: inflate builds the view tree and passes
 * its root to bind, which finds each required child by id, wraps the message and error children in
 * their own bindings, and uses the root itself as the swipe-refresh view.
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

public final class ColorSwipeFooterBinding {
  private final ColorSwipeRefreshView rootView;

  public final TextViewBinding messageView;

  public final SingleTextBinding errorView;

  public final RecyclerView recyclerView;

  public final ColorSwipeRefreshView swipeRefresh;

  private ColorSwipeFooterBinding(ColorSwipeRefreshView rootView,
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
   * Inflates with parent only for layout params; parent must be non-null when attachToParent is
   * true, since addView is then called on it.
   */
  public static ColorSwipeFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_swipe_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColorSwipeFooterBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id at the first missing view: if
    // message_view is found but error_view is not, the message names error_view.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because ViewBindings.findChildViewById searches
      // only below the root; another root type throws ClassCastException.
      ColorSwipeRefreshView swipeRefresh = (ColorSwipeRefreshView) rootView;

      return new ColorSwipeFooterBinding((ColorSwipeRefreshView) rootView, binding_messageView,
          binding_errorView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
