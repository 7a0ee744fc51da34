/*
 * Gives typed access to a two-button bar whose root is a LinearLayout. bind finds the primary and
 * then the secondary button and throws naming whichever id is absent; inflate inflates
 * twoButtonBar and hands the result to bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonBarBinding {
  private final LinearLayout rootView;

  public final Button buttonPrimary;

  public final Button buttonSecondary;

  private TwoButtonBarBinding(LinearLayout rootView, Button buttonPrimary, Button buttonSecondary) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }

  /**
   * Both buttons share the type Button, so the primary must be looked up under primaryButton and
   * passed first; with primaryButton present and secondaryButton missing, id is secondaryButton
   * when the block exits and the message names it.
   */
  public static TwoButtonBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.primaryButton;
      Button buttonPrimary = ViewBindings.<Button>findChildViewById(rootView, id);
      if (buttonPrimary != null) {
        id = ViewIds.secondaryButton;
        Button buttonSecondary = ViewBindings.<Button>findChildViewById(rootView, id);
        if (buttonSecondary != null) {
          return new TwoButtonBarBinding((LinearLayout) rootView, buttonPrimary, buttonSecondary);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TwoButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.twoButtonBar, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
