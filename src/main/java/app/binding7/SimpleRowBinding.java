/*
 * Binds a minimal row layout, a LinearLayout root with one LinearLayout child under
 * ViewIds.content, and throws naming that ID when the child is absent.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class SimpleRowBinding {
  private final LinearLayout rootView;

  /**
   * Same ViewIds.content as in ItemRowBinding, but here it must be a LinearLayout or the lookup
   * assignment throws ClassCastException.
   */
  public final LinearLayout content;

  private SimpleRowBinding(LinearLayout rootView, LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SimpleRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.simpleRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.content;
      // Being the only lookup, a null here always reports ViewIds.content.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new SimpleRowBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
