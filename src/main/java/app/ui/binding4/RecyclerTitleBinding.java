/*
 * Binds a small layout holding a list and a title, inflated from Styles.recyclerTitle. inflate
 * optionally attaches the root and then delegates to bind, which returns a binding only if both
 * children are found. Otherwise it throws naming the missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.Ids;
import app.resource.Styles;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTitleBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  private RecyclerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Styles.recyclerTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // contentLayout is the root itself, cast before any lookup. A root of another class fails
      // with ClassCastException before the ids are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The list is found under the id named listThree and the title under totalText. Changing
      // those ids affects this binding as well as any other that looks them up.
      id = Ids.listThree;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Ids.totalText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RecyclerTitleBinding((ConstraintLayout) rootView, contentLayout, recyclerView,
          titleText);
    }
    // id holds whichever of the two lookups failed last, since a break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
