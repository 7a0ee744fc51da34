/*
 * Callbacks MenuItemStateRenderer calls; in the menu fragments renderState hands each state to
 * that renderer.
 */
package menu3;

import app.goals.MenuItemsState;

import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuItemList;

public interface MenuItemView {
    void renderState(MenuItemsState state);

    void showMenuItems(MenuItemList items);

    void showLoading(boolean loading);
    void showError(String message);
}
