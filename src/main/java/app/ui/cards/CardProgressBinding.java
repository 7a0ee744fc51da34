/*
 * Binds a card that shows progress: a CardView root with an icon, a title, a ProgressBar, two
 * nested LinearLayouts and two text views. inflate builds the tree from LayoutIdRes.cardProgress
 * and passes it to bind. bind resolves seven children in a fixed order, returning an immutable
 * binding when all are present and throwing with the first missing id otherwise.
 * containerAppbarCard is not looked up but taken as the root itself.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class CardProgressBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView containerAppbarCard;

  @NonNull
  public final LinearLayout contentContainerCardContainerLl;

  @NonNull
  public final LinearLayout containerCardContainerLl;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private CardProgressBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull ProgressBar progressBar,
      @NonNull CardView containerAppbarCard,
      @NonNull LinearLayout contentContainerCardContainerLl,
      @NonNull LinearLayout containerCardContainerLl, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.containerAppbarCard = containerAppbarCard;
    this.contentContainerCardContainerLl = contentContainerCardContainerLl;
    this.containerCardContainerLl = containerCardContainerLl;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root; attaching, when asked, is done
    // separately with addView so that bind still receives the root and not the parent.
    View root = inflater.inflate(LayoutIdRes.cardProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProgressBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both the icon and the progress bar were absent the
      // error would name itemIcon, since it is checked first.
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

      id = ViewIdRes.progressIndicator;
      // The variable's ProgressBar type casts the found view, so a view of another class under
      // this id raises ClassCastException rather than the missing-id error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast sits after three lookups, so a wrong root type is reported only once the
      // icon, title and progress bar have been found.
      CardView containerAppbarCard = (CardView) rootView;

      id = ViewIdRes.progressContent;
      LinearLayout contentContainerCardContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerCardContainerLl == null) {
        break missingId;
      }

      id = ViewIdRes.progressContainer;
      // progressContent and progressContainer are separate ids, giving two distinct LinearLayout
      // fields.
      LinearLayout containerCardContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerCardContainerLl == null) {
        break missingId;
      }

      // firstText is read from progressText, and secondText from itemLabel.
      id = ViewIdRes.progressText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIdRes.itemLabel;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new CardProgressBinding((CardView) rootView, imageView, titleText, progressBar,
          containerAppbarCard, contentContainerCardContainerLl, containerCardContainerLl,
          firstText, secondText);
    }
    // getResourceName converts the int id held at the break into a readable name, which becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
