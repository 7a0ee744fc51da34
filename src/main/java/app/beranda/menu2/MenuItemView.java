/*
 * Callbacks that MenuItemBinder drives when rendering a MenuResult; MenuItemFragment implements
 * them on its refreshable linear list.
 */
package app.beranda.menu2;

import app.beranda.menu.MenuResult;

import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuItemList;

public interface MenuItemView {
    void renderState(MenuResult result);

    void setRefreshing(boolean isRefreshing);

    void showInfoDialog(String message);

    void showItems(MenuItemList items);

}
