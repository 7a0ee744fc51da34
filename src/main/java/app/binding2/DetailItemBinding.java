package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import resource.ids.ViewIds;
import viewutil.ViewFinder;

/**
 * Binding for a detail item with a FrameLayout root and ten required children. There is no
 * inflate, so callers bind a view they already have.
 */
public final class DetailItemBinding {
  private final FrameLayout rootView;

  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView addressText;

  public final TextView countText;

  private DetailItemBinding(FrameLayout rootView, LinearLayout headerLayout,
      LinearLayout bodyLayout, ImageView imageView, TextView titleText, TextView subtitleText,
      TextView dateText, TextView priceText, TextView statusText, TextView addressText,
      TextView countText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.addressText = addressText;
    this.countText = countText;
  }

  /**
   * Lookups run in field order and stop at the first null. Each id assignment must stay ahead of
   * its lookup, or the exception would name the wrong view.
   */
  public static DetailItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.idSpinner;
      LinearLayout headerLayout = ViewFinder.findChildView(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.idCheck;
      LinearLayout bodyLayout = ViewFinder.findChildView(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.idGroup;
      ImageView imageView = ViewFinder.findChildView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.idMessage;
      TextView titleText = ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.idChipFour;
      TextView subtitleText = ViewFinder.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.idChipFive;
      TextView dateText = ViewFinder.findChildView(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.idChipSix;
      TextView priceText = ViewFinder.findChildView(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.idChipNine;
      TextView statusText = ViewFinder.findChildView(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.idChipTen;
      TextView addressText = ViewFinder.findChildView(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.idChipEleven;
      TextView countText = ViewFinder.findChildView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The FrameLayout cast comes last. A missing child is reported first even when the root has
      // the wrong type.
      return new DetailItemBinding((FrameLayout) rootView, headerLayout, bodyLayout, imageView,
          titleText, subtitleText, dateText, priceText, statusText, addressText, countText);
    }
    // Throws instead of returning null, so callers get either a complete binding or none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
