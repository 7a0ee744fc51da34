/*
 * Binds the swipe_refresh_list layout, rooted at a SwipeRefreshLayout, to fifteen typed view
 * fields. inflate builds the layout and passes the root to bind. bind looks up fourteen children
 * by ID in a fixed order, takes the root itself as refreshLayout, and then calls the private
 * constructor. The first lookup that returns null stops bind and becomes an exception naming that
 * ID, so no binding is built with a null field.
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

public final class SwipeRefreshListBinding {
  /**
   * Also stored as refreshLayout; both refer to the root passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to ViewIds.summary.
   */
  @NonNull
  public final TextView captionView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bound to ViewIds.name; this is the last lookup bind makes.
   */
  @NonNull
  public final TextView footerView;

  /**
   * Called only from bind, once every child is non-null. Each field is final and assigned exactly
   * once here.
   */
  private SwipeRefreshListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView labelView, @NonNull TextView detailView,
      @NonNull TextView valueView, @NonNull TextView statusView, @NonNull RecyclerView recyclerView,
      @NonNull TextView captionView, @NonNull View dividerView, @NonNull TextView dateView,
      @NonNull TextView timeView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.labelView = labelView;
    this.detailView = detailView;
    this.valueView = valueView;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.captionView = captionView;
    this.dividerView = dividerView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.refreshLayout = refreshLayout;
    this.footerView = footerView;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent for layout params but never attaches. addView does that when
   * requested, which needs a non-null parent.
   */
  @NonNull
  public static SwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.swipe_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID of the current lookup, so after a break it identifies the missing view.
   * The order decides which ID is reported when several are missing: with both summary and name
   * absent, the message names summary.
   */
  @NonNull
  public static SwipeRefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.heading;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subheading;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.main_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.detail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.summary;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // This cast sits between the time and name lookups. It needs no ID and cannot break out, but
      // it throws ClassCastException if the root is not a SwipeRefreshLayout, before name is ever
      // searched.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // id is reassigned here, so a failure on this lookup reports name rather than time.
      id = ViewIds.name;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new SwipeRefreshListBinding((SwipeRefreshLayout) rootView, titleView, subtitleView,
          headerLayout, contentLayout, labelView, detailView, valueView, statusView, recyclerView,
          captionView, dividerView, dateView, timeView, refreshLayout, footerView);
    }
    // Built from the ID that the lookup which broke out left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
