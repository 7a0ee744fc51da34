/*
 * Gives typed access to five descendants of the constraintText layout, under a ConstraintLayout
 * root. inflate creates the tree, and bind finds the views in a fixed order, stopping at the first
 * missing one and naming its ID in a NullPointerException. Field names do not match the IDs they
 * are read from, so the lookups in bind show which view each field holds. The root is cast and the
 * object built only after all five are found.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class ConstraintTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the textContainer ID, not an ID named header.
   */
  @NonNull
  public final LinearLayout header;

  /**
   * firstText, secondText and thirdText come from IDs of the same names.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Filled from the container ID, not an ID named footer.
   */
  @NonNull
  public final LinearLayout footer;

  private ConstraintTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout header, @NonNull final TextView firstText,
      @NonNull final TextView secondText, @NonNull final TextView thirdText,
      @NonNull final LinearLayout footer) {
    this.rootView = rootView;
    this.header = header;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.footer = footer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters. The addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(LayoutIdRes.constraintText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a failure reports that one.
    int id = ViewIdRes.textContainer;
    final LinearLayout header = ViewBindings.findChildViewById(rootView, id);
    if (header != null) {
      id = ViewIdRes.firstText;
      final TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
        id = ViewIdRes.secondText;
        final TextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText != null) {
          id = ViewIdRes.thirdText;
          final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
          if (thirdText != null) {
            // This is the last lookup; reaching it means the four before it all returned views.
            id = ViewIdRes.container;
            final LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer != null) {
              // A root that is not a ConstraintLayout throws ClassCastException here, after the
              // lookups.
              return new ConstraintTextBinding((ConstraintLayout) rootView, header, firstText, secondText, thirdText, footer);
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
