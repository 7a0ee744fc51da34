/*
 * Binds the views of a footer layout whose root is a LinearLayout. bind casts the root and looks
 * up four descendants by IdRes id in a fixed order. It then either returns a holder of final
 * references to all of them or throws, naming the first id it could not find.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import app.resources3.IdRes;

public final class FooterBinding3 {
  private final LinearLayout rootView;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final TextView textView1;

  public final TextView textView2;

  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked.
   */
  private FooterBinding3(LinearLayout rootView, LinearLayout linearLayout1,
      LinearLayout linearLayout2, TextView textView1, TextView textView2, Toolbar toolbar) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  /**
   * rootView must be a LinearLayout, otherwise the first cast throws ClassCastException before any
   * lookup runs.
   */
  public static FooterBinding3 bind(View rootView) {
    int id;
    missingId: {
      // The root itself fills linearLayout1, so no id is looked up for it.
      LinearLayout linearLayout1 = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it still holds the id that failed; if
      // the toolbar is absent, for example, the message is built from IdRes.footer_toolbar.
      id = IdRes.footer_linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = IdRes.footer_text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = IdRes.footer_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = IdRes.footer_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FooterBinding3((LinearLayout) rootView, linearLayout1, linearLayout2, textView1,
          textView2, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
