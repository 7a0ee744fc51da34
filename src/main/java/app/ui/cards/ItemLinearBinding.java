package app.ui.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

/**
 * Only binds an existing view; there is no inflate or getRoot. The root itself is the emptyLayout,
 * so both fields hold the same LinearLayout.
 */
public final class ItemLinearBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyMessage;

  private ItemLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
  }

  @NonNull
  public static ItemLinearBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException before the emptyMessage is looked up.
      LinearLayout emptyLayout = (LinearLayout) rootView;
      id = ViewIdRes.labelText;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new ItemLinearBinding((LinearLayout) rootView, emptyLayout, emptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
