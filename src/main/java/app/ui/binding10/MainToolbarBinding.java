/*
 * Binds a layout whose root is a CoordinatorLayout holding a FrameLayout content area and a
 * MaterialToolbar. inflate builds the tree from StringResIds.mainToolbarLayoutId and passes it to
 * bind. bind finds the two children by ID and throws on the first one missing. The
 * coordinatorLayout field is the root view itself rather than a looked-up child.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class MainToolbarBinding {
  private final @NonNull CoordinatorLayout rootView;

  public final @NonNull FrameLayout contentContainer;

  public final @NonNull CoordinatorLayout coordinatorLayout;

  public final @NonNull MaterialToolbar toolbar;

  /**
   * Parameters follow bind's order: frame, root as coordinator, toolbar.
   */
  private MainToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no container layout parameters, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps parent as a source of layout parameters only; the later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(StringResIds.mainToolbarLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    missingId: {
      // contentContainer is found under ViewIds.fragmentContainerId, the same ID
      // FragmentContainerBinding and FragmentHostBinding use for their frame.
      id = ViewIds.fragmentContainerId;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById searches only descendants. A
      // non-CoordinatorLayout root throws ClassCastException here, before the toolbar is looked
      // up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ViewIds.toolbarId;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and coordinatorLayout receive the same object.
      return new MainToolbarBinding((CoordinatorLayout) rootView, contentContainer,
          coordinatorLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
