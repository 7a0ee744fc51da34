/*
 * Loads the menu item list asynchronously, with results arriving through the callback.
 */
package menu2;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuItemList;

public interface MenuLoader {

    void loadMenus(Callback<MenuItemList> callback);
}
