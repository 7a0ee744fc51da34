/*
 * Binds a status panel: a LinearLayout root with an icon, three LinearLayout sections and a text
 * label. inflate builds it from LayoutIdRes.statusPanel and passes the root to bind. bind resolves
 * the five children in a fixed order and throws on the first absent one, so the returned binding
 * always has every field set. Callers read the views through public final fields and the root
 * through getRoot.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class StatusPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView labelText;

  private StatusPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.labelText = labelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; if attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIdRes.statusPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusPanelBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // statusIcon is checked first, so when it is absent the error names it even if later
      // children are missing too.
      id = ViewIdRes.statusIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Names differ from ids: firstLayout is statusHeader,
      // secondLayout is statusBody, and thirdLayout is
      // statusFooter.
      id = ViewIdRes.statusHeader;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIdRes.statusBody;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIdRes.statusFooter;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ViewIdRes.statusText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups, so a missing child is
      // reported before a wrong root type.
      return new StatusPanelBinding((LinearLayout) rootView, iconView, firstLayout,
          secondLayout, thirdLayout, labelText);
    }
    // getResourceName turns the held id into its full resource name; for example, a missing
    // statusFooter leaves id equal to ViewIdRes.statusFooter here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
