/*
 * Binds a layout whose LinearLayout root holds a FrameLayout and a MaterialToolbar. Both inflate
 * overloads end in bind. bind finds the two children by id and either returns the binding or
 * throws an exception naming the first id it could not find.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final MaterialToolbar toolbar;

  private ToolbarFrameBinding(LinearLayout rootView, FrameLayout frameLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarFrameBinding inflate(LayoutInflater inflater) {
    // No container is passed, so nothing is attached and the root has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ToolbarFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The addView below attaches the root when
    // attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(LayoutIds.toolbarFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarFrameBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The frame is checked before the toolbar. If both are missing, only the frame's id is
    // reported, because the first null breaks out.
    missingId: {
      id = ViewIds.contentFrameId;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbarId;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ToolbarFrameBinding((LinearLayout) rootView, frameLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
