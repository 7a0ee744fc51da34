/*
 * Binds the main_screen layout: a LinearLayout root holding an AppBarLayout, a nested
 * SwipeRefreshLayout, a RecyclerView, two LinearLayout sections, a divider, two images and ten
 * TextViews. bind makes eighteen required lookups in a fixed order and stops at the first that
 * returns null, throwing a NullPointerException that carries that id's resource name. The binding
 * is created only when every lookup succeeds. Unlike the bindings rooted at a refresh layout,
 * refresh here is found as a descendant by its own id, so it is a separate view from getRoot().
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final TextView title;

  public final ImageView icon;

  public final LinearLayout section1;

  public final LinearLayout section2;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final RecyclerView list;

  public final TextView label5;

  public final View divider;

  public final TextView label6;

  public final TextView label7;

  public final SwipeRefreshLayout refresh;

  public final TextView label8;

  public final TextView label9;

  public final ImageView image;

  private MainScreenBinding(LinearLayout rootView, AppBarLayout appBar, TextView title,
                            ImageView icon, LinearLayout section1, LinearLayout section2,
                            TextView label1, TextView label2, TextView label3, TextView label4,
                            RecyclerView list, TextView label5, View divider, TextView label6,
                            TextView label7, SwipeRefreshLayout refresh, TextView label8,
                            TextView label9, ImageView image) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.title = title;
    this.icon = icon;
    this.section1 = section1;
    this.section2 = section2;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.list = list;
    this.label5 = label5;
    this.divider = divider;
    this.label6 = label6;
    this.label7 = label7;
    this.refresh = refresh;
    this.label8 = label8;
    this.label9 = label9;
    this.image = image;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
    // parent gives layout params without attaching. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(LayoutIds.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MainScreenBinding.bind(root);
  }

  public static MainScreenBinding bind(View rootView) {
    int id;
    // id is written before each lookup, so after a break it names the missing view. For example,
    // with both label3 and label9 absent, label3 is reported because it is looked up first.
    missingId: {
      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.screen_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.screen_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // section1 is bound to the header id and label1, below, to header_text; the field names
      // follow position, not the ids.
      id = ViewIds.header;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = ViewIds.section;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = ViewIds.header_text;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ViewIds.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ViewIds.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      // divider is typed as a plain View, so it accepts whatever view class carries the separator
      // id.
      id = ViewIds.separator;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ViewIds.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      // refresh is looked up like any other child, so a missing refresh view produces the
      // missing-id error rather than a cast failure.
      id = ViewIds.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // label8 is read from the detail id, and image, below, from the clear_button id.
      id = ViewIds.detail;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ViewIds.label9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = ViewIds.clear_button;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This call passes nineteen positional arguments, several of the same type; reordering the
      // TextViews here would compile but misassign fields.
      return new MainScreenBinding((LinearLayout) rootView, appBar, title, icon, section1, section2, label1, label2, label3, label4, list, label5, divider, label6, label7, refresh, label8, label9, image);
    }
    // Only the break path reaches here, and the resource name in the message points to the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
