/*
 * Binds the screenMain layout to typed fields: a CoordinatorLayout root with an app bar include
 * wrapped by AppBarToolbarBinding, plus a frame, a text view, a constraint layout and a progress
 * bar. It uses the same lookup order and ids as ContentBinding; only the layout resource and the
 * toolbar binding type differ. inflate builds the tree, and attaches it when asked, then hands it
 * to bind. bind checks each child in order and throws for the first id that is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding3.AppBarToolbarBinding;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import androidx.viewbinding.ViewBindings;

public final class MainBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarToolbarBinding toolbar;

  @NonNull
  public final FrameLayout frame;

  /**
   * Bound from the messageText id, not from an id named after the field.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progress;

  private MainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarToolbarBinding toolbar,
      @NonNull FrameLayout frame, @NonNull TextView title, @NonNull ConstraintLayout content,
      @NonNull ProgressBar progress, @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.frame = frame;
    this.title = title;
    this.content = content;
    this.progress = progress;
    this.coordinator = coordinator;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root stays detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutResIds.screenMain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = ViewResIds.appBar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the app bar is found, so its own failures surface before frameContainer
      // is checked.
      AppBarToolbarBinding binding_toolbar = AppBarToolbarBinding.bind(toolbar);

      id = ViewResIds.frameContainer;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewResIds.messageText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewResIds.contentLayout;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewResIds.progressBar;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast follows the five lookups, so ClassCastException for a root that is not a
      // CoordinatorLayout occurs only when every child exists.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new MainBinding((CoordinatorLayout) rootView, binding_toolbar, frame, title, content,
          progress, coordinator);
    }
    // Reached only through a break, with id naming the failed lookup. For example, it names
    // progressBar when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
