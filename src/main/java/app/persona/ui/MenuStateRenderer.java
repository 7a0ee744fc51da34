/*
 * Maps a MenuItemListResult onto view calls: loading always follows the progress flag, and data
 * and message are each shown when present, possibly both for one result.
 */
package app.persona.ui;

import menu.state.MenuItemListResult;

public final class MenuStateRenderer {

    public static void render(MenuView view, MenuItemListResult result) {
        view.showLoading(result.isProgress());
        if(result.hasData()) {
            view.showMenu(result.getData());
        }
        if(result.hasMessage()) {
            view.showError(result.getMessage());
        }
    }
}
