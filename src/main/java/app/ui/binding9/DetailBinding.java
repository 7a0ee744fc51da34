/*
 * Gives typed access to a detail layout: a LinearLayout root holding a separator view, four
 * TextViews for title, subtitle and two values, and four LinearLayout rows. inflate builds the
 * tree from LayoutIds.detailLayout and passes it to bind. bind looks up the nine children by ID in
 * field order and stops at the first one that is not found. A holder is built only from a fully
 * resolved tree, so every public field is non-null for callers.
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

public final class DetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final LinearLayout lastRow;

  private DetailBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull TextView firstValue, @NonNull TextView secondValue, @NonNull LinearLayout lastRow) {
    this.rootView = rootView;
    this.separator = separator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.lastRow = lastRow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the root is added by hand afterwards, so parent must not be null
    // when attachToParent is true because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.detailLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name it
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // so the code after the block runs only on failure. For example, if the separator is found but
    // the title is not, id equals ViewIds.titleView when the message is built.
    missingId: {
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ViewIds.firstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = ViewIds.secondValue;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = ViewIds.lastRow;
      LinearLayout lastRow = ViewBindings.findChildViewById(rootView, id);
      if (lastRow == null) {
        break missingId;
      }

      // Reached only after all nine lookups return a view; the root must be a LinearLayout for the
      // cast to pass.
      return new DetailBinding((LinearLayout) rootView, separator, titleView, subtitleView,
          firstRow, secondRow, thirdRow, firstValue, secondValue, lastRow);
    }
    // getResourceName turns the int ID into its resource name, so the message names the missing
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
