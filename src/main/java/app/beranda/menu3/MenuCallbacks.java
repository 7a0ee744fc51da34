/*
 * Declares five fetches, one for goals and four for menu item lists; each takes only a callback
 * and delivers its result through it rather than returning one.
 */
package app.beranda.menu3;

import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoalsList;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuItemList;

import app.service.Callback;

public interface MenuCallbacks {
  void fetchGoals(Callback<MenuGoalsList> callback);
  void fetchMenuItems(Callback<MenuItemList> callback);
  void fetchMenuItemsBySection(Callback<MenuItemList> callback);
  void fetchMenuItemsByCategory(Callback<MenuItemList> callback);
  void fetchMenuItemsCached(Callback<MenuItemList> callback);
}
