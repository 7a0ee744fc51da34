/*
 * Holds typed references to a list layout whose root is itself a SwipeRefreshLayout, containing a
 * header, a recycler view and an empty-state text. inflate creates the layout and hands it to
 * bind, which checks the three children by id and throws with the name of the first one missing.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding {
  /**
   * The root view; bind casts it from the given View, so the layout must have a SwipeRefreshLayout
   * at its top.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * The same object as the root, not a separate child, so any state set through this field is set
   * on getRoot() too.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SwipeListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the parent supplies layout params; added by
    // hand only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.swipeList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // No lookup is made for swipeRefresh: it is the root cast to SwipeRefreshLayout, so only
      // three ids can ever be reported as missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new SwipeListBinding((SwipeRefreshLayout) rootView, headerLayout, recyclerView,
          emptyText, swipeRefresh);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
