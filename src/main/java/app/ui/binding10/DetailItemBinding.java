/*
 * Holds typed references to the views of the detail_item layout so callers can reach them without
 * repeated lookups. inflate builds the layout from StringResIds.detail_item, attaches it to the
 * parent if asked, and passes the root to bind. bind finds each required child by ID in a fixed
 * order. It either returns a binding with every field filled or throws an exception naming the
 * first ID it could not find. All fields are final and set once by the private constructor, so no
 * binding exists with a missing view.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class DetailItemBinding {

  /**
   * Private and reached only through getRoot. bind casts the root it is given to LinearLayout, so
   * the layout's root must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final Button actionButton;

  public final LinearLayout contentLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView sixthText;

  public final TextView seventhText;

  public final TextView eighthText;

  public final TextView ninthText;

  public final TextView tenthText;

  public final TextView eleventhText;

  public final LinearLayout detailsLayout;

  /**
   * Found through ViewIds.country_text, not a detail_ ID. InfoGridBinding uses the same ID for its
   * countryText.
   */
  public final TextView twelfthText;

  public final LinearLayout footerLayout;

  public final TextView thirteenthText;

  /**
   * Found through ViewIds.tertiary_text, the same ID ImageTextBinding uses for tertiaryText.
   */
  public final TextView fourteenthText;

  private DetailItemBinding(LinearLayout rootView, Button actionButton,
      LinearLayout contentLayout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText,
      LinearLayout detailsLayout, TextView twelfthText, LinearLayout footerLayout,
      TextView thirteenthText, TextView fourteenthText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.detailsLayout = detailsLayout;
    this.twelfthText = twelfthText;
    this.footerLayout = footerLayout;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
  }

  /**
   * Returns the exact view that was passed to bind. When the binding came from inflate, that is
   * the freshly inflated layout root.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of parent. A
    // non-null parent still supplies the layout params for it.
    View root = inflater.inflate(StringResIds.detail_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds every listed ID among its descendants. The cast
   * comes only after all lookups succeed, so a missing view is reported before a wrong root type.
   */
  public static DetailItemBinding bind(View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this labeled block
    // leaves id on the absent view and the throw below can name it. For example, if
    // detail_first_text is missing, the first two lookups succeed, id becomes detail_first_text,
    // the lookup gives null, and the message names that resource.
    missingId: {
      id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.detail_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.detail_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.detail_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.detail_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.detail_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds.detail_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ViewIds.detail_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ViewIds.detail_seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = ViewIds.detail_eighth_text;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = ViewIds.detail_ninth_text;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = ViewIds.detail_tenth_text;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = ViewIds.detail_eleventh_text;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = ViewIds.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.country_text;
      TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = ViewIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.detail_thirteenth_text;
      TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = ViewIds.tertiary_text;
      TextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The LinearLayout cast throws
      // ClassCastException if the root is any other view type.
      return new DetailItemBinding((LinearLayout) rootView, actionButton, contentLayout, firstText,
          secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText,
          tenthText, eleventhText, detailsLayout, twelfthText, footerLayout, thirteenthText,
          fourteenthText);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
