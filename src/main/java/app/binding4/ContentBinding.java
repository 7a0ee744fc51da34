/*
 * Holds typed references to the views of the screenContent layout: a CoordinatorLayout root with
 * an app bar include, a frame, a text view, a constraint layout and a progress bar. The inflate
 * overloads create the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order and builds the instance only when every lookup succeeds. Otherwise it throws, naming
 * the first missing id. The fields are final and are set once by the private constructor, so a
 * binding keeps pointing at the tree it was built from.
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

import app.binding3.AppBarToolbarSecondaryBinding;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppBarToolbarSecondaryBinding toolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progress;

  private ContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarToolbarSecondaryBinding toolbar, @NonNull FrameLayout frame,
      @NonNull TextView title, @NonNull ConstraintLayout content, @NonNull ProgressBar progress,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
    this.coordinator = coordinator;
    this.frame = frame;
    this.title = title;
    this.progress = progress;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view itself. Attaching happens below
    // through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.screenContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = ViewResIds.appBar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppBarToolbarSecondaryBinding binding_toolbar = AppBarToolbarSecondaryBinding.bind(toolbar);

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

      // The cast runs only after all five lookups. A root that is not a CoordinatorLayout
      // therefore throws ClassCastException only when every child was found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new ContentBinding((CoordinatorLayout) rootView, binding_toolbar, frame, title, content,
          progress, coordinator);
    }
    // id still holds the id whose lookup failed. For example, if frameContainer is absent, the
    // message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
