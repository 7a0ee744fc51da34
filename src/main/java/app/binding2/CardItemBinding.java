package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;

import resource.ids.ViewIds;
import viewutil.ViewFinder;

/**
 * The root is itself the card, so rootView and cardView refer to the same object.
 */
public final class CardItemBinding {
  private final CardView rootView;

  public final CardView cardView;

  public final RoundedImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  private CardItemBinding(CardView rootView, CardView cardView, RoundedImageView imageView,
      TextView titleText, TextView subtitleText, TextView descriptionText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  public static CardItemBinding bind(View rootView) {
    // Casting before any lookup means a root that is not a CardView fails with ClassCastException
    // before a missing child can be reported.
    CardView cardView = (CardView) rootView;
    int id;
    missingId: {
      id = ViewIds.idHint;
      RoundedImageView imageView = ViewFinder.findChildView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.idChipTwelve;
      TextView titleText = ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.idChipFourteen;
      TextView subtitleText = ViewFinder.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.idChipFifteen;
      TextView descriptionText = ViewFinder.findChildView(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The same CardView is passed twice: once as the private root and once as the public card
      // field.
      return new CardItemBinding(cardView, cardView, imageView, titleText, subtitleText,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
