/*
 * Gives typed access to the views of the LayoutRes.coordinatorBadgeAlt layout. inflate builds the
 * view tree and passes its root to bind. bind looks up a FrameLayout and an ImageView by IdRes id
 * and hands them, with the root, to the private constructor. The fields are final, so each
 * instance stays tied to the one tree it was bound to.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorBadgeAltBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView imageView;

  private CoordinatorBadgeAltBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageView = imageView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorBadgeAltBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorBadgeAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching happens
    // separately through addView, and only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.coordinatorBadgeAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBadgeAltBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the child that was missing.
    // For example, if container is found but overlayImage is not, the message carries the resource
    // name of IdRes.overlayImage.
    missingId: {
      id = IdRes.container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = IdRes.overlayImage;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new CoordinatorBadgeAltBinding((CoordinatorLayout) view, contentContainer, imageView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
