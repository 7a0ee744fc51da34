/*
 * Gives typed access to the card layout's views: inflate builds the layout and passes its root to
 * bind, which looks up four child views by ID and stores them in final fields. bind can also wrap
 * a view tree that other code inflated.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class CardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  private CardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentRow,
      @NonNull FrameLayout frameContainer, @NonNull TextView titleText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.contentRow = contentRow;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; attaching happens below, so
    // this call returns the card root rather than the parent.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // id keeps the ID being searched, so after a break it names the first missing view. Example:
    // contentRow and frameContainer are found but titleText is absent, so the block exits with id
    // equal to R.id.titleText, the message names that resource, and iconImage is never searched.
    int id;
    missingId: {
      id = R.id.contentRow;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new CardBinding((LinearLayout) rootView, contentRow, frameContainer, titleText,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
