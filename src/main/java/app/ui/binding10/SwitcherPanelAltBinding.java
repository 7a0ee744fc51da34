/*
 * Binds a layout whose root is a ViewSwitcher holding a save button, four included sub-layouts
 * each wrapped in its own binding, and a main LinearLayout. inflate builds the tree from
 * switcherPanelAlt and passes it to bind, which finds and binds the children in order and throws
 * naming the first missing id. The root appears twice in the result, as the private root and as a
 * public field.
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

public final class SwitcherPanelAltBinding {
  private final ViewSwitcher rootView;

  public final DetailPanelBinding headerBottomLayout;

  public final HeaderRecyclerBinding headerBottomLayout1;

  public final LinearLayout mainLayout;

  public final TwoTextLayoutBinding profileSwitchThirdLayout;

  public final Button profileSwitchSecondLayout;

  /**
   * Not found by id; bind stores the root ViewSwitcher here, so this field and getRoot() return
   * the same object.
   */
  public final ViewSwitcher profileSwitchThreeLayout;

  public final ThreeLabelBinding remainingTableLayout;

  private SwitcherPanelAltBinding(ViewSwitcher rootView, DetailPanelBinding headerBottomLayout,
      HeaderRecyclerBinding headerBottomLayout1, LinearLayout mainLayout,
      TwoTextLayoutBinding profileSwitchThirdLayout, Button profileSwitchSecondLayout,
      ViewSwitcher profileSwitchThreeLayout, ThreeLabelBinding remainingTableLayout) {
    this.rootView = rootView;
    this.headerBottomLayout = headerBottomLayout;
    this.headerBottomLayout1 = headerBottomLayout1;
    this.mainLayout = mainLayout;
    this.profileSwitchThirdLayout = profileSwitchThirdLayout;
    this.profileSwitchSecondLayout = profileSwitchSecondLayout;
    this.profileSwitchThreeLayout = profileSwitchThreeLayout;
    this.remainingTableLayout = remainingTableLayout;
  }

  public static SwitcherPanelAltBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.switcherPanelAlt, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static SwitcherPanelAltBinding bind(View rootView) {
    int id;
    missingId: {
      // Local names differ from the fields they end up in: the saveButton view becomes
      // profileSwitchSecondLayout, the bottomTable include remainingTableLayout, the secondLayout
      // include headerBottomLayout, the remainingTable include profileSwitchThirdLayout and the
      // headerBottom include headerBottomLayout1.
      id = ViewIds.saveButton;
      Button profileSwitchButton = ViewBindings.<Button>findChildViewById(rootView, id);
      if (profileSwitchButton != null) {
        id = ViewIds.bottomTable;
        View profileSwitchLayout = ViewBindings.<View>findChildViewById(rootView, id);
        if (profileSwitchLayout != null) {
          // Each include is bound right after it is found, so an exception from the nested bind
          // stops the search before later ids are checked.
          ThreeLabelBinding profileSwitchLayoutBinding = ThreeLabelBinding.bind(profileSwitchLayout);
          id = ViewIds.secondLayout;
          View headerLayout = ViewBindings.<View>findChildViewById(rootView, id);
          if (headerLayout != null) {
            DetailPanelBinding headerLayoutBinding = DetailPanelBinding.bind(headerLayout);
            id = ViewIds.remainingTable;
            View detailLayout = ViewBindings.<View>findChildViewById(rootView, id);
            if (detailLayout != null) {
              TwoTextLayoutBinding detailLayoutBinding = TwoTextLayoutBinding.bind(detailLayout);
              id = ViewIds.headerBottom;
              View detailRowLayout = ViewBindings.<View>findChildViewById(rootView, id);
              if (detailRowLayout != null) {
                HeaderRecyclerBinding detailRowLayoutBinding = HeaderRecyclerBinding.bind(detailRowLayout);
                id = ViewIds.mainLayout;
                LinearLayout mainLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                if (mainLayout != null) {
                  // The root cast happens only after all six lookups succeed; a root that is not a
                  // ViewSwitcher throws ClassCastException rather than the missing-id message.
                  ViewSwitcher profileSwitchViewSwitcher = (ViewSwitcher) rootView;
                  return new SwitcherPanelAltBinding((ViewSwitcher) rootView, headerLayoutBinding, detailRowLayoutBinding, mainLayout, detailLayoutBinding, profileSwitchButton, profileSwitchViewSwitcher, profileSwitchLayoutBinding);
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
