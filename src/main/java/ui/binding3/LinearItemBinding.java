/*
 * Binds a one-row layout: a LinearLayout root with a single TextView, found under IdRes.textView42
 * and exposed twice, as textView42 and as its alias label.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

import androidx.viewbinding.ViewBindings;

public final class LinearItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView42;

  /**
   * The name the menu adapters read: the row's one text, its label.
   */
  @NonNull
  public final TextView label;

  private LinearItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView42) {
    this.rootView = rootView;
    this.textView42 = textView42;
    // label is the same TextView object, not a copy, so setting its text changes textView42 too.
    this.label = textView42;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(LayoutRes.celengan_item_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new LinearItemBinding((LinearLayout) rootView, textView42);
    }
    // Reached only after the break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
