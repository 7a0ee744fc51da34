/*
 * Binds the views of the details layout, including a DotLoader and an ImageView, into final public
 * fields behind a LinearLayout root. inflate builds the layout from StringResIds.details and hands
 * its root to bind. bind looks up eleven child IDs in order and stops at the first missing one. It
 * then throws an exception that names the missing resource, so a binding is only returned when
 * every view was found.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;
import id.go.evrazo.smartcity.jaki.widget.DotLoader;

public final class DetailsBinding {

  private final LinearLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView timeText;

  /**
   * Declared as DotLoader, so the view under ViewIds.progress_loader must be that class or a
   * subclass. Otherwise the implicit cast on assignment in bind fails.
   */
  public final DotLoader progressLoader;

  public final TextView valueText;

  public final TextView labelText;

  /**
   * Filled from ViewIds.caption_text, the same ID FrameCardBinding uses for captionText.
   */
  public final TextView noteText;

  public final TextView statusText;

  /**
   * Filled from ViewIds.image_view, an ID also used by FrameCardBinding and by MapScreenBinding's
   * emptyIcon.
   */
  public final ImageView avatarImage;

  public final LinearLayout footerLayout;

  private DetailsBinding(LinearLayout rootView, TextView titleText, TextView subtitleText,
      TextView dateText, TextView timeText, DotLoader progressLoader, TextView valueText,
      TextView labelText, TextView noteText, TextView statusText, ImageView avatarImage,
      LinearLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.progressLoader = progressLoader;
    this.valueText = valueText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so the inflater returns this layout's root. Attaching, when
    // asked, happens by hand on the next lines.
    View root = inflater.inflate(StringResIds.details, parent, false);
    // Calling this with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailsBinding bind(View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it still holds the ID whose view
    // was null.
    missingId: {
      id = ViewIds.details_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.details_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.progress_loader;
      DotLoader progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = ViewIds.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.caption_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.details_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // This layout's footer uses details_footer_layout, unlike DetailItemBinding, which uses
      // footer_layout.
      id = ViewIds.details_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported ahead of a
      // wrong root type.
      return new DetailsBinding((LinearLayout) rootView, titleText, subtitleText, dateText, timeText,
          progressLoader, valueText, labelText, noteText, statusText, avatarImage, footerLayout);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
