/*
 * Callbacks a menu screen implements so MenuStateRouter can push a result's loading, data and
 * error parts.
 */
package ui.moment;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.MenuItemList;

import app.beranda.result.MenuResult;

public interface MenuView {
    void showState(MenuResult result);

    void setLoading(boolean loading);

    void showError(String message);

    void showMenu(MenuItemList data);
}
