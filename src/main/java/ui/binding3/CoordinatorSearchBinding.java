/*
 * Binds a search layout rooted in a CoordinatorLayout. bind finds four children by id in a fixed
 * order and stops at the first absent one. The constructor also exposes three of them a second
 * time as searchInput, icon and clearIcon. These are the very same view objects as searchField,
 * clearSearch and ivList.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

import androidx.viewbinding.ViewBindings;

public final class CoordinatorSearchBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout clearSearch;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView viewSearch;

  /**
   * The names the menu search screen reads: the query field, the clear-query button shown while
   * there is a query, and the icon that closes the screen.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Only the four found views come in; the alias fields are filled from them, not looked up again.
   */
  private CoordinatorSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout clearSearch, @NonNull ImageView ivList, @NonNull EditText searchField,
      @NonNull ImageView viewSearch) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.ivList = ivList;
    this.searchField = searchField;
    this.viewSearch = viewSearch;
    // Because the aliases share objects, a listener set through icon is the one on clearSearch,
    // and text read from searchInput is the text of searchField.
    this.searchInput = searchField;
    this.icon = clearSearch;
    this.clearIcon = ivList;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached anywhere until the
   * caller adds it.
   */
  @NonNull
  public static CoordinatorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.coordinator_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.clear_search;
      FrameLayout clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = IdRes.ivList;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      // The EditText is found under IdRes.domicileChipText and the last ImageView under
      // IdRes.toolbarAction_notification, so the layout must carry those ids for bind to succeed.
      id = IdRes.domicileChipText;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = IdRes.toolbarAction_notification;
      ImageView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      return new CoordinatorSearchBinding((CoordinatorLayout) rootView, clearSearch, ivList,
          searchField, viewSearch);
    }
    // Reached only through a break. The name of the id that failed goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
