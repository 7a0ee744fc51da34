/*
 * Wraps an already inflated detail view tree in an object with twelve typed view fields plus its
 * LinearLayout root. bind is the only way to build one: it looks up each child by ID, stops and
 * throws at the first one that is absent, and otherwise passes all of them to the private
 * constructor. Several fields are filled from IDs whose names differ from the field names, so the
 * lookups in bind, not the field names, tell which view each field holds.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class DetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView valueText7;

  private DetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout section1, @NonNull LinearLayout section2, @NonNull TextView labelText1,
      @NonNull TextView labelText2, @NonNull TextView valueText1, @NonNull TextView valueText2,
      @NonNull TextView valueText3, @NonNull TextView valueText4, @NonNull TextView valueText5,
      @NonNull TextView valueText6, @NonNull TextView valueText7) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.section1 = section1;
    this.section2 = section2;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // labelText1 is filled from R.id.primaryText. Further down, iconImage comes from
      // R.id.detailIcon, valueText2 from R.id.valueText10, valueText3 from R.id.secondaryText,
      // valueText4 from R.id.subtitleText, valueText5 from R.id.valueText4 and valueText7 from
      // R.id.titleText.
      id = R.id.primaryText;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.labelText2;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.section1;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.detailIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.section2;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.valueText1;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.valueText10;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.valueText4;
      // Example of the shifted names: this lookup of R.id.valueText4 fills valueText5, while the
      // valueText4 field came from R.id.subtitleText one step earlier.
      TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.valueText6;
      TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed, and the root must be a LinearLayout
      // or the cast throws ClassCastException.
      return new DetailBinding((LinearLayout) rootView, iconImage, section1, section2, labelText1,
          labelText2, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6,
          valueText7);
    }
    // Example: if the view with R.id.section2 is absent, id was last set to that ID, so the
    // message names section2 even though primaryText, labelText2, section1 and detailIcon were
    // already found; the seven later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
