/*
 * Binds the itemDetailCard layout to final typed fields: a CardView root with three text views, an
 * image, two linear layouts and a progress bar. bind looks up seven children in a fixed order,
 * casting the root after the third, and the private constructor receives them by position. The
 * first absent id ends binding with a NullPointerException naming it. inflate only creates the
 * tree, attaching it when asked, before calling bind.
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

public final class ItemDetailCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout layout;

  /**
   * title comes from the caption id while subtitle comes from the title id, so these field names
   * do not follow their ids.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView label;

  /**
   * Three TextView parameters sit in separate positions. Swapping title, subtitle or label in the
   * call inside bind still compiles but binds the wrong views.
   */
  private ItemDetailCardBinding(@NonNull CardView rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull CardView card,
      @NonNull LinearLayout container, @NonNull ProgressBar progress,
      @NonNull LinearLayout layout, @NonNull TextView label) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.card = card;
    this.container = container;
    this.progress = progress;
    this.layout = layout;
    this.label = label;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.itemDetailCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = ViewIdRes.caption;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdRes.image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIdRes.title;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Cast after the caption, image and title lookups, so a root that is not a CardView throws
      // ClassCastException only if those three exist.
      CardView card = (CardView) rootView;

      // container and layout are both LinearLayouts, told apart only by the contentRow and
      // detailRow ids.
      id = ViewIdRes.contentRow;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIdRes.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIdRes.detailRow;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIdRes.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemDetailCardBinding((CardView) rootView, title, icon, subtitle, card, container,
          progress, layout, label);
    }
    // Reports the id of the first failed lookup in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
