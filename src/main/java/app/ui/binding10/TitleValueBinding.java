/*
 * Binds an existing LinearLayout row to two TextViews: a title under ViewIds.rowTitle and a value
 * under ViewIds.poiView. bind is its only factory. It checks the title first and throws, naming
 * the first id not found.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TitleValueBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  private TitleValueBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @NonNull
  public static TitleValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.rowTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // valueView reads ViewIds.poiView, which RegisterFormBinding binds as an
      // AutoCompleteTextView. Here any TextView passes.
      id = ViewIds.poiView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new TitleValueBinding((LinearLayout) rootView, titleView, valueView);
    }
    // A row missing both views reports only ViewIds.rowTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
