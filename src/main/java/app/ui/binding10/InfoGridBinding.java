/*
 * Binds nine contact-style TextViews inside a LinearLayout root. There is no inflate method, so
 * the caller must already hold the inflated view and pass it to bind. bind resolves name_text,
 * email_text, phone_text, address_text, city_text, zip_text, country_text, website_text and
 * notes_text in that order. It stops at the first missing one and throws an exception naming that
 * resource. A binding is only returned when every text view was found.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.ViewIds;

public final class InfoGridBinding {

  /**
   * Set from the view passed to bind, which must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView nameText;

  public final TextView emailText;

  public final TextView phoneText;

  public final TextView addressText;

  public final TextView cityText;

  public final TextView zipText;

  public final TextView countryText;

  public final TextView websiteText;

  public final TextView notesText;

  private InfoGridBinding(LinearLayout rootView, TextView nameText, TextView emailText,
      TextView phoneText, TextView addressText, TextView cityText, TextView zipText,
      TextView countryText, TextView websiteText, TextView notesText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.cityText = cityText;
    this.zipText = zipText;
    this.countryText = countryText;
    this.websiteText = websiteText;
    this.notesText = notesText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view must already be inflated. Every ID below has to resolve among its descendants to a
   * TextView, or bind fails.
   */
  public static InfoGridBinding bind(View rootView) {
    int id;
    // Writing id before each lookup means that after a break it identifies the missing view. If
    // zip_text is absent, for example, the message names zip_text even though five earlier lookups
    // succeeded.
    missingId: {
      id = ViewIds.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = ViewIds.zip_text;
      TextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // ViewIds.country_text is also the ID behind DetailItemBinding's twelfthText.
      id = ViewIds.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = ViewIds.website_text;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      id = ViewIds.notes_text;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The cast fails if the root is not a
      // LinearLayout.
      return new InfoGridBinding((LinearLayout) rootView, nameText, emailText, phoneText, addressText,
          cityText, zipText, countryText, websiteText, notesText);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
