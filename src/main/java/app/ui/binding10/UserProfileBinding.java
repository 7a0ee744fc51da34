/*
 * Collects eleven required children of a profile layout with a LinearLayout root, from a tree the
 * caller has already inflated. bind is the only entry point. It looks up each child by its ViewIds
 * entry in a fixed order and hands them to the private constructor. It throws on the first one
 * missing.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

public final class UserProfileBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageView avatarImage;

  /**
   * Filled from the view under ViewIds.countTextId, the same ID FourLabelBinding reads as
   * countText.
   */
  public final @NonNull TextView nameText;

  public final @NonNull TextView dateText;

  public final @NonNull LinearLayout detailsLayout;

  /**
   * Filled from the view under ViewIds.labelTextId, the same ID FourLabelBinding reads as
   * labelText.
   */
  public final @NonNull TextView emailText;

  public final @NonNull TextView valueText;

  public final @NonNull TextView addressText;

  public final @NonNull LinearLayout infoLayout;

  public final @NonNull TextView titleText;

  /**
   * Filled from the view under ViewIds.errorTextId.
   */
  public final @NonNull TextView statusText;

  public final @NonNull TextView phoneText;

  /**
   * Parameters follow bind's lookup order, not the field order. Eight of them are TextViews, so a
   * misplaced argument compiles and fills the wrong field; keep both lists aligned.
   */
  private UserProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView avatarImage,
      @NonNull LinearLayout infoLayout, @NonNull TextView dateText,
      @NonNull TextView emailText, @NonNull TextView valueText,
      @NonNull TextView addressText, @NonNull TextView titleText,
      @NonNull TextView statusText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.dateText = dateText;
    this.detailsLayout = detailsLayout;
    this.emailText = emailText;
    this.valueText = valueText;
    this.addressText = addressText;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.statusText = statusText;
    this.phoneText = phoneText;
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    // On a break, id still holds the ID whose lookup returned null. When nameText and phoneText
    // are both missing, the message names countTextId, since it is tried first.
    missingId: {
      id = ViewIds.countTextId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The two LinearLayout children come from userDetailsLayoutId and infoLayoutId, and the date
      // and title texts below from userDateTextId and userTitleId.
      id = ViewIds.userDetailsLayoutId;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.avatarImageId;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.infoLayoutId;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.userDateTextId;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.labelTextId;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.valueTextId;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.addressTextId;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.userTitleId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.errorTextId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.phoneTextId;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eleven
      // lookups succeed.
      return new UserProfileBinding((LinearLayout) rootView, nameText, detailsLayout, avatarImage,
          infoLayout, dateText, emailText, valueText, addressText, titleText, statusText,
          phoneText);
    }
    // The missing ID is resolved to its resource name for the message. An exception is thrown
    // instead of returning null, which keeps the @NonNull result promise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
