/*
 * Binds the constraintSwitcher layout to seven typed fields. inflate builds the tree, and bind
 * resolves descendants of the root in order, from the cardIcon ID to the thirdText ID, before
 * casting the root to ConstraintLayout. Each lookup runs only if the one before it returned a
 * view, so a failure reports only the first missing ID in that order. The root is kept privately
 * and returned by getRoot.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class ConstraintSwitcherBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the cardIcon ID in bind.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Filled from the switcherContainer ID. The separate switcher field holds the view under the
   * switcher ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewSwitcher switcher;

  /**
   * This field holds the view whose ID is textContainer; no ID named footer is looked up.
   */
  @NonNull
  public final LinearLayout footer;

  /**
   * title, subtitle and caption come from the firstText, secondText and thirdText IDs
   * respectively.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  private ConstraintSwitcherBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView icon, @NonNull final LinearLayout container,
      @NonNull final ViewSwitcher switcher, @NonNull final LinearLayout footer,
      @NonNull final TextView title, @NonNull final TextView subtitle,
      @NonNull final TextView caption) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.switcher = switcher;
    this.footer = footer;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintSwitcherBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only to build layout parameters, and attachment happens through addView
    // below. attachToParent true therefore requires a non-null parent.
    final View root = inflater.inflate(LayoutIdRes.constraintSwitcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintSwitcherBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a failure reports that one.
    int id = ViewIdRes.cardIcon;
    final ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = ViewIdRes.switcherContainer;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
        id = ViewIdRes.switcher;
        // Assigning the looked-up view to a ViewSwitcher casts it, so a view of another class
        // under this ID throws ClassCastException here.
        final ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
        if (switcher != null) {
          id = ViewIdRes.textContainer;
          final LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
          if (footer != null) {
            id = ViewIdRes.firstText;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              id = ViewIdRes.secondText;
              final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
              if (subtitle != null) {
                id = ViewIdRes.thirdText;
                // Example: if every view except the one under thirdText is present, the chain
                // reaches this lookup, gets null, and the exception names the thirdText ID.
                final TextView caption = ViewBindings.findChildViewById(rootView, id);
                if (caption != null) {
                  // Cast once every lookup has succeeded. A root of another type throws
                  // ClassCastException instead of the missing-view message.
                  return new ConstraintSwitcherBinding((ConstraintLayout) rootView, icon, container, switcher, footer, title, subtitle, caption);
                }
              }
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
