/*
 * Binds a title TextView, a content LinearLayout and a footer TextView inside a LinearLayout root.
 * There is no inflate method, so callers pass an already inflated view to bind. bind checks the
 * three IDs in order and throws an exception naming the first missing one.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

public final class PairRowBinding {

  private final LinearLayout rootView;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final TextView footerText;

  private PairRowBinding(LinearLayout rootView, TextView titleText, LinearLayout contentLayout,
      TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view must already exist. This method only looks up children and never inflates anything.
   */
  public static PairRowBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the exception names the absent view,
    // for example pair_content_layout if only the title was found.
    missingId: {
      id = ViewIds.pair_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.pair_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.pair_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast happens after every child was found, so a missing child is reported first.
      return new PairRowBinding((LinearLayout) rootView, titleText, contentLayout, footerText);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
