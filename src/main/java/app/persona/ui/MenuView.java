/*
 * Contract for the persona menu fragments; MenuStateRenderer turns one result into calls to the
 * three display methods.
 */
package app.persona.ui;

import menu.state.MenuItemListResult;

import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuItemList;

public interface MenuView {
    void showState(MenuItemListResult result);
    void showMenu(MenuItemList data);
    void showLoading(boolean loading);
    void showError(String message);
}
