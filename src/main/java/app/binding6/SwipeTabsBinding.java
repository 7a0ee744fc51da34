/*
 * Binds a swipe-to-refresh screen with tabs-style content. Its SwipeRefreshLayout root holds a
 * RecyclerView, a ViewSwitcher, a LinearLayout panel, text views, an image and two included
 * sections, each wrapped in its own nested binding. inflate builds the tree from
 * R.layout.swipe_tabs and passes it to bind. bind resolves children in a fixed order, creates each
 * nested binding as soon as its view is found, and throws naming the first missing ID.
 * refreshLayout and getRoot() refer to the same object.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class SwipeTabsBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Nested binding created from the view with ID R.id.content_item.
   */
  @NonNull
  public final ItemBodyBinding bodyItem;

  @NonNull
  public final TextView caption;

  @NonNull
  public final RecyclerView list;

  /**
   * The same object as root, because bind casts rootView for both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bound to the view with ID R.id.container.
   */
  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ViewSwitcher switcher;

  /**
   * Bound to the view with ID R.id.message.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView heading;

  /**
   * Nested binding created from the view with ID R.id.title_item.
   */
  @NonNull
  public final ItemTitleBinding titleItem;

  /**
   * Positional arguments. The three TextViews share a type, so swapping caption, count or heading
   * compiles but binds the wrong views. bind passes them in this declared order.
   */
  private SwipeTabsBinding(@NonNull final SwipeRefreshLayout root,
      @NonNull final ItemBodyBinding bodyItem, @NonNull final TextView caption,
      @NonNull final RecyclerView list, @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final LinearLayout panel, @NonNull final ImageView icon,
      @NonNull final ViewSwitcher switcher, @NonNull final TextView count,
      @NonNull final TextView heading, @NonNull final ItemTitleBinding titleItem) {
    this.root = root;
    this.bodyItem = bodyItem;
    this.caption = caption;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.panel = panel;
    this.icon = icon;
    this.switcher = switcher;
    this.count = count;
    this.heading = heading;
    this.titleItem = titleItem;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeTabsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that bind searches under the SwipeRefreshLayout root. When
    // attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.swipe_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeTabsBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // id is set before each search, so a break names the missing view. For example, if
    // R.id.heading is absent, the error names heading, and caption and later IDs are never
    // searched.
    missingId: {
      id = R.id.container;
      final LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.heading;
      final TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.caption;
      final TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.title_item;
      final View titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }
      // Runs before content_item is searched, so any failure in ItemTitleBinding.bind propagates
      // first.
      final ItemTitleBinding binding_titleItem = ItemTitleBinding.bind(titleItem);

      id = R.id.content_item;
      final View bodyItem = ViewBindings.findChildViewById(rootView, id);
      if (bodyItem == null) {
        break missingId;
      }
      // Any exception from ItemBodyBinding.bind propagates here, before list is looked up.
      final ItemBodyBinding binding_bodyItem = ItemBodyBinding.bind(bodyItem);

      id = R.id.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Cast mid-sequence. A root of another type throws ClassCastException here, before switcher,
      // message and icon are checked.
      final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.switcher;
      final ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.message;
      final TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all lookups and both nested binds succeed.
      return new SwipeTabsBinding((SwipeRefreshLayout) rootView, binding_bodyItem,
          caption, list, refreshLayout, panel, icon, switcher, count, heading, binding_titleItem);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
