/*
 * Binds the linear_pair layout: a LinearLayout root holding a text view and a nested LinearLayout.
 * inflate builds the layout and defers to bind, which looks up both children and throws, naming
 * the first one that is absent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LinearPairBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  private LinearPairBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when asked; parent must then be non-null.
    View root = inflater.inflate(LayoutIds.linear_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * titleView is found under ViewIds.text. If that lookup fails, the items_layout lookup never
   * runs, so the error names text.
   */
  @NonNull
  public static LinearPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.items_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LinearPairBinding((LinearLayout) rootView, titleView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
