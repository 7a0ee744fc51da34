/*
 * Binds the itemCard layout, a CardView root with an ImageView, a TextView and a LinearLayout, to
 * final typed fields. inflate creates the tree, and bind looks up image, title and container in
 * that order, casting the root in between. Any missing id stops binding with a
 * NullPointerException that names it.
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
import androidx.cardview.widget.CardView;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  private ItemCardBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull CardView cardView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.cardView = cardView;
    this.container = container;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIdRes.itemCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = ViewIdRes.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs after the image and title lookups. For a root that is not a CardView, a missing image
      // or title is reported first, and container is never looked up.
      CardView cardView = (CardView) rootView;

      id = ViewIdRes.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ItemCardBinding((CardView) rootView, image, title, cardView, container);
    }
    // id holds the failing lookup. For example, it is container when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
