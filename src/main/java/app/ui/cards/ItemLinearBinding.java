package app.ui.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.view.ViewIdRes;
import util.ViewFinder;

/**
 * Only binds an existing view; there is no inflate or getRoot. The root itself is the container,
 * so both fields hold the same LinearLayout.
 */
public final class ItemLinearBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  private ItemLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
  }

  @NonNull
  public static ItemLinearBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException before the label is looked up.
      LinearLayout container = (LinearLayout) rootView;
      id = ViewIdRes.labelText;
      TextView label = (TextView) ViewFinder.findChildView(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemLinearBinding((LinearLayout) rootView, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
