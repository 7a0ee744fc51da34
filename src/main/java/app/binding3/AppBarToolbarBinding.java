/*
 * Wraps an AppBarLayout root and its Toolbar child, found by app.image.options.ViewIds.toolbarId.
 * bind casts the root and looks up the Toolbar. If it is absent, the lookup's resource name goes
 * into a NullPointerException.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.image.options.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AppBarToolbarBinding {
  private final AppBarLayout rootView;

  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  private AppBarToolbarBinding(
      AppBarLayout rootView,
      AppBarLayout appBarLayout,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  public static AppBarToolbarBinding bind(View view) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      // A non-AppBarLayout root fails here with ClassCastException, before the lookup runs;
      // appBarLayout and rootView are the same object.
      AppBarLayout appBarLayout = (AppBarLayout) view;

      id = ViewIds.toolbarId;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarToolbarBinding((AppBarLayout) view, appBarLayout, toolbar);
    }
    // Reached only when the Toolbar lookup returned null; id still holds toolbarId.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
