/*
 * Wraps an inflated title-row layout whose root is a LinearLayout and exposes its two TextViews.
 * Both inflate overloads end in bind, and bind can also be called directly on an existing view.
 * bind finds each child by id and stops at the first one it cannot find, so a returned instance
 * never holds a null view.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the calviza_item_title layout.
 */
public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView lastUpdateText;

  private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView lastUpdateText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.lastUpdateText = lastUpdateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach turned off so the inflater can still apply the parent's
    // layout params. The view is added only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.calviza_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the missing view's
    // id, so one throw below serves both checks. Title text is checked first, so if both views are
    // absent the message names the title.
    missingId: {
      id = R.id.calviza_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.calviza_last_update_text;
      TextView lastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateText == null) {
        break missingId;
      }

      return new ItemTitleBinding((LinearLayout) rootView, titleText, lastUpdateText);
    }
    // getResourceName turns the numeric id into its resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
