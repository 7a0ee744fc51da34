/*
 * Binds a layout inflated from Styles.swipeList that holds a button, an image, a content
 * container, a list inside a swipe-refresh view and two texts. inflate optionally attaches the
 * root and then calls bind. bind looks up each required child in order, and the first null result
 * ends the lookups and throws with that child's resource name. Only a fully found set reaches the
 * private constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import app.resource.Ids;
import app.resource.Styles;
import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding {
  private final ConstraintLayout rootView;

  public final Button button;

  public final ImageView imageView;

  /**
   * A child container found by its own id, separate from the root.
   */
  public final ConstraintLayout contentLayout;

  /**
   * Not looked up: bind assigns the root view itself to this field, so it is the same instance as
   * rootView.
   */
  public final ConstraintLayout listLayout;

  public final RecyclerView recyclerView;

  public final ColorSwipeRefreshView swipeRefreshView;

  public final TextView titleText;

  public final TextView subtitleText;

  private SwipeListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout listLayout, @NonNull RecyclerView recyclerView,
      @NonNull ColorSwipeRefreshView swipeRefreshView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches the root itself; only the
    // addView call below does.
    View root = inflater.inflate(Styles.swipeList, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = Ids.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Looked up as a child, so a ConstraintLayout under this id must exist inside the root. The
      // root itself does not satisfy it.
      id = Ids.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a non-ConstraintLayout root first passes those
      // checks and then fails here with ClassCastException.
      ConstraintLayout listLayout = (ConstraintLayout) rootView;

      id = Ids.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The list and the swipe-refresh view are separate required lookups, so each must carry its
      // own id.
      id = Ids.swipeRefreshView;
      ColorSwipeRefreshView swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments are positional, with rootView and listLayout both being the root cast to
      // ConstraintLayout.
      return new SwipeListBinding((ConstraintLayout) rootView, button, imageView, contentLayout,
          listLayout, recyclerView, swipeRefreshView, titleText, subtitleText);
    }
    // id still holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
