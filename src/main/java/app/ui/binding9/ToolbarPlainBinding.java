/*
 * Binds a layout whose LinearLayout root holds a FrameLayout and a MaterialToolbar. The code
 * matches ToolbarFrameBinding except for the layout it inflates, LayoutIds.toolbarPlain. bind
 * looks up both children by id and throws with the resource name of the first one that is missing.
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

public final class ToolbarPlainBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final MaterialToolbar toolbar;

  private ToolbarPlainBinding(LinearLayout rootView, FrameLayout frameLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarPlainBinding inflate(LayoutInflater inflater) {
    // No container is passed, so the root is returned detached. The caller adds it and supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ToolbarPlainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attaching is done
    // separately below, and only on request.
    View root = inflater.inflate(LayoutIds.toolbarPlain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarPlainBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Order is frame, then toolbar. With both absent, the message names only the content frame id,
    // because the first break ends the block.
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

      // Built only once both children exist. Casting the root to LinearLayout throws
      // ClassCastException for other root types.
      return new ToolbarPlainBinding((LinearLayout) rootView, frameLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
