/*
 * Binds the color_refresh_list layout, whose root is a ColorSwipeRefreshView holding a content
 * LinearLayout, header and footer text and a RecyclerView. inflate always inflates detached and
 * adds the root to parent only when asked; bind then looks up the four child views in order. If
 * one is missing, bind throws a NullPointerException naming the first id it cannot find. The
 * refresh field is the root itself rather than a separate child, so getRootView() and refresh are
 * the same object.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ColorRefreshListBinding {
  private final ColorSwipeRefreshView rootView;

  public final LinearLayout content;

  public final TextView header;

  public final RecyclerView list;

  public final TextView footer;

  public final ColorSwipeRefreshView refresh;

  private ColorRefreshListBinding(ColorSwipeRefreshView rootView, LinearLayout content,
                                  TextView header, RecyclerView list, TextView footer,
                                  ColorSwipeRefreshView refresh) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.list = list;
    this.footer = footer;
    this.refresh = refresh;
  }

  public ColorSwipeRefreshView getRootView() {
    return rootView;
  }

  public static ColorRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.color_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ColorRefreshListBinding.bind(root);
  }

  public static ColorRefreshListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.header_text;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // refresh is taken from the root rather than looked up, so this step cannot produce the
      // missing-view error. A root of another type throws ClassCastException instead.
      ColorSwipeRefreshView refresh = (ColorSwipeRefreshView) rootView;

      return new ColorRefreshListBinding((ColorSwipeRefreshView) rootView, content, header, list, footer, refresh);
    }
    // Reached only through a break, when id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
