/*
 * Binds a swipe-to-refresh detail screen whose SwipeRefreshLayout root holds text views, an image,
 * a list, two LinearLayouts and three included sections. Each included section is wrapped in its
 * own nested binding. inflate builds the tree from R.layout.swipe_detail and passes it to bind.
 * bind resolves children in a fixed order and hands each included section to its binding's bind as
 * soon as it is found. It throws, naming the first missing ID. The root is exposed twice, as
 * getRoot() and as refreshLayout, both referring to the same object.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class SwipeDetailBinding2 {
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Nested binding created from the view with ID R.id.actions.
   */
  @NonNull
  public final ItemActionsBinding actions;

  @NonNull
  public final LinearLayout container;

  /**
   * Bound to the view with ID R.id.caption.
   */
  @NonNull
  public final TextView date;

  /**
   * Nested binding created from the view with ID R.id.footer_item.
   */
  @NonNull
  public final ItemFooterBinding footerItem;

  @NonNull
  public final ItemStatusBinding status;

  /**
   * Bound to the view with ID R.id.list.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The same object as root, because bind casts rootView for both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout extras;

  /**
   * Bound to the view with ID R.id.icon.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * Bound to the view with ID R.id.title_text. subtitle below is bound to R.id.subtitle_text.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subtitle;

  /**
   * Thirteen positional arguments, many sharing a type. bind's argument order differs from its
   * lookup order, so the call must follow this declaration exactly.
   */
  private SwipeDetailBinding2(@NonNull final SwipeRefreshLayout root,
      @NonNull final ItemActionsBinding actions, @NonNull final LinearLayout container,
      @NonNull final TextView date, @NonNull final ItemFooterBinding footerItem,
      @NonNull final ItemStatusBinding status, @NonNull final RecyclerView recycler,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final LinearLayout extras,
      @NonNull final ImageView avatar, @NonNull final TextView name,
      @NonNull final TextView message, @NonNull final TextView subtitle) {
    this.root = root;
    this.actions = actions;
    this.container = container;
    this.date = date;
    this.footerItem = footerItem;
    this.status = status;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.extras = extras;
    this.avatar = avatar;
    this.name = name;
    this.message = message;
    this.subtitle = subtitle;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeDetailBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that bind searches under the SwipeRefreshLayout root itself.
    // When attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.swipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeDetailBinding2 bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // id is set before each search, so a break reports exactly the missing view. For example, a
    // layout lacking R.id.subtitle_text fails there, and footer_item, actions and the later IDs
    // are never looked up.
    missingId: {
      id = R.id.container;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_text;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.footer_item;
      final View footerItem = ViewBindings.findChildViewById(rootView, id);
      if (footerItem == null) {
        break missingId;
      }
      // Runs immediately, before the remaining lookups, so any exception from
      // ItemFooterBinding.bind propagates before caption and later IDs are checked.
      final ItemFooterBinding binding_footerItem = ItemFooterBinding.bind(footerItem);

      id = R.id.caption;
      final TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.extras;
      final LinearLayout extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      id = R.id.actions;
      final View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // Any failure in ItemActionsBinding.bind propagates here, before R.id.status is searched.
      final ItemActionsBinding binding_actions = ItemActionsBinding.bind(actions);

      id = R.id.status;
      final View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      final ItemStatusBinding binding_status = ItemStatusBinding.bind(status);

      id = R.id.list;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast comes mid-sequence. A root that is not a SwipeRefreshLayout therefore throws
      // ClassCastException here, before message and icon are checked, instead of a missing-ID
      // error.
      final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.message;
      final TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.icon;
      final ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Reached only when every lookup and all three nested binds succeed. The repeated cast
      // yields the same object as refreshLayout.
      return new SwipeDetailBinding2((SwipeRefreshLayout) rootView, binding_actions,
          container, date, binding_footerItem, binding_status, recycler,
          refreshLayout, extras, avatar, name, message, subtitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
