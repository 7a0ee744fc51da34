/*
 * Binds a LinearLayout root and its idCapI TextView; only bind is provided, and it stores the root
 * twice, as rootView and rootLayout.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.IdRes;
import androidx.viewbinding.ViewBindings;

public final class TextRootBinding {
  private final LinearLayout rootView;

  public final TextView messageText;

  public final LinearLayout rootLayout;

  private TextRootBinding(LinearLayout rootView, TextView messageText, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  public static TextRootBinding bind(View rootView) {
    int id;
    // A missing idCapI view breaks out of this block to the handler, which turns id into a
    // resource name for the NullPointerException message; otherwise the root is cast and the
    // holder built.
    missingId:
    {
      id = IdRes.idCapI;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new TextRootBinding((LinearLayout) rootView, messageText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
