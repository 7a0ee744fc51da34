/*
 * Inflates or binds a LinearLayout layout holding one required RecyclerView. The list is exposed
 * as a field and the root through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private RecyclerBinding(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When asked, the view is added to parent before bind checks for the RecyclerView, so a failed
    // bind leaves it attached.
    View root = inflater.inflate(LayoutIds.layoutEmptyState, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.idFooter;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing RecyclerView is reported even when the
      // root type is wrong.
      return new RecyclerBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
