/*
 * Holds typed references to the views of the scrollable list layout under a LinearLayout root.
 * These are a top section, empty and loading panels, a nested scroll view with a recycler view, a
 * title, and a swipe-to-refresh container. inflate creates the layout and passes it to bind, which
 * looks up each required child by id and fails with the resource name of the first one missing.
 * Callers get the root through getRoot and use the public fields directly.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollableListBinding {
  /**
   * The inflated root itself, exposed only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ScrollableListBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout loadingLayout, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScrollableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent generate layout params for the
    // root; it is added by hand afterwards only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.scrollableList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any missing child breaks out of this block with id still holding that child's id; reaching
    // the end of the block means all seven were found.
    missingId: {
      id = ViewIds.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a LinearLayout
      // throws ClassCastException.
      return new ScrollableListBinding((LinearLayout) rootView, topLayout, emptyLayout,
          loadingLayout, scrollView, recyclerView, titleText, swipeRefresh);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which is appended
    // to the message of the NullPointerException thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
