/*
 * Binds the color_swipe_recycler layout: inflate creates the hierarchy and delegates to bind,
 * which resolves message, error and recycler children beneath the root and wraps the first two in
 * child bindings. Any missing child ends binding with a NullPointerException naming that id, so
 * callers get either every field set or no object.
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

public final class ColorSwipeRecyclerBinding {
  /**
   * Returned by getRoot; it is the same object as swipeRefresh.
   */
  private final ColorSwipeRefreshView rootView;

  public final TextViewBinding messageView;

  public final SingleTextBinding errorView;

  public final RecyclerView recyclerView;

  public final ColorSwipeRefreshView swipeRefresh;

  private ColorSwipeRecyclerBinding(ColorSwipeRefreshView rootView,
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

  public static ColorSwipeRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_swipe_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColorSwipeRecyclerBinding bind(View rootView) {
    int id;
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
      // SingleTextBinding.bind receives a view already checked non-null, so its input here is
      // never null.
      SingleTextBinding binding_errorView = SingleTextBinding.bind(errorView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not searched for, because ViewBindings.findChildViewById looks only at
      // descendants; a root that is not a ColorSwipeRefreshView throws ClassCastException.
      ColorSwipeRefreshView swipeRefresh = (ColorSwipeRefreshView) rootView;

      return new ColorSwipeRecyclerBinding((ColorSwipeRefreshView) rootView, binding_messageView,
          binding_errorView, recyclerView, swipeRefresh);
    }
    // id still holds the lookup that failed, e.g. recycler_view when only that child is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
