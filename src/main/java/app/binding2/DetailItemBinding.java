/*
 * Binds a price-detail item by finding ten required children below a FrameLayout root, one at a
 * time in declaration order. Each result is checked before the next lookup. The first null ends
 * the labelled block and becomes a NullPointerException naming that ID's resource. On success it
 * returns an object whose public final fields hold the found views for callers to fill.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import resource.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DetailItemBinding {
  private final FrameLayout rootView;

  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final ImageView image;

  public final TextView highestPrice;

  public final TextView highestPriceLabel;

  public final TextView highestUnit;

  public final TextView lowestPrice;

  public final TextView lowestPriceLabel;

  public final TextView lowestUnit;

  public final TextView averagePrice;

  private DetailItemBinding(FrameLayout rootView, LinearLayout headerLayout,
      LinearLayout bodyLayout, ImageView image, TextView highestPrice, TextView highestPriceLabel,
      TextView highestUnit, TextView lowestPrice, TextView lowestPriceLabel, TextView lowestUnit,
      TextView averagePrice) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.image = image;
    this.highestPrice = highestPrice;
    this.highestPriceLabel = highestPriceLabel;
    this.highestUnit = highestUnit;
    this.lowestPrice = lowestPrice;
    this.lowestPriceLabel = lowestPriceLabel;
    this.lowestUnit = lowestUnit;
    this.averagePrice = averagePrice;
  }

  public static DetailItemBinding bind(View rootView) {
    int id;
    // A break out of this block is the only way to reach the throw below. A normal finish returns
    // from inside the block, so the exception code never runs when all views exist.
    missingId: {
      id = ViewIds.idSpinner;
      // findChildViewById returns a generic type. A view that exists but is not a LinearLayout
      // fails here with ClassCastException rather than at the null check.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.idCheck;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.idGroup;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.idMessage;
      TextView highestPrice = ViewBindings.findChildViewById(rootView, id);
      if (highestPrice == null) {
        break missingId;
      }

      id = ViewIds.idChipFour;
      TextView highestPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (highestPriceLabel == null) {
        break missingId;
      }

      id = ViewIds.idChipFive;
      TextView highestUnit = ViewBindings.findChildViewById(rootView, id);
      if (highestUnit == null) {
        break missingId;
      }

      id = ViewIds.idChipSix;
      TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = ViewIds.idChipNine;
      TextView lowestPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowestPriceLabel == null) {
        break missingId;
      }

      id = ViewIds.idChipTen;
      TextView lowestUnit = ViewBindings.findChildViewById(rootView, id);
      if (lowestUnit == null) {
        break missingId;
      }

      id = ViewIds.idChipEleven;
      TextView averagePrice = ViewBindings.findChildViewById(rootView, id);
      if (averagePrice == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a wrong
      // root type would be. CardItemBinding does the reverse and casts first.
      return new DetailItemBinding((FrameLayout) rootView, headerLayout, bodyLayout, image,
          highestPrice, highestPriceLabel, highestUnit, lowestPrice, lowestPriceLabel, lowestUnit, averagePrice);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
