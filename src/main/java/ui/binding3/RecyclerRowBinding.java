/*
 * Binds the LayoutRes.recyclerRow layout, a LinearLayout root holding one RecyclerView. inflate
 * builds the tree with a required parent and calls bind. bind looks up IdRes.rowList and returns
 * an instance, or throws a NullPointerException naming that id when the list is absent.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private RecyclerRowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRowBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // With one lookup, the error path is reached only when IdRes.rowList is not found under the
    // root.
    missingId: {
      id = IdRes.rowList;
      RecyclerView listView = ViewBindings.findChildViewById(view, id);
      if (listView == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so another root type throws ClassCastException.
      return new RecyclerRowBinding((LinearLayout) view, listView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The root is added through addView when attachToParent
    // is true.
    View root = inflater.inflate(LayoutRes.recyclerRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
