/*
 * Binds the stats layout: inflate builds it from R.layout.stats, and bind finds four TextViews
 * under the LinearLayout root, each from the ID matching its field name, and wraps them in final
 * fields.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class StatsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statText1;

  @NonNull
  public final TextView statText2;

  @NonNull
  public final TextView statText3;

  @NonNull
  public final TextView statText4;

  private StatsBinding(@NonNull LinearLayout rootView, @NonNull TextView statText1,
      @NonNull TextView statText2, @NonNull TextView statText3, @NonNull TextView statText4) {
    this.rootView = rootView;
    this.statText1 = statText1;
    this.statText2 = statText2;
    this.statText3 = statText3;
    this.statText4 = statText4;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for the root's layout parameters. Adding to it is done separately so
    // that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.stats, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach the view
    // themselves pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. For example, if statText1 and statText2 exist but
    // statText3 does not, the break leaves id as R.id.statText3 and statText4 is skipped.
    int id;
    missingId: {
      id = R.id.statText1;
      TextView statText1 = ViewBindings.findChildViewById(rootView, id);
      if (statText1 == null) {
        break missingId;
      }

      id = R.id.statText2;
      TextView statText2 = ViewBindings.findChildViewById(rootView, id);
      if (statText2 == null) {
        break missingId;
      }

      id = R.id.statText3;
      TextView statText3 = ViewBindings.findChildViewById(rootView, id);
      if (statText3 == null) {
        break missingId;
      }

      id = R.id.statText4;
      TextView statText4 = ViewBindings.findChildViewById(rootView, id);
      if (statText4 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when all four TextViews are
      // present.
      return new StatsBinding((LinearLayout) rootView, statText1, statText2, statText3, statText4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
