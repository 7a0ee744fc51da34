/*
 * Binds a layout whose LinearLayout root holds a FrameLayout and a MaterialToolbar. The logic
 * matches ToolbarFrameBinding and ToolbarPlainBinding, except that inflate uses
 * LayoutIds.toolbarSimple. bind resolves both children by id and throws with the resource name of
 * the first one that is missing.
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

public final class ToolbarSimpleBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final MaterialToolbar toolbar;

  private ToolbarSimpleBinding(LinearLayout rootView, FrameLayout frameLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarSimpleBinding inflate(LayoutInflater inflater) {
    // Inflates with no container and attaches nothing. The caller must add getRoot() and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ToolbarSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The addView below performs the attach when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.toolbarSimple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarSimpleBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The frame is looked up before the toolbar. A missing frame therefore hides whether the
    // toolbar is present, since the first break ends the block.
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

      // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ToolbarSimpleBinding((LinearLayout) rootView, frameLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
