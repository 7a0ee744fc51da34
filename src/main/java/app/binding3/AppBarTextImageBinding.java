/*
 * Wraps an AppBarLayout root together with its TextView and ImageView children, found by the
 * resource ids in app.image.options.ViewIds. bind casts the root, then looks the children up one
 * at a time. The first child that is absent ends the search, and its id becomes a
 * NullPointerException naming that resource.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import app.image.options.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AppBarTextImageBinding {
  private final AppBarLayout rootView;

  public final AppBarLayout appBarLayout;

  public final TextView textView;

  public final ImageView imageView;

  private AppBarTextImageBinding(
      AppBarLayout rootView,
      AppBarLayout appBarLayout,
      TextView textView,
      ImageView imageView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.textView = textView;
    this.imageView = imageView;
  }

  public static AppBarTextImageBinding bind(View view) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not an AppBarLayout fails with
      // ClassCastException, and appBarLayout ends up the same object as rootView.
      AppBarLayout appBarLayout = (AppBarLayout) view;

      id = ViewIds.textViewId;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.imageViewId;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      return new AppBarTextImageBinding((AppBarLayout) view, appBarLayout, textView, imageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view was missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
