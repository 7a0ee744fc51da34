/*
 * Keeps a single selection across four tab views found under a root view by fixed ids. Each click
 * asks the TabGuard for permission; when allowed, the tab whose id matches is marked selected, all
 * others are cleared and its position is stored. clickTab replays a click through the same path,
 * so the guard still applies.
 */
package app.home.fragments;

import android.view.View;

import app.res.ViewIds;

public class NavTabsController {
  private View root;
  private View firstTab;
  private View secondTab;
  private View thirdTab;
  private View fourthTab;
  private View[] tabs; // all tabs
  private TabGuard listener;
  /**
   * Stays 0 before any tab is selected and is left unchanged when the guard refuses.
   */
  private int selectedIndex;

  public NavTabsController(View root, TabGuard listener) {
    this.root = root;
    this.listener = listener;
    firstTab = root.findViewById(ViewIds.firstTab);
    secondTab = root.findViewById(ViewIds.secondTab);
    thirdTab = root.findViewById(ViewIds.thirdTab);
    fourthTab = root.findViewById(ViewIds.fourthTab);
    tabs = new View[]{firstTab, secondTab, thirdTab, fourthTab};
    bindClicks();
  }

  private void bindClicks() {
    this.firstTab.setOnClickListener(this::onFirstTabClick);
    this.secondTab.setOnClickListener(this::onSecondTabClick);
    this.thirdTab.setOnClickListener(this::onThirdTabClick);
    this.fourthTab.setOnClickListener(this::onFourthTabClick);
  }

  private void onFirstTabClick(View view) {
    if (listener.canOpenFirstTab()) {
      selectTab(ViewIds.firstTab);
    }
  }

  private void onSecondTabClick(View view) {
    if (listener.canOpenSecondTab()) {
      selectTab(ViewIds.secondTab);
    }

  }

  private void onThirdTabClick(View view) {
    if (listener.canOpenThirdTab()) {
      selectTab(ViewIds.thirdTab);
    }
  }

  private void onFourthTabClick(View view) {
    if (listener.canOpenFourthTab()) {
      selectTab(ViewIds.fourthTab);
    }
  }

  /**
   * Matches by view id, then stores the tab's place in the tabs array: selecting the fourth tab
   * gives 3.
   */
  private void selectTab(int id) {
    int size = tabs.length;
    for (int i = 0; i < size; i++) {
      final View tab = tabs[i];
      int tabId = tab.getId();
      if (tabId == id) {
        tab.setSelected(true);
        this.selectedIndex = i;
      } else {
        tab.setSelected(false);
      }
    }
  }

  public void clickTab(int index) {
    // Index 0 to 3 clicks that tab; 4 or more is ignored.
    if (index < tabs.length) {
      tabs[index].callOnClick();
    }
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public interface TabGuard {
    boolean canOpenFirstTab();
    boolean canOpenSecondTab();
    boolean canOpenThirdTab();
    boolean canOpenFourthTab();
  }
}
