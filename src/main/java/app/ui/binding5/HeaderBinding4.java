/*
 * Binds an app bar layout whose root is an AppBarLayout. bind casts the root and looks up two
 * image views and one text view by IdRes id in order. It then returns a holder of final
 * references, or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;
import app.resources3.IdRes;

public final class HeaderBinding4 {
  private final AppBarLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView imageView1;

  public final TextView textView1;

  public final ImageView imageView2;

  /**
   * Private; bind passes the same object as both rootView and appBarLayout.
   */
  private HeaderBinding4(AppBarLayout rootView, AppBarLayout appBarLayout, ImageView imageView1,
      TextView textView1, ImageView imageView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.imageView2 = imageView2;
  }

  public static HeaderBinding4 bind(View rootView) {
    int id;
    missingId: {
      // The root itself serves as appBarLayout, so a root of any other class fails here with
      // ClassCastException before any lookup.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = IdRes.app_bar_image_view_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = IdRes.app_bar_text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = IdRes.app_bar_image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new HeaderBinding4((AppBarLayout) rootView, appBarLayout, imageView1, textView1, imageView2);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
