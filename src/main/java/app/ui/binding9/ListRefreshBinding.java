/*
 * Binds the list_refresh layout, whose root is a SwipeRefreshLayout containing a RecyclerView, a
 * LinearLayout and three TextViews. bind performs five lookups in order: header_text, list,
 * list_content, empty_text and caption. It throws a NullPointerException naming the first missing
 * id. The root is passed to the constructor twice, as rootView and as refresh, so getRootView()
 * and refresh return the same object.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListRefreshBinding {
  private final SwipeRefreshLayout rootView;

  public final TextView title;

  public final RecyclerView list;

  public final LinearLayout content;

  public final TextView subtitle;

  public final TextView caption;

  public final SwipeRefreshLayout refresh;

  private ListRefreshBinding(SwipeRefreshLayout rootView, TextView title, RecyclerView list,
                             LinearLayout content, TextView subtitle, TextView caption,
                             SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
    this.content = content;
    this.subtitle = subtitle;
    this.caption = caption;
    this.refresh = refresh;
  }

  public SwipeRefreshLayout getRootView() {
    return rootView;
  }

  public static ListRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
    // parent only lends layout params here. Attaching is a separate addView call and needs parent
    // to be non-null.
    View root = inflater.inflate(LayoutIds.list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListRefreshBinding.bind(root);
  }

  public static ListRefreshBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.header_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.list_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The subtitle field is bound to the empty_text id.
      id = ViewIds.empty_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The same cast is done twice. If the root is not a SwipeRefreshLayout, the first cast
      // throws ClassCastException even though every child was found.
      return new ListRefreshBinding((SwipeRefreshLayout) rootView, title, list, content, subtitle, caption, (SwipeRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
