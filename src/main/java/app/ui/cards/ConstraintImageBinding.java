/*
 * Holds typed references to three views inside the constraintImage layout, an ImageView, a
 * LinearLayout and a TextView, found under a ConstraintLayout root. inflate creates the view tree
 * and hands its root to bind, and bind looks the three views up in a fixed order. The lookups stop
 * at the first view that is missing, and that view's resource name is reported in a
 * NullPointerException.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  private ConstraintImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView icon, @NonNull final LinearLayout container,
      @NonNull final TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for
    // that parent without adding the view. The view is added just below, so attachToParent true
    // with a null parent fails at addView.
    final View root = inflater.inflate(LayoutIdRes.constraintImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintImageBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a failure reports that one.
    int id = ViewIdRes.itemIcon;
    final ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = ViewIdRes.container;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
        id = ViewIdRes.label;
        final TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
          // The root is cast only after all three lookups succeed. A root that is not a
          // ConstraintLayout then throws ClassCastException, not the missing-view error.
          return new ConstraintImageBinding((ConstraintLayout) rootView, icon, container, label);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
