/*
 * Wraps a LinearLayout root with a TextView and an ImageView child, found by textViewId and then
 * imageViewId. The first lookup that returns null ends the search. Its id is turned into a
 * NullPointerException naming the resource.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.options.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LinearTextImageBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  public final ImageView imageView;

  private LinearTextImageBinding(
      LinearLayout rootView,
      TextView textView,
      ImageView imageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
  }

  public static LinearTextImageBinding bind(View view) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      // The text view is looked up first, so when both children are missing the error names
      // textViewId.
      id = ViewIds.textViewId;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.imageViewId;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new LinearTextImageBinding((LinearLayout) view, textView, imageView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
