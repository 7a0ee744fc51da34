package app.beranda.gridmenu;

import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenuList;

import app.service.Callback;

/**
 * Interface for retrieving grid menus.
 */
public interface GridMenuDataSource {
  /**
   * Load grid menus.
   *
   * @param callback Callback.
   */
  void loadGridMenus(Callback<GridMenuList> callback);
}
