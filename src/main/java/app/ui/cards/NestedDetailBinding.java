/*
 * Binds a layout whose root is a NestedScrollView, holding an avatar image, a title, a divider and
 * two containers. bind is the only entry point, so the caller inflates the tree itself and passes
 * in its root. bind resolves five children in order and throws with the first missing id; when all
 * are present it returns an immutable holder of them.
 */
package app.ui.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class NestedDetailBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentContainerCardContainerLl;

  @NonNull
  public final LinearLayout containerAppbarCardContainer;

  private NestedDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView avatar,
      @NonNull TextView title, @NonNull View divider,
      @NonNull ConstraintLayout contentContainerCardContainerLl,
      @NonNull LinearLayout containerAppbarCardContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.divider = divider;
    this.contentContainerCardContainerLl = contentContainerCardContainerLl;
    this.containerAppbarCardContainer = containerAppbarCardContainer;
  }

  @NonNull
  public static NestedDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIdRes.icon;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRes.bodyContainer;
      // The bodyContainer id is bound as a ConstraintLayout here, so another view class under it
      // causes ClassCastException rather than the missing-id error.
      ConstraintLayout contentContainerCardContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerCardContainerLl == null) {
        break missingId;
      }

      id = ViewIdRes.stateLayout;
      // stateLayout is read into a LinearLayout field despite its name mentioning an appbar
      // container.
      LinearLayout containerAppbarCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (containerAppbarCardContainer == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after every lookup succeeded, so a wrong root type is
      // detected last.
      return new NestedDetailBinding((NestedScrollView) rootView, avatar, title, divider,
          contentContainerCardContainerLl, containerAppbarCardContainer);
    }
    // id holds the last id looked up before the break; getResourceName renders it for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
