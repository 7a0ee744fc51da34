package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import views.ViewFinder;

/**
 * Binds the statusPanel layout: a LinearLayout root with an icon, three LinearLayout sections and
 * a text view, all resolved by id.
 */
public final class StatusPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentContainerCard;

  @NonNull
  public final LinearLayout contentContainerCardAppbarBody;

  @NonNull
  public final LinearLayout contentContainerCardContainer;

  @NonNull
  public final TextView textView;

  private StatusPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout contentContainerCard,
      @NonNull LinearLayout contentContainerCardAppbarBody,
      @NonNull LinearLayout contentContainerCardContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentContainerCard = contentContainerCard;
    this.contentContainerCardAppbarBody = contentContainerCardAppbarBody;
    this.contentContainerCardContainer = contentContainerCardContainer;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated detached and then added by hand. With attachToParent true, a null parent throws in
   * addView.
   */
  @NonNull
  public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.statusPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run icon, header, body, footer, text. The first absent one is named in the
   * NullPointerException, and later ids are not checked.
   */
  @NonNull
  public static StatusPanelBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIdRes.statusIcon;
      ImageView imageView = ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Names differ from ids: contentContainerCard is statusHeader,
      // contentContainerCardAppbarBody is statusBody, and contentContainerCardContainer is
      // statusFooter.
      id = ViewIdRes.statusHeader;
      LinearLayout contentContainerCard = ViewFinder.find(rootView, id);
      if (contentContainerCard == null) {
        break missingId;
      }

      id = ViewIdRes.statusBody;
      LinearLayout contentContainerCardAppbarBody = ViewFinder.find(rootView, id);
      if (contentContainerCardAppbarBody == null) {
        break missingId;
      }

      id = ViewIdRes.statusFooter;
      LinearLayout contentContainerCardContainer = ViewFinder.find(rootView, id);
      if (contentContainerCardContainer == null) {
        break missingId;
      }

      id = ViewIdRes.statusText;
      TextView textView = ViewFinder.find(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new StatusPanelBinding((LinearLayout) rootView, imageView, contentContainerCard,
          contentContainerCardAppbarBody, contentContainerCardContainer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
