/*
 * Renders one MenuResult onto a MenuItemView: progress always drives the refresh indicator, and
 * items and message are shown only when present.
 */
package app.beranda.menu2;

import app.beranda.menu.MenuResult;

public final class MenuItemBinder {
    public static void applyState(MenuItemView view, MenuResult result) {
        view.setRefreshing(result.isProgress());

        if (result.hasData()) {
            view.showItems(result.getData());
        }

        if (result.hasMessage()) {
            view.showInfoDialog(result.getMessage());
        }
    }

}
