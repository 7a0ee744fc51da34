/*
 * Binds the frame-container layout, whose LinearLayout root must hold a FrameLayout with the
 * frameContainer id. inflate creates the view tree and hands it to bind, which checks for that
 * child.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import res.IdRes;
import res.LayoutRes;

public final class FrameContainerBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  private FrameContainerBinding(LinearLayout rootView,
      FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FrameContainerBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached, and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static FrameContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.frameContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.frameContainer;
      FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new FrameContainerBinding((LinearLayout) rootView, frameLayout);
    }
    // Reached only by the break above; getResourceName turns the id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
