/*
 * Gives typed access to a layout whose root is a LinearLayout holding one button and one edit
 * text. inflate builds the view tree and hands it to bind, which looks up each child by id and
 * either returns a binding holding both or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonInputBinding {
  private final LinearLayout rootView;

  public final Button archiveButton;

  public final EditText archiveText;

  private ButtonInputBinding(LinearLayout rootView, Button archiveButton, EditText archiveText) {
    this.rootView = rootView;
    this.archiveButton = archiveButton;
    this.archiveText = archiveText;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself when asked; parent must be non-null whenever attachToParent is true.
   */
  public static ButtonInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.buttonInput, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ButtonInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.archiveButton;
      Button archiveButton = ViewBindings.<Button>findChildViewById(rootView, id);
      if (archiveButton != null) {
        id = ViewIds.archiveText;
        EditText archiveText = ViewBindings.<EditText>findChildViewById(rootView, id);
        if (archiveText != null) {
          return new ButtonInputBinding((LinearLayout) rootView, archiveButton, archiveText);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
