/*
 * Binds the LayoutRes.coordinatorBadge layout to typed fields. inflate creates the tree and calls
 * bind on its root. bind finds the FrameLayout at IdRes.container and then the ImageView at
 * IdRes.overlayImage, and only when both exist does it build the instance. Otherwise it throws
 * before any object is made.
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

public final class CoordinatorBadgeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView imageView;

  private CoordinatorBadgeBinding(@NonNull CoordinatorLayout rootView,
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
  public static CoordinatorBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching. The returned root has no layout params
    // from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. It is added
    // to the parent by hand only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.coordinatorBadge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBadgeBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one missing id is reported
    // even if several are absent.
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

      return new CoordinatorBadgeBinding((CoordinatorLayout) view, contentContainer, imageView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
