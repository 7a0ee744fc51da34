/*
 * Gives typed access to the views of the LayoutRes.coordinatorImage layout. inflate creates the
 * tree and hands its root to bind. bind finds the FrameLayout and ImageView children by id and
 * passes them to the private constructor together with the root. The fields are final and set once
 * per bound tree.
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

public final class CoordinatorImageBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView imageView;

  private CoordinatorImageBinding(@NonNull CoordinatorLayout rootView,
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
  public static CoordinatorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and false, which yields a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done by addView only when
    // attachToParent is true, and bind gets the layout root in both cases.
    View root = inflater.inflate(LayoutRes.coordinatorImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorImageBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // id tracks the lookup in progress, so the exception after the block names the first child not
    // found. For example, if IdRes.container is missing, IdRes.overlayImage is never searched.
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

      // Requires the root to be a CoordinatorLayout; another root type throws ClassCastException
      // here.
      return new CoordinatorImageBinding((CoordinatorLayout) view, contentContainer, imageView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
