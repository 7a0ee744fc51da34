/*
 * Binds a layout whose root is a LinearLayout holding an included header, wrapped in a
 * LinearTextImageBinding, and a FrameLayout container. The one-argument inflate delegates with no
 * parent; the three-argument form inflates the panelFrameAlt layout and passes the result to bind,
 * which fails with the name of the first missing id.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.binding3.LinearTextImageBinding;
import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PanelFrameAltBinding {
  private final LinearLayout root;

  /* Direct children */
  public final LinearTextImageBinding headerLayout;
  public final FrameLayout containerView;

  private PanelFrameAltBinding(LinearLayout root, LinearTextImageBinding headerLayout, FrameLayout containerView) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.containerView = containerView;
  }

  public LinearLayout getRoot()  { return root; }

  public static PanelFrameAltBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PanelFrameAltBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.panelFrameAlt, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The header is looked up and bound before the container is searched; if the header is missing,
   * id still holds the header id when the exception is built, and if only the container is missing
   * it holds the container id.
   */
  public static PanelFrameAltBinding bind(View rootView) {
    int id;

    // headerLayout (include -> bind the included layout)
    id = ViewIds.header;
    View headerLayoutRaw = ViewBindings.<View>findChildViewById(rootView, id);
    if (headerLayoutRaw != null) {
      LinearTextImageBinding headerLayout = LinearTextImageBinding.bind(headerLayoutRaw);

      // containerView
      id = ViewIds.container;
      FrameLayout containerView = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
      if (containerView != null) {
        return new PanelFrameAltBinding((LinearLayout) rootView, headerLayout, containerView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
