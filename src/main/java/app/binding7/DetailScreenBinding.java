/*
 * Binds a detail screen whose root is a ScrollView, keeping references to its header, content
 * layout, two images, two plain spacing views and six text fields. inflate builds the view tree
 * from LayoutIds.detailScreen and hands it to bind. bind looks up the 12 children by id in a fixed
 * order and throws, naming the first one missing. getRoot returns the ScrollView that the tree
 * hangs from.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class DetailScreenBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stationText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private DetailScreenBinding(@NonNull ScrollView rootView, @NonNull TextView headerText,
      @NonNull LinearLayout contentLayout, @NonNull ImageView arrowImage,
      @NonNull ImageView iconImage, @NonNull View dividerView, @NonNull View spacerView,
      @NonNull TextView dateText, @NonNull TextView durationText, @NonNull TextView priceText,
      @NonNull TextView stationText, @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
    this.dateText = dateText;
    this.durationText = durationText;
    this.priceText = priceText;
    this.stationText = stationText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment forced off, so the parent only supplies layout parameters, then adds
   * the root itself when asked. A true attachToParent needs a non-null parent; otherwise addView
   * is called on null and throws NullPointerException.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.detailScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so bind sees the same tree either way; a layout that
    // lacks a required child fails here with the error raised by bind.
    return bind(root);
  }

  /**
   * Returns a full binding or throws NullPointerException naming the first missing id. For
   * example, with dateText and timeText both absent, the message names dateText, because its check
   * comes first.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.stationText;
      TextView stationText = ViewBindings.findChildViewById(rootView, id);
      if (stationText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast expects a ScrollView root and throws ClassCastException for a root of any other
      // class.
      return new DetailScreenBinding((ScrollView) rootView, headerText, contentLayout, arrowImage,
          iconImage, dividerView, spacerView, dateText, durationText, priceText, stationText,
          statusText, timeText);
    }
    // Resolves the id to its package:type/entry resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
