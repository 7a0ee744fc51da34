/*
 * Binds a toolbar layout with a LinearLayout root to a FrameLayout, an ImageView, an inner
 * LinearLayout and a MaterialToolbar. Both inflate overloads build the tree and then call bind.
 * bind looks up the four children by id, records the current id at each step, and creates the
 * binding only after the last lookup succeeds.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContentBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final LinearLayout contentLayout;

  public final MaterialToolbar toolbar;

  private ToolbarContentBinding(LinearLayout rootView, FrameLayout frameLayout,
      ImageView imageView, LinearLayout contentLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarContentBinding inflate(LayoutInflater inflater) {
    // Inflates without a container, so the caller is responsible for attaching getRoot() and for
    // its layout params.
    return inflate(inflater, null, false);
  }

  public static ToolbarContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached in the addView below, and only
    // when requested.
    View root = inflater.inflate(LayoutIds.toolbarContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarContentBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run frame, image, content, toolbar. A missing toolbar, for example, leaves id at
    // ViewIds.toolbarId when the break fires.
    missingId: {
      id = ViewIds.contentFrameId;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbarImageId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.toolbarContentId;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbarId;
      // The cast to MaterialToolbar is applied at this assignment, so a view of another class
      // under this id throws ClassCastException.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The inner content layout is a separate child found by its own id, unlike the root, which
      // is cast directly.
      return new ToolbarContentBinding((LinearLayout) rootView, frameLayout, imageView,
          contentLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
