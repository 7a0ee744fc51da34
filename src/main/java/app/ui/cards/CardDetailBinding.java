/*
 * Gives typed access to the views of one card layout whose root is a CardView. inflate builds the
 * tree from LayoutIdRes.cardDetail and passes its root to bind. bind looks up each required child
 * by id in a fixed order and either returns one binding holding them all or throws, naming the
 * first child it could not find. Callers keep the binding and reach the views through its public
 * final fields and getRoot.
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

public final class CardDetailBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView containerAppbarCard;

  @NonNull
  public final LinearLayout contentContainerCard;

  @NonNull
  public final TextView labelText;

  private CardDetailBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull CardView containerAppbarCard,
      @NonNull LinearLayout contentContainerCard, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.containerAppbarCard = containerAppbarCard;
    this.contentContainerCard = contentContainerCard;
    this.labelText = labelText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind expects; the parent is still passed so the inflater can give the root
    // layout params that suit it.
    View root = inflater.inflate(LayoutIdRes.cardDetail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIdRes.itemIcon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIdRes.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // containerAppbarCard is the root itself, not a child, so it and getRoot return the same
      // CardView; a root of another type fails here with ClassCastException, but only after the
      // icon and title lookups have passed.
      CardView containerAppbarCard = (CardView) rootView;

      id = ViewIdRes.itemBody;
      LinearLayout contentContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerCard == null) {
        break missingId;
      }

      id = ViewIdRes.itemLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CardDetailBinding((CardView) rootView, imageView, titleText, containerAppbarCard,
          contentContainerCard, labelText);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, if only the itemBody lookup failed, id still holds ViewIdRes.itemBody at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
