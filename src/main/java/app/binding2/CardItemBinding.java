/*
 * Wraps a card layout whose root is itself the card. bind casts the root, then looks up four
 * required children by ID in a fixed order and stores them in public final fields. The first
 * absent child stops the lookups and throws with that child's resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;

import resource.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
  private final CardView rootView;

  public final CardView cardView;

  public final RoundedImageView locationButton;

  public final TextView nameText;

  public final TextView addressText;

  public final TextView phoneText;

  private CardItemBinding(CardView rootView, CardView cardView, RoundedImageView locationButton,
      TextView nameText, TextView addressText, TextView phoneText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.locationButton = locationButton;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
  }

  public static CardItemBinding bind(View rootView) {
    // The cast comes before any lookup. A root that is not a CardView therefore fails with
    // ClassCastException even when every child exists.
    CardView cardView = (CardView) rootView;
    int id;
    // id holds the ID of the most recent lookup, so a break leaves it set to the first missing
    // view for the message after the block.
    missingId: {
      id = ViewIds.idHint;
      RoundedImageView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = ViewIds.idChipTwelve;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.idChipFourteen;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.idChipFifteen;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root and cardView are the same object.
      return new CardItemBinding(cardView, cardView, locationButton, nameText, addressText,
          phoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
