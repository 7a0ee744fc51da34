/*
 * Holds typed references to the views of one app-bar header layout: a LinearLayout root with an
 * AppBarLayout, a FrameLayout, two ImageViews and a TextView. Both inflate overloads build the
 * view tree and then hand it to bind. Callers that already have an inflated root can call bind
 * directly. bind looks up every child by id and creates the instance only after all of them are
 * found. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AppBarHeaderBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBarLayout;

  public final FrameLayout frameLayout;

  public final ImageView icon;

  public final TextView label;

  public final ImageView actionIcon;

  private AppBarHeaderBinding(LinearLayout rootView, AppBarLayout appBarLayout,
      FrameLayout frameLayout, ImageView icon, TextView label,
      ImageView actionIcon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.icon = icon;
    this.label = label;
    this.actionIcon = actionIcon;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppBarHeaderBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and nothing is
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static AppBarHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attaching
    // is left to the explicit addView below, so attachToParent set to true with a null parent
    // fails there.
    View root = inflater.inflate(LayoutIds.appBarHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarHeaderBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null the break leaves id
    // holding that view's id for the message below.
    missingId: {
      id = ViewIds.appBarId;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.contentFrameId;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.headerIconId;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.headerTitleId;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.endIconId;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new AppBarHeaderBinding((LinearLayout) rootView, appBarLayout, frameLayout, icon,
          label, actionIcon);
    }
    // getResourceName turns the numeric id back into its resource name, so the error names the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
