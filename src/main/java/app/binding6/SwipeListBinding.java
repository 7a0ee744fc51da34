/*
 * Binds a swipe-to-refresh list screen whose SwipeRefreshLayout root holds a RecyclerView, a
 * ViewSwitcher, two LinearLayouts, text views, an image and one included section wrapped in a
 * nested binding. inflate builds the tree from R.layout.calviza_swipe_list and passes it to bind.
 * bind resolves the children in a fixed order, creates the nested binding as soon as its view is
 * found, and throws naming the first missing ID. refreshLayout and getRoot() return the same
 * object.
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

public final class SwipeListBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Bound to the view with ID R.id.container.
   */
  @NonNull
  public final LinearLayout footer;

  /**
   * Nested binding created from the view with ID R.id.content_item.
   */
  @NonNull
  public final ItemHeaderBinding headerItem;

  @NonNull
  public final RecyclerView list;

  /**
   * The same object as root, because bind casts rootView for both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ViewSwitcher switcher;

  /**
   * Bound to the view with ID R.id.message.
   */
  @NonNull
  public final TextView count;

  /**
   * Bound to the view with ID R.id.caption.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Arguments are positional. The two LinearLayouts and the two TextViews share types, so swapping
   * footer and header, or count and emptyText, would compile but bind the wrong views.
   */
  private SwipeListBinding(@NonNull final SwipeRefreshLayout root,
      @NonNull final LinearLayout footer, @NonNull final ItemHeaderBinding headerItem,
      @NonNull final RecyclerView list, @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final LinearLayout header, @NonNull final ImageView icon,
      @NonNull final ViewSwitcher switcher, @NonNull final TextView count,
      @NonNull final TextView emptyText) {
    this.root = root;
    this.footer = footer;
    this.headerItem = headerItem;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.header = header;
    this.icon = icon;
    this.switcher = switcher;
    this.count = count;
    this.emptyText = emptyText;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that bind receives the SwipeRefreshLayout root. When
    // attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.calviza_swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // Each search first records its ID in id, so a break reports the missing view. If
    // R.id.container is absent, for example, the error names container and nothing after it is
    // searched.
    missingId: {
      id = R.id.header;
      final LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.container;
      final LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.caption;
      final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.content_item;
      final View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      // The nested bind runs before list is looked up, so any exception it throws surfaces before
      // the later IDs are checked.
      final ItemHeaderBinding binding_headerItem = ItemHeaderBinding.bind(headerItem);

      id = R.id.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This cast sits mid-sequence. A root of another type throws ClassCastException here, before
      // switcher, message and icon are checked.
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

      // Reached only after all eight lookups and the nested bind succeed.
      return new SwipeListBinding((SwipeRefreshLayout) rootView, footer,
          binding_headerItem, list, refreshLayout, header, icon, switcher, count, emptyText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
