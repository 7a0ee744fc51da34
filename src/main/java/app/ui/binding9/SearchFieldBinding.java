/*
 * Binds a search field layout with a LinearLayout root to a FrameLayout, a leading ImageView, an
 * EditText and a trailing ImageView. Both inflate overloads end in bind. bind fetches the four
 * children by id and throws with the resource name of the first one that is missing. The returned
 * object only exposes those views and keeps no other state.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SearchFieldBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final EditText searchField;

  public final ImageView closeButton;

  private SearchFieldBinding(LinearLayout rootView, FrameLayout frameLayout,
      ImageView imageView, EditText searchField,
      ImageView closeButton) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.searchField = searchField;
    this.closeButton = closeButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchFieldBinding inflate(LayoutInflater inflater) {
    // For callers without a container: nothing is attached, and the root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static SearchFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with attach set to false gives the root layout params for that
    // parent. The actual attach happens in addView below, and only on request.
    View root = inflater.inflate(LayoutIds.searchField, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchFieldBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Four lookups in order: frame, search icon, input, end icon. If, say, only the input is
    // missing, the break leaves id at ViewIds.searchInputId.
    missingId: {
      id = ViewIds.contentFrameId;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.searchIconId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.searchInputId;
      // The cast to EditText happens at this assignment. A view of another type under this id
      // throws ClassCastException rather than breaking out.
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ViewIds.endIconId;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast to LinearLayout also runs only here, after all four children are confirmed.
      return new SearchFieldBinding((LinearLayout) rootView, frameLayout, imageView, searchField,
          closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
