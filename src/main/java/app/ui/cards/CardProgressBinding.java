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
import views.ViewFinder;

/**
 * Binds the cardProgress layout: an icon, a title, a ProgressBar, two LinearLayouts and two text
 * views inside a CardView root. The root is also held as containerAppbarCard.
 */
public final class CardProgressBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar statusIndicator;

  @NonNull
  public final CardView containerAppbarCard;

  @NonNull
  public final LinearLayout contentContainerCardContainerLl;

  @NonNull
  public final LinearLayout containerCardContainerLl;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  private CardProgressBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull ProgressBar statusIndicator,
      @NonNull CardView containerAppbarCard,
      @NonNull LinearLayout contentContainerCardContainerLl,
      @NonNull LinearLayout containerCardContainerLl, @NonNull TextView textView0,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.statusIndicator = statusIndicator;
    this.containerAppbarCard = containerAppbarCard;
    this.contentContainerCardContainerLl = contentContainerCardContainerLl;
    this.containerCardContainerLl = containerCardContainerLl;
    this.textView0 = textView0;
    this.textView1 = textView1;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflated detached and then added by hand. With attachToParent true, a null parent throws in
   * addView.
   */
  @NonNull
  public static CardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.cardProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in field order, and only the first absent view is named. Fixing one id can
   * therefore reveal the next.
   */
  @NonNull
  public static CardProgressBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIdRes.itemIcon;
      ImageView imageView = ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIdRes.itemTitle;
      TextView titleText = ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRes.progressIndicator;
      ProgressBar statusIndicator = ViewFinder.find(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      // This cast sits after three lookups. A missing icon, title or progress indicator is
      // reported before a root that is not a CardView.
      CardView containerAppbarCard = (CardView) rootView;

      // contentContainerCardContainerLl is read from progressContent, and containerCardContainerLl
      // from progressContainer.
      id = ViewIdRes.progressContent;
      LinearLayout contentContainerCardContainerLl = ViewFinder.find(rootView, id);
      if (contentContainerCardContainerLl == null) {
        break missingId;
      }

      id = ViewIdRes.progressContainer;
      LinearLayout containerCardContainerLl = ViewFinder.find(rootView, id);
      if (containerCardContainerLl == null) {
        break missingId;
      }

      // textView0 is read from progressText, and textView1 from itemLabel.
      id = ViewIdRes.progressText;
      TextView textView0 = ViewFinder.find(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = ViewIdRes.itemLabel;
      TextView textView1 = ViewFinder.find(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new CardProgressBinding((CardView) rootView, imageView, titleText, statusIndicator,
          containerAppbarCard, contentContainerCardContainerLl, containerCardContainerLl,
          textView0, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
