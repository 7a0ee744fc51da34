/*
 * Binds the panelFrameExtra layout: a LinearLayout root with an included header bound through
 * LinearTextImageBinding and a FrameLayout container. Besides the root returned by getRoot, it
 * exposes the same root view a second time as extraLayout. Both inflate forms flow into bind,
 * which throws naming the first id it cannot find.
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

public final class PanelFrameExtraBinding {
  private final LinearLayout root;

  /* Direct children */
  public final LinearTextImageBinding headerLayout;
  public final FrameLayout containerView;
  /* Same view as the root */
  public final LinearLayout extraLayout;

  private PanelFrameExtraBinding(LinearLayout root, LinearTextImageBinding headerLayout, FrameLayout containerView, LinearLayout extraLayout) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.containerView = containerView;
    this.extraLayout = extraLayout;
  }

  public LinearLayout getRoot()  { return root; }

  public static PanelFrameExtraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PanelFrameExtraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.panelFrameExtra, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PanelFrameExtraBinding bind(View rootView) {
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
        // The root is cast twice to LinearLayout; a root of any other type fails with
        // ClassCastException here, after both children were already found.
        return new PanelFrameExtraBinding((LinearLayout) rootView, headerLayout, containerView, (LinearLayout) rootView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
