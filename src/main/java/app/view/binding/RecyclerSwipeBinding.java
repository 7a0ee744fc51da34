/*
 * Binds a LinearLayout that holds a RecyclerView and a ColorSwipeRefreshView, both found by ID.
 * inflate builds the layout and hands it to bind, which returns a binding only when both children
 * exist. Otherwise bind throws NullPointerException naming the first missing one.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.reportres.ReportLayoutResIds;
import app.reportres.ReportViewResIds;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;

public final class RecyclerSwipeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ColorSwipeRefreshView swipeRefresh;

  private RecyclerSwipeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ColorSwipeRefreshView swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the view is added by hand afterwards, so a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(ReportLayoutResIds.reportItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSwipeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the missing view.
    int id;
    missingId: {
      id = ReportViewResIds.actionViewId;
      // findChildViewById searches the root's descendants; a view found under this ID but of
      // another type fails the assignment with ClassCastException.
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ReportViewResIds.badgeViewId;
      ColorSwipeRefreshView swipeRefresh = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new RecyclerSwipeBinding((LinearLayout) rootView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
