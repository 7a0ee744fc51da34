/*
 * Gives typed access to a LinearLayout-rooted layout made of an included header and a FrameLayout
 * container, with the header exposed through its own LinearTextImageBinding. Both inflate forms
 * end in bind, which finds the header, binds it, then finds the container and throws a
 * NullPointerException naming whichever id was not found.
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

public final class PanelFrameBinding {
  private final LinearLayout root;

  /* Direct children */
  public final LinearTextImageBinding headerLayout;
  public final FrameLayout containerView;

  private PanelFrameBinding(LinearLayout root, LinearTextImageBinding headerLayout, FrameLayout containerView) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.containerView = containerView;
  }

  public LinearLayout getRoot()  { return root; }

  public static PanelFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets the parent's layout params apply without
   * adding the view; it is added only when attachToParent is true, which then requires a non-null
   * parent.
   */
  public static PanelFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.panelFrame, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PanelFrameBinding bind(View rootView) {
    int id;

    // headerLayout (include -> bind the included layout)
    id = ViewIds.header;
    View headerLayoutRaw = ViewBindings.<View>findChildViewById(rootView, id);
    if (headerLayoutRaw != null) {
      // Errors from binding the included header propagate before the container is searched.
      LinearTextImageBinding headerLayout = LinearTextImageBinding.bind(headerLayoutRaw);

      // containerView
      id = ViewIds.container;
      FrameLayout containerView = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
      if (containerView != null) {
        return new PanelFrameBinding((LinearLayout) rootView, headerLayout, containerView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
