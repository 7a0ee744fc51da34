/*
 * Binds the menu item layout to a LinearLayout root and three required children: a section layout,
 * a title and an icon, which bind looks up in that order. inflate builds the view detached, adds
 * it to the parent only when asked, and then binds it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import res.ids.LayoutIds;
import res.ids.ViewIds;

public final class MenuItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout section,
      @NonNull TextView title, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.section = section;
    this.title = title;
    this.icon = icon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since it is dereferenced to add the
    // view.
    View root = inflater.inflate(LayoutIds.menuItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the failed lookup, so with section and title present but icon
    // absent the exception names icon.
    missingId: {
      id = ViewIds.section;
      LinearLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new MenuItemBinding((LinearLayout) rootView, section, title, icon);
    }
    // Reached only when a lookup breaks out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
