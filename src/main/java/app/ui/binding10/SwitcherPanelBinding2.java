/*
 * Binds the switcherPanel2 layout: a ViewSwitcher root with a save button, four included
 * sub-layouts bound through ThreeLabelBinding, DetailBinding, PairRowBinding and
 * HeaderRecyclerBinding, and a main LinearLayout. bind looks them up in a fixed order, binding
 * each include as soon as it is found, and builds the result only when all six are present;
 * inflate feeds the inflated tree into bind.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SwitcherPanelBinding2 {
  private final ViewSwitcher rootView;

  public final ThreeLabelBinding bottomTableLayout;

  public final HeaderRecyclerBinding headerBottomLayout;

  public final LinearLayout mainLayout;

  /**
   * Holds the root itself, cast to ViewSwitcher, not a child found by id, so it is the same object
   * getRoot() returns.
   */
  public final ViewSwitcher profileSwitchLayout;

  public final Button profileSwitchSaveButton;

  public final DetailBinding profileSwitchSecondLayout;

  public final PairRowBinding remainingTableLayout;

  private SwitcherPanelBinding2(ViewSwitcher rootView, ThreeLabelBinding bottomTableLayout,
      HeaderRecyclerBinding headerBottomLayout, LinearLayout mainLayout, ViewSwitcher profileSwitchLayout,
      Button profileSwitchSaveButton, DetailBinding profileSwitchSecondLayout,
      PairRowBinding remainingTableLayout) {
    this.rootView = rootView;
    this.bottomTableLayout = bottomTableLayout;
    this.headerBottomLayout = headerBottomLayout;
    this.mainLayout = mainLayout;
    this.profileSwitchLayout = profileSwitchLayout;
    this.profileSwitchSaveButton = profileSwitchSaveButton;
    this.profileSwitchSecondLayout = profileSwitchSecondLayout;
    this.remainingTableLayout = remainingTableLayout;
  }

  public static SwitcherPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.switcherPanel2, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Lookup order is saveButton, bottomTable, secondLayout, remainingTable, headerBottom,
   * mainLayout; if for instance remainingTable is absent, the first two includes are already
   * bound, id equals remainingTable on exit and the message names it.
   */
  public static SwitcherPanelBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.saveButton;
      Button profileButton = ViewBindings.<Button>findChildViewById(rootView, id);
      if (profileButton != null) {
        id = ViewIds.bottomTable;
        View tableLayout = ViewBindings.<View>findChildViewById(rootView, id);
        if (tableLayout != null) {
          ThreeLabelBinding tableLayoutBinding = ThreeLabelBinding.bind(tableLayout);
          id = ViewIds.secondLayout;
          View detailRowLayout = ViewBindings.<View>findChildViewById(rootView, id);
          if (detailRowLayout != null) {
            DetailBinding detailRowLayoutBinding = DetailBinding.bind(detailRowLayout);
            id = ViewIds.remainingTable;
            View tableLayout2 = ViewBindings.<View>findChildViewById(rootView, id);
            if (tableLayout2 != null) {
              // The remainingTable include feeds remainingTableLayout and the headerBottom
              // include, found next, feeds headerBottomLayout; the constructor argument order
              // differs from this lookup order.
              PairRowBinding tableLayoutBinding2 = PairRowBinding.bind(tableLayout2);
              id = ViewIds.headerBottom;
              View headerLayout = ViewBindings.<View>findChildViewById(rootView, id);
              if (headerLayout != null) {
                HeaderRecyclerBinding headerLayoutBinding = HeaderRecyclerBinding.bind(headerLayout);
                id = ViewIds.mainLayout;
                LinearLayout mainLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                if (mainLayout != null) {
                  ViewSwitcher profileSwitcher = (ViewSwitcher) rootView;
                  // Each include binding has its own type, so swapped include arguments would not
                  // compile, but a root that is not a ViewSwitcher fails here with
                  // ClassCastException.
                  return new SwitcherPanelBinding2((ViewSwitcher) rootView, tableLayoutBinding, headerLayoutBinding, mainLayout, profileSwitcher, profileButton, detailRowLayoutBinding, tableLayoutBinding2);
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ViewSwitcher getRoot() {
    return rootView;
  }
}
