/*
 * Wraps an AppBarLayout root and its Toolbar child, looked up with resource.ids.ViewIds.idToolbar.
 * The logic matches AppBarToolbarSecondaryBinding line for line. A missing Toolbar becomes a
 * NullPointerException that names the resource.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import resource.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AppBarToolbarTertiaryBinding {
  private final AppBarLayout rootView;

  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  private AppBarToolbarTertiaryBinding(
      AppBarLayout rootView,
      AppBarLayout appBarLayout,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  public static AppBarToolbarTertiaryBinding bind(View view) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      AppBarLayout appBarLayout = (AppBarLayout) view;

      // The id is the same as the secondary binding's, so both bindings need a layout whose
      // Toolbar carries this id.
      id = ViewIds.idToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarToolbarTertiaryBinding((AppBarLayout) view, appBarLayout, toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
