/*
 * Binds the full card layout, a CardView root holding a body container, title, icon, subtitle, a
 * section view, a confirm area and a proof label. inflate creates the tree from
 * LayoutIdRes.cardFull and delegates to bind. bind checks seven children in order and stops at the
 * first one that is absent, reporting its id. The resulting object is immutable and exposes each
 * view as a public final field.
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

public final class CardFullBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView containerAppbarCard;

  @NonNull
  public final LinearLayout contentContainerCardAppbarBody;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout confirmLayoutAppbarBody;

  @NonNull
  public final TextView proofText;

  private CardFullBinding(@NonNull CardView rootView, @NonNull CardView containerAppbarCard,
      @NonNull LinearLayout contentContainerCardAppbarBody, @NonNull TextView titleText,
      @NonNull ImageView imageView, @NonNull TextView subtitleText, @NonNull View divider,
      @NonNull LinearLayout confirmLayoutAppbarBody, @NonNull TextView proofText) {
    this.rootView = rootView;
    this.containerAppbarCard = containerAppbarCard;
    this.contentContainerCardAppbarBody = contentContainerCardAppbarBody;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.confirmLayoutAppbarBody = confirmLayoutAppbarBody;
    this.proofText = proofText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts, not the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(LayoutIdRes.cardFull, parent, false);
    // A null parent combined with attachToParent true reaches addView on null, so callers pass a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFullBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root cast comes before every lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-child check runs; containerAppbarCard and getRoot
      // then refer to the same object.
      CardView containerAppbarCard = (CardView) rootView;

      id = ViewIdRes.cardContent;
      // findChildViewById yields null when no descendant carries the id; the declared variable
      // type then acts as a cast, so a view of the wrong class throws ClassCastException instead
      // of taking the missing-id path.
      LinearLayout contentContainerCardAppbarBody = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerCardAppbarBody == null) {
        break missingId;
      }

      id = ViewIdRes.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRes.cardIcon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIdRes.cardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIdRes.section;
      // The section id is bound as a plain View, so whatever widget type the layout uses there is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRes.confirmLayout;
      LinearLayout confirmLayoutAppbarBody = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayoutAppbarBody == null) {
        break missingId;
      }

      id = ViewIdRes.proofLabel;
      TextView proofText = ViewBindings.findChildViewById(rootView, id);
      if (proofText == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it cannot fail here because the same
      // cast already succeeded at the top of the block.
      return new CardFullBinding((CardView) rootView, containerAppbarCard,
          contentContainerCardAppbarBody, titleText, imageView, subtitleText, divider,
          confirmLayoutAppbarBody, proofText);
    }
    // Reached only through a break, so id names the lookup that returned null, for instance
    // ViewIdRes.proofLabel when every other child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
