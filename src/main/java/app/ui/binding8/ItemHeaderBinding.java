/*
 * Binds the velnolio_confirm_phone layout, a LinearLayout with an ImageView and three TextViews,
 * and implements ViewBinding. inflate builds the tree and bind resolves the four children in a
 * fixed order. Each child is looked up under an id that differs from its field name, so bind is
 * the place to check which view a field refers to. A child that is not found stops bind with a
 * NullPointerException naming that id.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the velnolio_confirm_phone layout.
 */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView detailText, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.detailText = detailText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, a non-null parent only provides layout parameters; the root is
    // attached by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.velnolio_confirm_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Field names and ids differ: iconView is velnolio_dialog_close, detailText is
    // velnolio_dialog_phone, titleText is velnolio_dialog_confirm and subtitleText is
    // velnolio_dialog_change.
    missingId: {
      id = R.id.velnolio_dialog_close;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.velnolio_dialog_phone;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.velnolio_dialog_confirm;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.velnolio_dialog_change;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // All four views exist here. If velnolio_dialog_change alone were absent, the three earlier
      // lookups would have succeeded and the message would name that id.
      return new ItemHeaderBinding((LinearLayout) rootView, iconView, detailText, titleText, subtitleText);
    }
    // Converts the id recorded at the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
