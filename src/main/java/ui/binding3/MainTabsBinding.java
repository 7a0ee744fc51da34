/*
 * Binds the layout from LayoutRes.activity_main under a CoordinatorLayout root: a LinearLayout
 * chip with its TextView, a TabLayout, an ImageView and a ViewPager2. bind checks the five ids in
 * a fixed order and stops at the first absent one. The constructor adds three aliases, icon,
 * container and pager, which share objects with toolbarActionNotification, domicileChip and
 * viewPager.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

import androidx.viewbinding.ViewBindings;

public final class MainTabsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout domicileChip;

  @NonNull
  public final TextView domicileChipText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView toolbarActionNotification;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The names the menu list screen reads: the back icon, the search bar and the category pager.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Takes only the five found views; the aliases are assigned from them afterwards.
   */
  private MainTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout domicileChip, @NonNull TextView domicileChipText,
      @NonNull TabLayout tabs, @NonNull ImageView toolbarActionNotification,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.domicileChip = domicileChip;
    this.domicileChipText = domicileChipText;
    this.tabs = tabs;
    this.toolbarActionNotification = toolbarActionNotification;
    this.viewPager = viewPager;
    // Because the aliases are the same objects, a click listener or adapter set through one name
    // is visible through the other.
    this.icon = toolbarActionNotification;
    this.container = domicileChip;
    this.pager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and stays unattached until the
   * caller adds it.
   */
  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides only which id is reported: the first absent id in this sequence is the
    // one named in the message.
    missingId: {
      id = IdRes.domicileChip;
      LinearLayout domicileChip = ViewBindings.findChildViewById(rootView, id);
      if (domicileChip == null) {
        break missingId;
      }

      id = IdRes.domicileChipText;
      TextView domicileChipText = ViewBindings.findChildViewById(rootView, id);
      if (domicileChipText == null) {
        break missingId;
      }

      id = IdRes.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = IdRes.toolbarAction_notification;
      ImageView toolbarActionNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionNotification == null) {
        break missingId;
      }

      id = IdRes.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type makes this cast throw.
      return new MainTabsBinding((CoordinatorLayout) rootView, domicileChip, domicileChipText,
          tabs, toolbarActionNotification, viewPager);
    }
    // Turns the failing id into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
