/*
 * Binds the swipe_refresh layout, whose root is a SwipeRefreshLayout, to typed fields: a title, a
 * list, a content layout and two more text views. inflate builds the layout and passes its root to
 * bind, which finds five children by ID in order and throws at the first one that is absent.
 * refreshLayout is the root itself, so it and getRoot() return the same object.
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

public final class SwipeRefreshBinding {
  /**
   * Private root; refreshLayout holds the same instance publicly.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleView;

  /**
   * Found under ViewIds.bottom_text.
   */
  @NonNull
  public final TextView footerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private SwipeRefreshBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
      @NonNull TextView subtitleView, @NonNull TextView footerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added to parent, which must not
    // be null.
    View root = inflater.inflate(LayoutIds.swipe_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Setting id before every lookup lets the single throw at the end report whichever of the five
   * IDs broke out first. For example, a missing content_layout is reported even if subtitle and
   * bottom_text are missing too, because those are never searched.
   */
  @NonNull
  public static SwipeRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.label;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.bottom_text;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Taken by casting the root rather than by searching for it, after all child lookups have
      // passed. A root of another class throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, titleView, recyclerView,
          contentLayout, subtitleView, footerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
