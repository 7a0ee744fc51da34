/*
 * Binds the detail_refresh layout: a SwipeRefreshLayout root whose descendants include title,
 * subtitle, status, name, detail and date texts, header, footer and actions rows, a RecyclerView
 * and two images. bind walks twelve required lookups in a fixed order and stops at the first one
 * that returns null. It then reports that id's resource name in a NullPointerException; the
 * binding is built only when every lookup succeeds. refresh is not a child but the root cast to
 * SwipeRefreshLayout, so it and getRootView() refer to the same view.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DetailRefreshBinding {
  private final SwipeRefreshLayout rootView;

  public final TextView title;

  public final TextView subtitle;

  public final LinearLayout header;

  public final LinearLayout footer;

  public final TextView status;

  public final RecyclerView list;

  public final ImageView image;

  public final SwipeRefreshLayout refresh;

  public final ImageView avatar;

  public final TextView name;

  public final TextView detail;

  public final TextView date;

  public final LinearLayout actions;

  private DetailRefreshBinding(SwipeRefreshLayout rootView, TextView title, TextView subtitle,
                               LinearLayout header, LinearLayout footer, TextView status,
                               RecyclerView list, ImageView image, SwipeRefreshLayout refresh,
                               ImageView avatar, TextView name, TextView detail, TextView date,
                               LinearLayout actions) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.header = header;
    this.footer = footer;
    this.status = status;
    this.list = list;
    this.image = image;
    this.refresh = refresh;
    this.avatar = avatar;
    this.name = name;
    this.detail = detail;
    this.date = date;
    this.actions = actions;
  }

  public SwipeRefreshLayout getRootView() {
    return rootView;
  }

  public static DetailRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment happens in the next step and
    // requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.detail_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DetailRefreshBinding.bind(root);
  }

  public static DetailRefreshBinding bind(View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id on the view that was absent. For
    // example, if avatar is missing, every earlier lookup has already succeeded and the message
    // names avatar's id.
    missingId: {
      id = ViewIds.detail_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.detail_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a SwipeRefreshLayout fails with
      // ClassCastException only after the first seven children have been found.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = ViewIds.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // Constructor arguments are positional and many share a type, so swapping two TextViews here
      // would compile but bind fields to the wrong views.
      return new DetailRefreshBinding((SwipeRefreshLayout) rootView, title, subtitle, header, footer, status, list, image, refresh, avatar, name, detail, date, actions);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
