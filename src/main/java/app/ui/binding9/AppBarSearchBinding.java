/*
 * Holds typed references to the five views of the app_bar_search layout under a LinearLayout root,
 * so callers read fields instead of repeating id lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up each required child in a fixed order and builds
 * the binding only when all of them are found; otherwise it throws a NullPointerException naming
 * the first missing id. The fields are final and set once in the private constructor, so a binding
 * always reflects the view tree it was bound to.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AppBarSearchBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final ImageView backButton;

  public final FrameLayout container;

  public final EditText searchInput;

  public final ImageView clearButton;

  private AppBarSearchBinding(LinearLayout rootView, AppBarLayout appBar, ImageView backButton,
                              FrameLayout container, EditText searchInput, ImageView clearButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.container = container;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, and nothing is
   * attached.
   */
  public static AppBarSearchBinding inflate(LayoutInflater inflater) {
    return AppBarSearchBinding.inflate(inflater, null, false);
  }

  public static AppBarSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.app_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AppBarSearchBinding.bind(root);
  }

  public static AppBarSearchBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. The lookup order decides which id is reported when several are missing.
    missingId: {
      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AppBarSearchBinding((LinearLayout) rootView, appBar, backButton, container,
          searchInput, clearButton);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // absent view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
