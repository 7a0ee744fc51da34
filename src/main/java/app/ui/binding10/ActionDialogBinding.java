/*
 * Holds typed references to the five required child views of a dialog layout whose root is a
 * LinearLayout. inflate builds the view tree from StringResIds.actionDialogLayoutId and passes it
 * straight to bind. bind finds each child by its ViewIds entry and hands them to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;
import id.go.evrazo.smartcity.jaki.widget.DotLoader;

public final class ActionDialogBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull Button actionButton;

  public final @NonNull TextView messageText;

  public final @NonNull LinearLayout footerLayout;

  public final @NonNull ImageView illustrationImage;

  public final @NonNull DotLoader loader;

  /**
   * Parameters follow bind's lookup order, not the field order, so adding a child means inserting
   * it at the same position in both places.
   */
  private ActionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView messageText, @NonNull LinearLayout footerLayout,
      @NonNull ImageView illustrationImage, @NonNull DotLoader loader) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.footerLayout = footerLayout;
    this.illustrationImage = illustrationImage;
    this.loader = loader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent for the root's layout parameters, while
    // attaching is done by addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(StringResIds.actionDialogLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    // On a break, id still holds the ID just tried, so it names the missing view. Only the first
    // gap in this order is reported: if both the button and the loader are absent, the error names
    // the button's ID.
    missingId: {
      id = ViewIds.actionButtonId;
      // findChildViewById searches only below rootView. Its generic result is cast to Button at
      // this assignment, so a view of another class under this ID throws ClassCastException
      // instead of taking the missing-ID path.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.messageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.footerLayoutId;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.illustrationImageId;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.loaderId;
      DotLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ActionDialogBinding((LinearLayout) rootView, actionButton, messageText,
          footerLayout, illustrationImage, loader);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
