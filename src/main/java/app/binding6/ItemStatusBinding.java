/*
 * Binds R.layout.calviza_item_status. The LinearLayout root is exposed both as the root and as
 * emptyView, and one TextView child is found by the calviza_status_text ID. inflate builds the
 * root and bind resolves the child.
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
 * View binding of the calviza_item_status layout.
 */
public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns the root itself here, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView statusText;

  private ItemStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root itself when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calviza_item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root for emptyView before any lookup, so a root that is not a LinearLayout fails
   * first with ClassCastException. A missing status text then breaks to the shared throw, where id
   * still names calviza_status_text.
   */
  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout emptyView = (LinearLayout) rootView;
      id = R.id.calviza_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemStatusBinding((LinearLayout) rootView, emptyView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
