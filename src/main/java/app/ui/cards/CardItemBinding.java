/*
 * Binds a compact list-item card, a CardView root with a content container, an icon and two text
 * views. inflate produces the tree from LayoutIdRes.cardItem and hands its root to bind, which
 * resolves the four children in order. bind throws on the first absent child and otherwise returns
 * an immutable holder of the views.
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

public final class CardItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentContainerCardAppbarBody;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private CardItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout contentContainerCardAppbarBody, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentContainerCardAppbarBody = contentContainerCardAppbarBody;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root suitable layout params
    // while still returning the root itself, which bind requires.
    View root = inflater.inflate(LayoutIdRes.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // cardView is the root cast directly, so it and getRoot return one object; this cast runs
      // before any lookup and rejects a non-CardView root with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = ViewIdRes.itemContent;
      LinearLayout contentContainerCardAppbarBody = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerCardAppbarBody == null) {
        break missingId;
      }

      id = ViewIdRes.itemIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIdRes.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRes.itemLabel;
      // subtitleText is taken from the itemLabel id, the same id CardDetailBinding exposes as
      // labelText.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CardItemBinding((CardView) rootView, cardView, contentContainerCardAppbarBody,
          iconView, titleText, subtitleText);
    }
    // id holds whichever lookup last ran before the break, so the message names exactly one
    // missing view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
