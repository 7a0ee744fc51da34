/*
 * Binds the layoutCapM layout, a LinearLayout root with one TextView found by idR. inflate creates
 * the tree and passes its root to bind, which fails with a NullPointerException naming idR when
 * that view is absent.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.IdRes;
import res.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class MessageTextBinding {
  private final LinearLayout rootView;

  public final TextView messageText;

  private MessageTextBinding(LinearLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  public static MessageTextBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = IdRes.idR;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      return new MessageTextBinding((LinearLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MessageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching, so bind always receives it directly; it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.layoutCapM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
