/*
 * Binds the LayoutRes.coordinatorContent layout, which has one required child. inflate builds the
 * tree and calls bind. bind looks up the FrameLayout at IdRes.container and returns an instance
 * holding it and the CoordinatorLayout root. If the child is absent, bind throws a
 * NullPointerException with the resource name of that id.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorContentBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  private CoordinatorContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The separate addView below attaches the root
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.coordinatorContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorContentBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // With a single lookup, the only way to reach the error path is a missing IdRes.container.
    missingId: {
      id = IdRes.container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
      if (contentContainer == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails with ClassCastException at this cast.
      return new CoordinatorContentBinding((CoordinatorLayout) view, contentContainer);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
