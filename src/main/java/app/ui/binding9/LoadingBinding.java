/*
 * Gives typed access to a loading layout: a LinearLayout root with a separator, three LinearLayout
 * rows, two TextViews, a DotLoader and a footer row. inflate creates the tree from
 * LayoutIds.loadingLayout and passes it to bind, which resolves the eight children by ID in field
 * order. The first lookup that returns null ends the search and makes bind throw with that ID's
 * resource name. A returned holder therefore has every field set.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.go.evrazo.smartcity.jaki.widget.DotLoader;
import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final DotLoader loader;

  @NonNull
  public final LinearLayout footer;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull DotLoader loader,
      @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.separator = separator;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.loader = loader;
    this.footer = footer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent by hand rather than by the inflater, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.loadingLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name it
    int id;
    // Leaving this block by break means a lookup failed and id still holds its ID. For example, if
    // the rows and texts are present but the loader is not, id holds ViewIds.loader when the
    // message is built below.
    missingId: {
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.secondValue;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The lookup is generic and its result is assigned straight to DotLoader, so a view with
      // this ID of another type fails with ClassCastException instead of the missing-view error.
      id = ViewIds.loader;
      DotLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LoadingBinding((LinearLayout) rootView, separator, firstRow, secondRow, thirdRow,
          titleView, subtitleView, loader, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
