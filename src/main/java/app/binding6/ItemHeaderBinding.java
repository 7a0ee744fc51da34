/*
 * Binds R.layout.calviza_item_header: a LinearLayout root with one required TextView, found by the
 * calviza_header_action ID. inflate builds the root and bind resolves that child, so a header
 * without it cannot be bound.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the calviza_item_header layout.
 */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by ID, unlike the root-only fields of the sibling item bindings.
   */
  @NonNull
  public final TextView actionView;

  private ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent by hand when asked; parent must then be
   * non-null.
   */
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calviza_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets the missing-view path share one throw. If calviza_header_action is
   * absent, break missingId jumps to a message built from id, which still holds that resource. A
   * root that is not a LinearLayout fails at the cast instead.
   */
  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calviza_header_action;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      return new ItemHeaderBinding((LinearLayout) rootView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
