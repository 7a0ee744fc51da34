/*
 * Binds R.layout.calviza_item_actions, a layout whose only bound view is its LinearLayout root.
 * bind looks up no children, so it cannot fail on a missing ID. rootView and actionsView hold the
 * same object.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the calviza_item_actions layout.
 */
public final class ItemActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout actionsView;

  private ItemActionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionsView) {
    this.rootView = rootView;
    this.actionsView = actionsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root itself when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static ItemActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calviza_item_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only failure possible here is a ClassCastException, when the root is not a LinearLayout.
   */
  @NonNull
  public static ItemActionsBinding bind(@NonNull View rootView) {
      LinearLayout actionsView = (LinearLayout) rootView;
    return new ItemActionsBinding((LinearLayout) rootView, actionsView);
  }
}
