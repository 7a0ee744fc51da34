/*
 * Binds the screenWeb layout, a ConstraintLayout root holding one WebView, to typed fields.
 * inflate creates the tree, and bind requires the webView id to be present, throwing otherwise.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import androidx.viewbinding.ViewBindings;

public final class ScreenWebBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout container;

  private ScreenWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.webView = webView;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because attaching is done here by addView and
    // not by the inflater.
    View root = inflater.inflate(LayoutResIds.screenWeb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenWebBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before the
      // WebView lookup. container is the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ViewResIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ScreenWebBinding((ConstraintLayout) rootView, webView, container);
    }
    // The only id that can reach this line is webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
