/*
 * Wraps the velnolio_action_panel layout, a LinearLayout holding one required button, and
 * implements ViewBinding so generic code can take its root through getRoot. inflate builds the
 * tree and bind finds the button by id. If the button is absent, bind throws a
 * NullPointerException naming the id.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the velnolio_action_panel layout.
 */
public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  private ActionPanelBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; addView performs the attachment
    // when asked.
    View root = inflater.inflate(R.layout.velnolio_action_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only come from velnolio_action_button, so the message
    // always names that id.
    missingId: {
      id = R.id.velnolio_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast runs only after the button is found, so a wrong root type surfaces as
      // ClassCastException.
      return new ActionPanelBinding((LinearLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
